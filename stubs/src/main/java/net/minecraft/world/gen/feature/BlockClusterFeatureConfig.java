// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

/** The flower patch: states from the provider, put down by the placer, 64 tries. */
public class BlockClusterFeatureConfig implements IFeatureConfig
{
	public final BlockStateProvider stateProvider;
	public final BlockPlacer blockPlacer;
	public final int tries = 64;

	private BlockClusterFeatureConfig(BlockStateProvider stateProvider, BlockPlacer blockPlacer)
	{
		this.stateProvider = stateProvider;
		this.blockPlacer = blockPlacer;
	}

	public static class Builder
	{
		private final BlockStateProvider stateProvider;
		private final BlockPlacer blockPlacer;

		public Builder(BlockStateProvider stateProvider, BlockPlacer blockPlacer)
		{
			this.stateProvider = stateProvider;
			this.blockPlacer = blockPlacer;
		}

		public BlockClusterFeatureConfig func_227322_d_() { return new BlockClusterFeatureConfig(stateProvider, blockPlacer); }
	}
}
