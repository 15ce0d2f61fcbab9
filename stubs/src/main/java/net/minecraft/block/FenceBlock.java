// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.StateContainer;

/**
 * Unlike the game, nothing here joins arms to neighbours or ties leads.
 */
public class FenceBlock extends FourWayBlock
{
	public FenceBlock(AbstractBlock.Properties properties)
	{
		super(2.0F, 2.0F, 16.0F, 16.0F, 24.0F, properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_196409_a, false).func_206870_a(field_196411_b, false).func_206870_a(field_196413_c, false).func_206870_a(field_196414_y, false).func_206870_a(field_204514_u, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_196409_a, field_196411_b, field_196414_y, field_196413_c, field_204514_u); }
}
