/*
 * Serves as the base for tree features. A subclass's place() writes the tree, recording log
 * positions in a set and growing a bounding box. The final generate method then walks outward from
 * those logs through up to six layers, lowering the integer property on nearby blocks that have it
 * so each value reflects its step count. It marks the touched cells in a voxel set and hands that
 * set to Template for edge updates. Every write goes through one helper, so doBlockNotify applies
 * uniformly.
 */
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
	/**
	 * Defaults to a vanilla block cast to IPlantable. setSapling can replace it, and isSoil uses
	 * it when a block reader is available.
	 */
	protected IPlantable sapling = (IPlantable)Blocks.field_196674_t;
	protected final boolean doBlockNotify;

	public AbstractTreeFeature(Codec<T> codec, boolean doBlockNotify)
	{
		super(codec);
		this.doBlockNotify = doBlockNotify;
	}

	/**
	 * An IWorldReader delegates to the block state's own Forge replacement check. Any other reader
	 * falls back to a fixed predicate over a few tags and vanilla blocks.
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
	 * A null sapling or a non-IBlockReader world takes the fixed check instead of asking the
	 * ground whether it can sustain the plant.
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
		// Routing the base class's writes through the same helper keeps them under the
		// doBlockNotify flag choice.
		setStateWithCheck(worldIn, pos, state);
	}

	protected final void setLogState(Set<BlockPos> changedBlocks, IWorldWriter worldIn, BlockPos pos, BlockState state, MutableBoundingBox boundingBox)
	{
		setStateWithCheck(worldIn, pos, state);
		boundingBox.func_78888_b(new MutableBoundingBox(pos, pos));
		// Only blocks in the tested tag are recorded, and changedBlocks later seeds the neighbour
		// pass.
		if (BlockTags.field_200031_h.func_230235_a_(state.func_177230_c()))
			changedBlocks.add(pos.func_185334_h());
	}

	private void setStateWithCheck(IWorldWriter worldIn, BlockPos pos, BlockState state)
	{
		// Flag value 19 equals 2|16 plus bit 1, so doBlockNotify toggles only that bit.
		if (doBlockNotify)
			worldIn.func_180501_a(pos, state, 19);
		else
			worldIn.func_180501_a(pos, state, 2|16);
	}

	@Override
	public final boolean func_241855_a(ISeedReader worldIn, ChunkGenerator generator, Random rand, BlockPos pos, T config)
	{
		Set<BlockPos> changedBlocks = Sets.newHashSet();
		// The new box starts inverted (minimum above maximum) until a setLogState call expands it.
		// After one log at (10,64,10), for example, the box spans exactly that position.
		MutableBoundingBox boundingBox = MutableBoundingBox.func_78887_a();
		boolean placed = place(changedBlocks, worldIn, rand, pos, boundingBox);

		// An unexpanded box means nothing was logged, so the method returns false without touching
		// neighbours.
		if (boundingBox.field_78897_a > boundingBox.field_78893_d)
		{
			return false;
		}
		else
		{
			List<Set<BlockPos>> layers = Lists.newArrayList();

			// There are six layers: layer 0 holds blocks next to logs, and layers 1 to 5 hold
			// blocks one further step out each.
			for (int j = 0; j < 6; ++j)
				layers.add(Sets.newHashSet());

			VoxelShapePart shapePart = new BitSetVoxelShapePart(boundingBox.func_78883_b(), boundingBox.func_78882_c(), boundingBox.func_78880_d());
			BlockPos.Mutable neighbour = new BlockPos.Mutable();

			if (placed && !changedBlocks.isEmpty())
				for (BlockPos changedPos : Lists.newArrayList(changedBlocks))
				{
					if (boundingBox.func_175898_b(changedPos))
						shapePart.func_199625_a(changedPos.func_177958_n() - boundingBox.field_78897_a, changedPos.func_177956_o() - boundingBox.field_78895_b, changedPos.func_177952_p() - boundingBox.field_78896_c, true, true);

					for (Direction direction : Direction.values())
					{
						// The single mutable position is overwritten for every direction, so
						// anything stored in a set must first be made immutable.
						neighbour.func_189533_g(changedPos).func_189536_c(direction);
						if (!changedBlocks.contains(neighbour))
						{
							BlockState neighbourState = worldIn.func_180495_p(neighbour);
							if (neighbourState.func_235901_b_(BlockStateProperties.field_208514_aa))
							{
								// A neighbour of a log gets the value 1 whatever value it held
								// before.
								layers.get(0).add(neighbour.func_185334_h());
								BlockState updatedState = neighbourState.func_206870_a(BlockStateProperties.field_208514_aa, Integer.valueOf(1));
								setStateWithCheck(worldIn, neighbour, updatedState);
								if (boundingBox.func_175898_b(neighbour))
									shapePart.func_199625_a(neighbour.func_177958_n() - boundingBox.field_78897_a, neighbour.func_177956_o() - boundingBox.field_78895_b, neighbour.func_177952_p() - boundingBox.field_78896_c, true, true);
							}
						}
					}
				}

			for (int l = 1; l < 6; ++l)
			{
				Set<BlockPos> previousLayer = layers.get(l - 1);
				Set<BlockPos> nextLayer = layers.get(l);

				for (BlockPos layerPos : previousLayer)
				{
					if (boundingBox.func_175898_b(layerPos))
						shapePart.func_199625_a(layerPos.func_177958_n() - boundingBox.field_78897_a, layerPos.func_177956_o() - boundingBox.field_78895_b, layerPos.func_177952_p() - boundingBox.field_78896_c, true, true);

					for (Direction direction : Direction.values())
					{
						neighbour.func_189533_g(layerPos).func_189536_c(direction);
						// Skipping positions already in the current or next layer stops a block
						// from being handled twice at the same depth.
						if (!previousLayer.contains(neighbour) && !nextLayer.contains(neighbour))
						{
							BlockState neighbourState = worldIn.func_180495_p(neighbour);
							if (neighbourState.func_235901_b_(BlockStateProperties.field_208514_aa))
							{
								int distance = neighbourState.func_177229_b(BlockStateProperties.field_208514_aa);
								// The value is only ever lowered, to l + 1. For example, a block
								// holding 7 that is two steps from a log is set to 2 when l = 1.
								// The highest value this loop assigns is 6.
								if (distance > l + 1)
								{
									BlockState updatedState = neighbourState.func_206870_a(BlockStateProperties.field_208514_aa, Integer.valueOf(l + 1));
									setStateWithCheck(worldIn, neighbour, updatedState);
									if (boundingBox.func_175898_b(neighbour))
										shapePart.func_199625_a(neighbour.func_177958_n() - boundingBox.field_78897_a, neighbour.func_177956_o() - boundingBox.field_78895_b, neighbour.func_177952_p() - boundingBox.field_78896_c, true, true);

									nextLayer.add(neighbour.func_185334_h());
								}
							}
						}
					}
				}
			}

			// Only cells inside the bounding box were marked, and neighbours outside it are
			// excluded from this update.
			Template.func_222857_a(worldIn, 3, shapePart, boundingBox.field_78897_a, boundingBox.field_78895_b, boundingBox.field_78896_c);
			// The subclass's result is returned, even if it is false, once the box has been
			// expanded.
			return placed;
		}
	}

	/**
	 * Subclasses must place logs through setLogState; otherwise the box stays empty and generation
	 * reports failure.
	 */
	protected abstract boolean place(Set<BlockPos> changedBlocks, ISeedReader worldIn, Random rand, BlockPos mutablePos, MutableBoundingBox mutableBoundBox);

	protected IPlantable getSapling()  { return sapling; }
	public    void setSapling(IPlantable sapling)  { this.sapling = sapling; }
}
