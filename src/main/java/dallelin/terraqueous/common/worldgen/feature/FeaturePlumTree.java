/*
 * Gives FeatureTreeBase the plum tree's size, trunk roll and foliage map, with a plum mini tree
 * tried when the full tree cannot be placed.
 */
package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;

import dallelin.terraqueous.api.plant.PlantAPI;

/**
 * Foliage map is 3 wide and 4 layers high, with a trunk of 1-3 blocks.
 */
public class FeaturePlumTree extends FeatureTreeBase
{
	public FeaturePlumTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace, PlantAPI.TreeType.PLUM);
		MINI_TREE = new FeatureMiniTreeBase(doBlockNotifyOnPlace, PlantAPI.TreeType.PLUM);
	}

	@Override
	protected int getTreeWidth() { return 3; }

	@Override
	protected int getFoliageHeight() { return 4; }

	/**
	 * nextInt(3) + 1 is 1 to 3 logs under the 4-layer map.
	 */
	@Override
	protected int getTrunkHeight(Random rand) { return rand.nextInt(3) + 1; }

	@Override
	protected byte getMapValue(int index) { return mapFoliage[index]; } //0:None | 1:Trunk | 4:Tip | 6:Outside | 5:Inside

	/**
	 * 3 * 3 * 4 = 36 entries, read bottom layer first, with rows along z centred on the trunk.
	 */
	private static final byte[] mapFoliage = {
		6,6,6,
		6,1,6,
		6,6,6,

		6,6,6,
		6,1,6,
		6,6,6,

		6,6,6,
		6,4,6,
		6,6,6,

		0,6,0,
		6,6,6,
		0,6,0
		};
}
