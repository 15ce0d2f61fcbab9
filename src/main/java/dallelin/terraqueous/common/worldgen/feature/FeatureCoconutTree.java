package dallelin.terraqueous.common.worldgen.feature;

/**
 * A full-grown coconut palm: a tall trunk under a 5 wide crown. Each crown leaf over an empty
 * corner beside the top log can grow a coconut.
 */
public class FeatureCoconutTree extends FeatureMiniCoconutTree
{
	public FeatureCoconutTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace);
		MINI_TREE = new FeatureMiniCoconutTree(doBlockNotifyOnPlace);
	}

	@Override
	protected int getTreeWidth() { return 5; }

	@Override
	protected int getTreeHeight() { return 8; }

	@Override
	protected byte getMapValue(int i) { return mapTree[i]; }

	private static final byte[] mapTree = {
			0,0,0,0,0, 0,0,0,0,0, 0,0,1,0,0, 0,0,0,0,0, 0,0,0,0,0,
			0,0,0,0,0, 0,0,0,0,0, 0,0,1,0,0, 0,0,0,0,0, 0,0,0,0,0,
			0,0,0,0,0, 0,0,0,0,0, 0,0,1,0,0, 0,0,0,0,0, 0,0,0,0,0,
			0,0,0,0,0, 0,0,0,0,0, 0,0,1,0,0, 0,0,0,0,0, 0,0,0,0,0,
			0,0,0,0,0, 0,0,0,0,0, 0,0,1,0,0, 0,0,0,0,0, 0,0,0,0,0,

			0, 0, 0, 0, 0,
			0, 0, 5, 0, 0,
			0, 5, 1, 5, 0,
			0, 0, 5, 0, 0,
			0, 0, 0, 0, 0,

			0, 0, 5, 0, 0,
			0, 5, 5, 5, 0,
			5, 5, 4, 5, 5,
			0, 5, 5, 5, 0,
			0, 0, 5, 0, 0,

			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 5, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0
	};
}
