package dallelin.terraqueous.common.worldgen.feature;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.math.shapes.BitSetVoxelShapePart;
import net.minecraft.util.math.shapes.VoxelShapePart;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.IWorldWriter;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.IWorldGenerationBaseReader;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraftforge.common.IPlantable;

public abstract class AbstractTreeFeature<T extends IFeatureConfig> extends Feature<T>
{
	protected IPlantable sapling = (IPlantable)Blocks.field_196674_t;
	protected final boolean doBlockNotify;

	public AbstractTreeFeature(Codec<T> codec, boolean doBlockNotify)
	{
		super(codec);
		this.doBlockNotify = doBlockNotify;
	}

	/**
	 * Outside an IWorldReader, the Forge state hook cannot be called, so a fixed tag and block
	 * check stands in.
	 */
	protected static boolean canBeReplacedByLogs(IWorldGenerationBaseReader worldIn, BlockPos pos)
	{
		if (!(worldIn instanceof IWorldReader))
			return worldIn.func_217375_a(pos, (state) -> {
				Block block = state.func_177230_c();
				return state.func_196958_f() || state.func_235714_a_(BlockTags.field_206952_E) || block == Blocks.field_196658_i || func_227250_b_(block) || block.func_203417_a(BlockTags.field_200031_h) || block.func_203417_a(BlockTags.field_200030_g) || block == Blocks.field_150395_bd;
			});
		else
			return worldIn.func_217375_a(pos, (state) -> {
				return state.canBeReplacedByLogs((IWorldReader)worldIn, pos);
			});
	}

	protected static boolean isAirOrLeaves(IWorldGenerationBaseReader worldIn, BlockPos pos)
	{
		if (!(worldIn instanceof IWorldReader))
			return worldIn.func_217375_a(pos, (state) -> {
				return state.func_196958_f() || state.func_235714_a_(BlockTags.field_206952_E);
			});
		else
			return worldIn.func_217375_a(pos, (state) -> {
				return state.canBeReplacedByLeaves((IWorldReader)worldIn, pos);
			});
	}

	/**
	 * Without a sapling or a block reader, soil falls back to a fixed block check.
	 */
	protected static boolean isSoil(IWorldGenerationBaseReader worldIn, BlockPos pos, IPlantable sapling)
	{
		if (worldIn instanceof IBlockReader && sapling != null)
			return worldIn.func_217375_a(pos, (state) -> {
				return state.canSustainPlant((IBlockReader)worldIn, pos, Direction.UP, sapling);
			});
		else
			return worldIn.func_217375_a(pos, (state) -> {
				Block block = state.func_177230_c();
				return func_227250_b_(block) || block == Blocks.field_196658_i;
			});
	}

	@Override
	protected void func_230367_a_(IWorldWriter worldIn, BlockPos pos, BlockState state)
	{
		setStateWithCheck(worldIn, pos, state);
	}

	/**
	 * Every log grows the bounding box. Only blocks in the tag are recorded in changedBlocks, and
	 * those seed the property pass in func_241855_a.
	 */
	protected final void setLogState(Set<BlockPos> changedBlocks, IWorldWriter worldIn, BlockPos pos, BlockState state, MutableBoundingBox boundingBox)
	{
		setStateWithCheck(worldIn, pos, state);
		boundingBox.func_78888_b(new MutableBoundingBox(pos, pos));
		if (BlockTags.field_200031_h.func_230235_a_(state.func_177230_c()))
			changedBlocks.add(pos.func_185334_h());
	}

	private void setStateWithCheck(IWorldWriter worldIn, BlockPos pos, BlockState state)
	{
		// 19 is 1|2|16, so the notify path only adds flag 1 to the quiet 2|16 path.
		if (doBlockNotify)
			worldIn.func_180501_a(pos, state, 19);
		else
			worldIn.func_180501_a(pos, state, 2|16);
	}

