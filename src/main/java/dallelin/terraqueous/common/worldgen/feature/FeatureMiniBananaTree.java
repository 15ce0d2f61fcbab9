/*
 * Builds a 5x5, five-layer banana mini tree through the inherited placement. It then scans the map
 * a second time, and at cells marked 9 that hold air or leaves it may swap in the flower variant
 * of LEAVES. The chance of a flower is kept on the instance, so it carries over from one spot to
 * the next and from one tree to the next.
 */
package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.IWorldGenerationReader;

import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockLeavesBanana;

public class FeatureMiniBananaTree extends FeatureMiniTreeBase
{
	/**
	 * A percentage compared against nextInt(100). It starts at 20, drops to 0 when a flower is
	 * placed and rises by 15 at every candidate spot, with no cap, so once it reaches 100 the next
	 * candidate always flowers. Starting from 20, failed rolls raise it to 35, 50, 65 and so on.
	 */
	private int flowerChance = 20;

	public FeatureMiniBananaTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace, PlantAPI.TreeType.BANANA);
	}

	@Override
	protected int getTreeWidth()
	{
		return 5;
	}

	@Override
	protected int getTreeHeight()
	{
		return 5;
	}

	@Override
	protected byte getMapValue(int i)
	{
		return mapMiniTree[i];
	}

	@Override
	protected void postPlacement(Set<BlockPos> changedBlocks, IWorldGenerationReader world, Random rand, BlockPos pos, MutableBoundingBox bb, int yOffset)
	{
		// Runs base placement first, so the leaves already exist when the candidate cells are
		// tested with isAirOrLeaves.
		super.postPlacement(changedBlocks, world, rand, pos, bb, yOffset);

		BlockPos.Mutable mPos = new BlockPos.Mutable();
		int treeWidth = getTreeWidth();
		int treeHeight = getTreeHeight();
		// yOffset shifts every layer up or down; FeatureMiniTreeBase passes 0.
		int chY = pos.func_177956_o() + yOffset;

		for (byte sY = 0; sY < treeHeight; ++sY)
		{
			int chX = pos.func_177958_n() - (treeWidth - 1) / 2;

			for (byte sX = 0; sX < treeWidth; ++sX)
			{
				int chZ = pos.func_177952_p() - (treeWidth - 1) / 2;

				for (byte sZ = 0; sZ < treeWidth; ++sZ)
				{
					mPos.func_181079_c(chX, chY, chZ);
					// sZ picks the row and sX the column within a layer. For sY = 2, sX = 0, sZ =
					// 2 this gives 50 + 0 + 10 = 60, a 9 at the start of the middle row of the
					// third layer.
					int i = sY * treeWidth * treeWidth + sX + sZ * treeWidth;
					byte b = getMapValue(i);

					if (b == 9 && isAirOrLeaves(world, mPos))
					{
						if (rand.nextInt(100) < this.flowerChance)
						{
							this.flowerChance = 0; // +=15 will bring it back up
							setState(changedBlocks, world, mPos, BlockLeavesBanana.getFlowerVariant(LEAVES), bb);
						}

						// Runs for every candidate, including one that just flowered, so right
						// after a flower the chance is 15.
						this.flowerChance += 15;
					}

					++chZ;
				}
				++chX;
			}
			++chY;
		}
	}

	/*******************************************************************/

	// One treeWidth x treeWidth layer per block of height, from the bottom up; 9 marks possible flower spots

	private static final byte[] mapMiniTree = {
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 1, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,

			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 1, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,

			0, 0, 9, 0, 0,
			0, 0, 5, 0, 0,
			9, 5, 1, 5, 9,
			0, 0, 5, 0, 0,
			0, 0, 9, 0, 0,

			0, 0, 5, 0, 0,
			0, 0, 5, 0, 0,
			5, 5, 4, 5, 5,
			0, 0, 5, 0, 0,
			0, 0, 5, 0, 0,

			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 5, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0
	};
}
