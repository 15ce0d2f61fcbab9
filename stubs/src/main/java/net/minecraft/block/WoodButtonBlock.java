// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

public class WoodButtonBlock extends AbstractButtonBlock
{
	protected WoodButtonBlock(AbstractBlock.Properties properties) { super(true, properties); }

	@Override
	protected SoundEvent func_196369_b(boolean turnOn) { return turnOn ? SoundEvents.field_187885_gS : SoundEvents.field_187883_gR; }
}
