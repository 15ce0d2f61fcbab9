/*
 * Places small trees whose whole shape comes from a layered byte map, with the trunk and foliage
 * heights fixed at 0. placeTree checks the height range, then the ground, then every non-zero
 * cell. It returns false before writing anything if any check fails. Next it may turn stone ground
 * into gravel, writes the map, and finally calls the postPlacement hook. Subclasses change the
 * width, height and map, and can extend postPlacement.
 */
package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.IWorldGenerationBaseReader;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraftforge.common.Tags;

import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.worldgen.WorldGenerator;

public class FeatureMiniTreeBase extends FeatureTreeBase
{
	public FeatureMiniTreeBase(boolean doBlockNotifyOnPlace, PlantAPI.TreeType type)
	{
		super(doBlockNotifyOnPlace, type);
	}

	@Override
	protected int getTreeWidth()
	{
		return 3;
	}

	/**
	 * The map must hold at least width x width x height entries: 27 here, 45 for coconut and 125
	 * for banana.
	 */
	protected int getTreeHeight()
	{
		return 3;
	}

	@Override
	protected final int getFoliageHeight()
	{
		return 0;
	};

	@Override
	protected final int getTrunkHeight(Random rand)
	{
		return 0;
	}

	@Override
	protected byte getMapValue(int i)
	{
		return mapMiniTree[i];
	}

	@Override
	protected boolean placeTree(Set<BlockPos> changedBlocks, ISeedReader world, Random rand, BlockPos pos, MutableBoundingBox bb)
	{
		int treeWidth = getTreeWidth();
		int treeHeight = getTreeHeight();

		// With treeHeight 3 and a maximum height of 256, pos may sit anywhere from y = 1 to y =
		// 252.
		if (pos.func_177956_o() < 1 || pos.func_177956_o() + 1 + treeHeight > WorldGenerator.getMaxWorldHeight(world))
			return false;

		boolean onStone = false;

		// The else belongs to the inner if. Soil proceeds with onStone false, non-soil stone
		// proceeds with onStone true, and anything else aborts.
		if (!isSoil(world, pos.func_177977_b(), getSapling()))
			if (isStone(world, pos.func_177977_b()))
				onStone = true;
			else return false;

		BlockPos.Mutable mPos = new BlockPos.Mutable();

		{ // Check
			mPos.func_189533_g(pos);
			int chY = pos.func_177956_o();

			for (byte sY = 0; sY < treeHeight; ++sY)
			{
				// (treeWidth - 1) / 2 centres the footprint on pos: for width 3 the scan starts
				// one block below pos's x and covers x - 1 to x + 1.
				int chX = pos.func_177958_n() - (treeWidth - 1) / 2;

				for (byte sX = 0; sX < treeWidth; ++sX)
				{
					int chZ = pos.func_177952_p() - (treeWidth - 1) / 2;

					for (byte sZ = 0; sZ < treeWidth; ++sZ)
					{
						int i = sY * treeWidth * treeWidth + sX + sZ * treeWidth;

						if (getMapValue(i) > 0)
						{
							mPos.func_181079_c(chX, chY, chZ);
							if (!canBeReplacedByLogs(world, mPos)) return false;
						}

						++chZ;
					}
					++chX;
				}
				++chY;
			}
		}

		// Reached only after the check pass succeeds. The ground block itself always becomes
		// gravel, and each of the five neighbours passed to toGravel has a separate 50% chance.
		if (onStone)
		{
			mPos.func_189533_g(pos.func_177977_b());
			func_230367_a_(world, mPos, Blocks.field_150351_n.func_176223_P());
			toGravel(world, mPos.func_177977_b(), rand);
			toGravel(world, mPos.func_177978_c(), rand);
			toGravel(world, mPos.func_177968_d(), rand);
			toGravel(world, mPos.func_177974_f(), rand);
			toGravel(world, mPos.func_177976_e(), rand);
		}

		{ // Place
			mPos.func_189533_g(pos);
			int chY = pos.func_177956_o();

			for (byte sY = 0; sY < treeHeight; ++sY)
			{
				int chX = pos.func_177958_n() - (treeWidth - 1) / 2;

				for (byte sX = 0; sX < treeWidth; ++sX)
				{
					int chZ = pos.func_177952_p() - (treeWidth - 1) / 2;

					for (byte sZ = 0; sZ < treeWidth; ++sZ)
					{
						mPos.func_181079_c(chX, chY, chZ);
						int i = sY * treeWidth * treeWidth + sX + sZ * treeWidth;
						byte b = getMapValue(i);

						// A cell that passed canBeReplacedByLogs but is neither air nor leaves is
						// left unchanged.
						if (b > 0 && isAirOrLeaves(world, mPos))
							setState(changedBlocks, world, mPos, getBlockState(b, rand), bb);

						++chZ;
					}
					++chX;
				}
				++chY;
			}
		}

		// The offset is 0 because the layers start at pos itself.
		postPlacement(changedBlocks, world, rand, pos, bb, 0);

		return true;
	}

	/*******************************************************************/

	private boolean isStone(IWorldGenerationBaseReader world, BlockPos pos)
	{
		// Tests the state at pos against the Forge stone tag without needing a full world.
		return world.func_217375_a(pos, (blockState) -> Tags.Blocks.STONE.func_230235_a_(blockState.func_177230_c()));
	}

	private void toGravel(IWorldGenerationReader world, BlockPos pos, Random rand)
	{
		// The coin flip comes first, and only stone is converted, so other ground around the tree
		// is never changed.
		if (!rand.nextBoolean() || !isStone(world, pos)) return;
		func_230367_a_(world, pos, Blocks.field_150351_n.func_176223_P());
	}

	/*******************************************************************/

	// One treeWidth x treeWidth layer per block of height, from the bottom up; 0 places nothing

	private static final byte[] mapMiniTree = {
			0, 0, 0,
			0, 1, 0,
			0, 0, 0,

			6, 6, 6,
			6, 4, 6,
			6, 6, 6,

			0, 6, 0,
			6, 5, 6,
			0, 6, 0
	};
}
