/*
 * Gives FeatureTreeBase the peach tree's dimensions, trunk roll and foliage map, and sets a peach
 * mini tree to be tried when the full tree does not fit.
 */
package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;

import dallelin.terraqueous.api.plant.PlantAPI;

/**
 * Foliage map is 5 wide and 3 layers high, with a trunk of 2-3 blocks.
 */
public class FeaturePeachTree extends FeatureTreeBase
{
	public FeaturePeachTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace, PlantAPI.TreeType.PEACH);
		MINI_TREE = new FeatureMiniTreeBase(doBlockNotifyOnPlace, PlantAPI.TreeType.PEACH);
	}

	@Override
	protected int getTreeWidth() { return 5; }

	/**
	 * With only 3 layers, placeTree reads 5 * 5 * 3 = 75 map entries, so the table holds exactly
	 * that many.
	 */
	@Override
	protected int getFoliageHeight() { return 3; }

	/**
	 * 2 or 3 logs; the height test then needs y + 1 + trunk + 3 within world height.
	 */
	@Override
	protected int getTrunkHeight(Random rand) { return rand.nextInt(2) + 2; }

	@Override
	protected byte getMapValue(int index) { return mapFoliage[index]; } //0:None | 1:Trunk | 4:Tip | 6:Outside | 5:Inside

	private static final byte[] mapFoliage = {
		0,6,6,6,0,
		6,5,5,5,6,
		6,5,1,5,6,
		6,5,5,5,6,
		0,6,6,6,0,

		0,6,6,6,0,
		6,5,5,5,6,
		6,5,4,5,6,
		6,5,5,5,6,
		0,6,6,6,0,

		0,0,0,0,0,
		0,6,6,6,0,
		0,6,6,6,0,
		0,6,6,6,0,
		0,0,0,0,0
		};
}
