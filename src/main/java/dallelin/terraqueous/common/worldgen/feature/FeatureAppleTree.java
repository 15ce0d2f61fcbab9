package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;

import dallelin.terraqueous.api.plant.PlantAPI;

/**
 * The foliage map must be getTreeWidth() * getTreeWidth() * getFoliageHeight() entries long: 5 * 5
 * * 4 = 100.
 */
public class FeatureAppleTree extends FeatureTreeBase
{
	public FeatureAppleTree()
	{
		this(false);
	}

	public FeatureAppleTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace, PlantAPI.TreeType.APPLE);
		MINI_TREE = new FeatureMiniTreeBase(doBlockNotifyOnPlace, PlantAPI.TreeType.APPLE);
	}

	@Override
	protected int getTreeWidth() { return 5; }

	@Override
	protected int getFoliageHeight() { return 4; }

	/**
	 * Trunk height is 2, 3 or 4.
	 */
	@Override
	protected int getTrunkHeight(Random rand) { return rand.nextInt(3) + 2; }

	@Override
	protected byte getMapValue(int index) { return mapFoliage[index]; } //0:None | 1:Trunk | 4:Tip | 6:Outside | 5:Inside

	/**
	 * The map is four 5x5 layers of 25 entries each. Changing the width or height means resizing
	 * this array to match.
	 */
	private static final byte[] mapFoliage = {
		0,0,0,0,0, //0 Empty
		0,6,6,6,0, //1 Edge
		0,6,1,6,0, //2 Trunk
		0,6,6,6,0, //3 Edge
		0,0,0,0,0, //4 Empty

		0,6,6,6,0, //0 Edge
		6,5,5,5,6, //1 Fill
		6,5,1,5,6, //2 Trunk
		6,5,5,5,6, //3 Fill
		0,6,6,6,0, //4 Edge

		0,6,6,6,0, //0 Edge
		6,5,5,5,6, //1 Fill
		6,5,4,5,6, //2 Tip
		6,5,5,5,6, //3 Fill
		0,6,6,6,0, //4 Edge

		0,0,0,0,0, //0 Empty
		0,6,6,6,0, //1 Edge
		0,6,6,6,0, //2 Edge
		0,6,6,6,0, //3 Edge
		0,0,0,0,0  //4 Empty
		};
}
