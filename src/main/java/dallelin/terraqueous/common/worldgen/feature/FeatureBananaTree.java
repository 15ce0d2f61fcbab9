package dallelin.terraqueous.common.worldgen.feature;

/**
 * A full-grown banana tree: the mini tree's crown on a trunk three blocks taller, with the same
 * flower spots (9) around the top log.
 */
public class FeatureBananaTree extends FeatureMiniBananaTree
{
	public FeatureBananaTree(boolean doBlockNotifyOnPlace)
	{
		super(doBlockNotifyOnPlace);
		MINI_TREE = new FeatureMiniBananaTree(doBlockNotifyOnPlace);
	}

	@Override
	protected int getTreeHeight() { return 8; }

	/**
	 * The first three layers are bare trunk; the rest is the mini tree's map.
	 */
	@Override
	protected byte getMapValue(int i)
	{
		int layer = getTreeWidth() * getTreeWidth();
		if (i >= 3 * layer) return super.getMapValue(i - 3 * layer);
		return (byte) (i % layer == (layer - 1) / 2 ? 1 : 0);
	}
}