	@Override
	public final boolean func_241855_a(ISeedReader worldIn, ChunkGenerator generator, Random rand, BlockPos pos, T config)
	{
		Set<BlockPos> set = Sets.newHashSet();
		MutableBoundingBox mutableboundingbox = MutableBoundingBox.func_78887_a();
		boolean flag = place(set, worldIn, rand, pos, mutableboundingbox);

		// A box whose min x exceeds its max x holds no blocks, so nothing further is done.
		if (mutableboundingbox.field_78897_a > mutableboundingbox.field_78893_d)
		{
			return false;
		}
		else
		{
			List<Set<BlockPos>> list = Lists.newArrayList();
			int i = 6;

			for (int j = 0; j < 6; ++j)
				list.add(Sets.newHashSet());

			VoxelShapePart voxelshapepart = (VoxelShapePart)new BitSetVoxelShapePart(mutableboundingbox.func_78883_b(), mutableboundingbox.func_78882_c(), mutableboundingbox.func_78880_d());
			BlockPos.Mutable blockpos$mutable = new BlockPos.Mutable();

			// If place failed or recorded nothing, layer 0 stays empty and the later passes below
			// do nothing.
			if (flag && !set.isEmpty())
				for (BlockPos blockpos : Lists.newArrayList(set))
				{
					if (mutableboundingbox.func_175898_b(blockpos))
						voxelshapepart.func_199625_a(blockpos.func_177958_n() - mutableboundingbox.field_78897_a, blockpos.func_177956_o() - mutableboundingbox.field_78895_b, blockpos.func_177952_p() - mutableboundingbox.field_78896_c, true, true);

					for (Direction direction : Direction.values())
					{
						blockpos$mutable.func_189533_g(blockpos).func_189536_c(direction);
						// Recorded blocks are skipped. Any neighbour carrying the integer property
						// is set to 1 and becomes layer 0.
						if (!set.contains(blockpos$mutable))
						{
							BlockState blockstate = worldIn.func_180495_p(blockpos$mutable);
							if (blockstate.func_235901_b_(BlockStateProperties.field_208514_aa))
							{
								list.get(0).add(blockpos$mutable.func_185334_h());
								BlockState blockstate1 = blockstate.func_206870_a(BlockStateProperties.field_208514_aa, Integer.valueOf(1));
								setStateWithCheck(worldIn, blockpos$mutable, blockstate1);
								if (mutableboundingbox.func_175898_b(blockpos$mutable))
									voxelshapepart.func_199625_a(blockpos$mutable.func_177958_n() - mutableboundingbox.field_78897_a, blockpos$mutable.func_177956_o() - mutableboundingbox.field_78895_b, blockpos$mutable.func_177952_p() - mutableboundingbox.field_78896_c, true, true);
							}
						}
					}
				}

			// Pass l spreads outward from layer l - 1 and writes l + 1, so a block two steps from
			// a recorded block ends at 2. The last pass (l = 5) writes 6, and farther blocks are
			// left alone.
			for (int l = 1; l < 6; ++l)
			{
				Set<BlockPos> set1 = list.get(l - 1);
				Set<BlockPos> set2 = list.get(l);

				for (BlockPos blockpos1 : set1)
				{
					if (mutableboundingbox.func_175898_b(blockpos1))
						voxelshapepart.func_199625_a(blockpos1.func_177958_n() - mutableboundingbox.field_78897_a, blockpos1.func_177956_o() - mutableboundingbox.field_78895_b, blockpos1.func_177952_p() - mutableboundingbox.field_78896_c, true, true);

					for (Direction direction1 : Direction.values())
					{
						blockpos$mutable.func_189533_g(blockpos1).func_189536_c(direction1);
						if (!set1.contains(blockpos$mutable) && !set2.contains(blockpos$mutable))
						{
							BlockState blockstate2 = worldIn.func_180495_p(blockpos$mutable);
							if (blockstate2.func_235901_b_(BlockStateProperties.field_208514_aa))
							{
								int k = blockstate2.func_177229_b(BlockStateProperties.field_208514_aa);
								// Values are only lowered, never raised. A block already at or
								// below l + 1 keeps its value and does not spread further.
								if (k > l + 1)
								{
									BlockState blockstate3 = blockstate2.func_206870_a(BlockStateProperties.field_208514_aa, Integer.valueOf(l + 1));
									setStateWithCheck(worldIn, blockpos$mutable, blockstate3);
									if (mutableboundingbox.func_175898_b(blockpos$mutable))
										voxelshapepart.func_199625_a(blockpos$mutable.func_177958_n() - mutableboundingbox.field_78897_a, blockpos$mutable.func_177956_o() - mutableboundingbox.field_78895_b, blockpos$mutable.func_177952_p() - mutableboundingbox.field_78896_c, true, true);

									set2.add(blockpos$mutable.func_185334_h());
								}
							}
						}
					}
				}
			}

			Template.func_222857_a(worldIn, 3, voxelshapepart, mutableboundingbox.field_78897_a, mutableboundingbox.field_78895_b, mutableboundingbox.field_78896_c);
			return flag;
		}
	}

	protected abstract boolean place(Set<BlockPos> changedBlocks, ISeedReader worldIn, Random rand, BlockPos mutablePos, MutableBoundingBox mutableBoundBox);

	protected IPlantable getSapling()  { return sapling; }
	public    void setSapling(IPlantable sapling)  { this.sapling = sapling; }
}
