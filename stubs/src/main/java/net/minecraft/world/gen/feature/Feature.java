// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorldWriter;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>>
{
	/** The flower patch feature. */
	public static final Feature<BlockClusterFeatureConfig> field_227247_y_ = new Feature<BlockClusterFeatureConfig>(null)
	{
		@Override
		public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, BlockClusterFeatureConfig config)
		{
			boolean placed = false;
			// Only the tries and a fixed spread are used here, while the host's patch feature also
			// honours the config's block whitelist and blacklist.
			for (int i = 0; i < config.tries; ++i)
			{
				BlockPos p = pos.func_177982_a(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
				BlockState state = config.stateProvider.func_225574_a_(rand, p);
				if (world.func_175623_d(p) && state.func_196955_c(world, p))
				{
					config.blockPlacer.func_225567_a_(world, p, state, rand);
					placed = true;
				}
			}
			return placed;
		}
	};

	/**
	 * Drops the codec, which the host's Feature keeps for serialization.
	 */
	public Feature(Codec<FC> codec) { }

	public ConfiguredFeature<FC, ?> func_225566_b_(FC config) { return new ConfiguredFeature<>(this, config); }

	protected void func_230367_a_(IWorldWriter world, BlockPos pos, BlockState state) { world.func_180501_a(pos, state, 3); }

	public abstract boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, FC config);

	/** Dirt, coarse dirt or podzol. */
	protected static boolean func_227250_b_(Block block) { return block == Blocks.field_150346_d || block == Blocks.field_196660_k || block == Blocks.field_196661_l; }
}
