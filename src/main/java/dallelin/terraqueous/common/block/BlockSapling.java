/*
 * Sapling whose treeType picks the tree feature it grows, and which, for COCONUT, also accepts
 * sand-tagged blocks in func_200014_a_. A random tick only goes on when the area is loaded,
 * world.func_201696_r above the sapling is at least 9 and PlantFunctions.canSaplingGrow agrees.
 * The growth step then either cycles the field_176479_b stage away from 0, or posts the Forge grow
 * event and calls spawn. spawn places the feature and restores the sapling if placement fails.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.ForgeEventFactory;

import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.worldgen.feature.FeatureAppleTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureBananaTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureCherryTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureCoconutTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureLemonTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureMangoTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureMulberryTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureOrangeTree;
import dallelin.terraqueous.common.worldgen.feature.FeaturePeachTree;
import dallelin.terraqueous.common.worldgen.feature.FeaturePearTree;
import dallelin.terraqueous.common.worldgen.feature.FeaturePlumTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureTreeBase;

public class BlockSapling extends SaplingBlock
{
	private final PlantAPI.TreeType treeType;

	public BlockSapling(PlantAPI.TreeType treeType)
	{
		// SaplingBlock gets null for its tree argument; spawn takes its feature from
		// getTreeFeature instead.
		super(null, Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0f).func_200947_a(SoundType.field_185850_c));
		this.treeType = treeType;
	}

	@Override
	protected boolean func_200014_a_(BlockState state, IBlockReader worldIn, BlockPos pos)
	{
		return super.func_200014_a_(state, worldIn, pos) || (treeType == PlantAPI.TreeType.COCONUT && Tags.Blocks.SAND.func_230235_a_(state.func_177230_c()));
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
	{
		if (!world.isAreaLoaded(pos, 1)) return;

		// For example, a value of 8 above pos skips this tick even when canSaplingGrow would allow
		// growth.
		if (world.func_201696_r(pos.func_177984_a()) >= 9 && PlantFunctions.canSaplingGrow(world, pos, treeType))
		{
			func_225535_a_(world, random, pos, state);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void func_226942_a_(ServerWorld world, BlockPos pos, BlockState state, Random random)
	{
		// A stage of 0 is only cycled with func_235896_a_ and written with flag 4, so no tree is
		// placed on that call.
		if (state.func_177229_b(field_176479_b) == 0)
		{
			world.func_180501_a(pos, state.func_235896_a_(field_176479_b), 4);
		}
		else
		{
			// spawn posts the same event again. The sapling's own state, passed as blockUnder, is
			// what it writes back on failure.
			if (!ForgeEventFactory.saplingGrowTree(world, random, pos)) return;
			spawn(world, pos, state, random);
		}
	}

	/**
	 * Returns true only when a feature exists, the Forge event allows growth and func_241855_a
	 * succeeds. pos is first set to the default state of Blocks.field_150350_a and is reset to
	 * blockUnder if generation returns false.
	 */
	public boolean spawn(ServerWorld world, BlockPos pos, BlockState blockUnder, Random random)
	{
		FeatureTreeBase treeFeature = getTreeFeature(treeType);
		if (treeFeature == null) return false;

		if (ForgeEventFactory.saplingGrowTree(world, random, pos))
		{
			world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 4);

			if (treeFeature.func_241855_a(world, world.func_72863_F().func_201711_g(), random, pos, IFeatureConfig.field_202429_e))
			{
				return true;
			}
			else
			{
				world.func_180501_a(pos, blockUnder, 4);
				return false;
			}
		}
		return false;
	}

	/**
	 * A new feature is built, with true, on every call. A type without a case yields null, which
	 * spawn turns into false.
	 */
	private static FeatureTreeBase getTreeFeature(PlantAPI.TreeType type)
	{
		switch (type)
		{
			case APPLE:		return new FeatureAppleTree(true);
			case CHERRY:	return new FeatureCherryTree(true);
			case ORANGE:	return new FeatureOrangeTree(true);
			case PEAR:		return new FeaturePearTree(true);
			case PEACH:		return new FeaturePeachTree(true);
			case MANGO:		return new FeatureMangoTree(true);
			case LEMON:		return new FeatureLemonTree(true);
			case PLUM:		return new FeaturePlumTree(true);
			case BANANA:	return new FeatureBananaTree(true);
			case COCONUT:	return new FeatureCoconutTree(true);
			case MULBERRY:	return new FeatureMulberryTree(true);
			default:		return null;
		}
	}
}
