/*
 * Describes a coconut mini tree as a 3x3 footprint five layers tall (45 map entries). All
 * placement comes from FeatureMiniTreeBase, which reads this map by flat index.
 */
package dallelin.terraqueous.common.worldgen.feature;

import dallelin.terraqueous.api.plant.PlantAPI;

public class FeatureMiniCoconutTree extends FeatureMiniTreeBase
{
	public FeatureMiniCoconutTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace, PlantAPI.TreeType.COCONUT);
	}

	@Override
	protected int getTreeWidth()
	{
		return 3;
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

	/*******************************************************************/

	// One treeWidth x treeWidth layer per block of height, from the bottom up

	private static final byte[] mapMiniTree = {
			0, 0, 0,
			0, 1, 0,
			0, 0, 0,

			0, 0, 0,
			0, 1, 0,
			0, 0, 0,

			0, 5, 0,
			5, 1, 5,
			0, 5, 0,

			5, 5, 5,
			5, 4, 5,
			5, 5, 5,

			0, 0, 0,
			0, 5, 0,
			0, 0, 0
	};
}
