// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.Random;

public class OreBlock extends Block
{
	public OreBlock(AbstractBlock.Properties properties) { super(properties); }

	/** Experience dropped when mined. */
	protected int func_220281_a(Random rand) { return 0; }
}
