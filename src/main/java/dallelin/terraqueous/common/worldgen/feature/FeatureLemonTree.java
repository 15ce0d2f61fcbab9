/*
 * Configures a lemon tree for FeatureTreeBase: a footprint 5 blocks wide, a foliage height of 3
 * and a random trunk height. It also stores a FeatureMiniTreeBase of the same tree type in the
 * inherited MINI_TREE field. The foliage map holds three 5x5 layers read by flat index.
 */
package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;

import dallelin.terraqueous.api.plant.PlantAPI;

public class FeatureLemonTree extends FeatureTreeBase
{
	public FeatureLemonTree()
	{
		this(false);
	}

	public FeatureLemonTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace, PlantAPI.TreeType.LEMON);

		MINI_TREE = new FeatureMiniTreeBase(doBlockNotifyOnPlace, PlantAPI.TreeType.LEMON);
	}

	@Override
	protected int getTreeWidth()
	{
		return 5;
	}

	@Override
	protected int getFoliageHeight()
	{
		return 3;
	}

	@Override
	protected int getTrunkHeight(Random rand)
	{
		// Gives 1, 2 or 3.
		return rand.nextInt(3) + 1;
	}

	@Override
	protected byte getMapValue(int i)
	{
		return mapFoliage[i];
	}

	/*******************************************************************/

	private static final byte[] mapFoliage = {
			0, 6, 6, 6, 0,
			6, 5, 5, 5, 6,
			6, 5, 1, 5, 6,
			6, 5, 5, 5, 6,
			0, 6, 6, 6, 0,

			0, 0, 0, 0, 0,
			0, 6, 6, 6, 0,
			0, 6, 4, 6, 0,
			0, 6, 6, 6, 0,
			0, 0, 0, 0, 0,

			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 6, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0
	};
}
