package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.common.IPlantable;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockLeaves;
import dallelin.terraqueous.common.worldgen.WorldGenerator;

/**
 * A fruit tree: a trunk of getTrunkHeight logs topped by getFoliageHeight layers of
 * getTreeWidth x getTreeWidth cells read from the map (0 nothing, 1 trunk, 4 tip, 5 inside, 6
 * outside, 9 flower spot). When the tree does not fit, MINI_TREE is tried in its place.
 * Generation (no block notify) keeps out of blacklisted dimensions; saplings do not.
 */
public abstract class FeatureTreeBase extends AbstractTreeFeature<NoFeatureConfig>
{
	protected final PlantAPI.TreeType treeType;
	protected final BlockState LOG;
	protected final BlockState LEAVES;
	protected FeatureMiniTreeBase MINI_TREE = null;

	public FeatureTreeBase(boolean doBlockNotify, PlantAPI.TreeType type)
	{
		super(NoFeatureConfig.field_236558_a_, doBlockNotify);
		this.treeType = type;
		this.LOG = Values.blockLogs.get(type).func_176223_P();
		this.LEAVES = Values.blockLeaves.get(type).func_176223_P();
		Block sapling = Values.blockSaplings.get(type);
		if (sapling instanceof IPlantable) setSapling((IPlantable) sapling);
	}

	protected abstract int getTreeWidth();

	protected abstract int getFoliageHeight();

	protected abstract int getTrunkHeight(Random rand);

	protected abstract byte getMapValue(int index);

	@Override
	protected boolean place(Set<BlockPos> changedBlocks, ISeedReader world, Random rand, BlockPos pos, MutableBoundingBox bb)
	{
		if (!doBlockNotify && !WorldGenerator.canGenerate(world, pos, Configuration.GENERATOR.DIM_BLACKLIST.trees.get())) return false;
		if (placeTree(changedBlocks, world, rand, pos, bb)) return true;
		return MINI_TREE != null && MINI_TREE.placeTree(changedBlocks, world, rand, pos, bb);
	}

	protected boolean placeTree(Set<BlockPos> changedBlocks, ISeedReader world, Random rand, BlockPos pos, MutableBoundingBox bb)
	{
		int treeWidth = getTreeWidth();
		int foliageHeight = getFoliageHeight();
		int trunkHeight = getTrunkHeight(rand);

		if (pos.func_177956_o() < 1 || pos.func_177956_o() + 1 + trunkHeight + foliageHeight > WorldGenerator.getMaxWorldHeight(world)) return false;
		if (!isSoil(world, pos.func_177977_b(), getSapling())) return false;

		BlockPos.Mutable mPos = new BlockPos.Mutable();

		for (int y = 0; y < trunkHeight; ++y)
			if (!canBeReplacedByLogs(world, pos.func_177981_b(y))) return false;

		for (int i = 0; i < treeWidth * treeWidth * foliageHeight; ++i)
			if (getMapValue(i) > 0 && !canBeReplacedByLogs(world, foliagePos(mPos, pos, trunkHeight, i))) return false;

		for (int y = 0; y < trunkHeight; ++y)
			setState(changedBlocks, world, pos.func_177981_b(y), getBlockState((byte) 1, rand), bb);

		for (int i = 0; i < treeWidth * treeWidth * foliageHeight; ++i)
		{
			byte b = getMapValue(i);
			if (b > 0 && isAirOrLeaves(world, foliagePos(mPos, pos, trunkHeight, i)))
				setState(changedBlocks, world, mPos.func_185334_h(), getBlockState(b, rand), bb);
		}

		postPlacement(changedBlocks, world, rand, pos, bb, trunkHeight);
		return true;
	}

	/**
	 * Map index i is layer i / (w * w), column i % w and row (i / w) % w, centred on the trunk.
	 */
	private BlockPos.Mutable foliagePos(BlockPos.Mutable mPos, BlockPos pos, int yOffset, int i)
	{
		int w = getTreeWidth();
		int half = (w - 1) / 2;
		return mPos.func_181079_c(pos.func_177958_n() - half + i % w, pos.func_177956_o() + yOffset + i / (w * w), pos.func_177952_p() - half + (i / w) % w);
	}

	/**
	 * Runs after the tree stands. The map's first layer sits yOffset above pos.
	 */
	protected void postPlacement(Set<BlockPos> changedBlocks, IWorldGenerationReader world, Random rand, BlockPos pos, MutableBoundingBox bb, int yOffset) { }

	/**
	 * Trunk cells are logs, the rest leaves; one outside leaf in ten starts in flower or fruit.
	 */
	protected BlockState getBlockState(byte mapValue, Random rand)
	{
		switch (mapValue)
		{
			case 1: return LOG;
			case 6: return rand.nextInt(10) == 0 ? BlockLeaves.getAltVariant(LEAVES, rand.nextBoolean()) : LEAVES;
			default: return LEAVES;
		}
	}

	protected void setState(Set<BlockPos> changedBlocks, IWorldGenerationReader world, BlockPos pos, BlockState state, MutableBoundingBox bb)
	{
		setLogState(changedBlocks, world, pos, state, bb);
	}
}
