/*
 * Models a pineapple plant as one block with four variants. SMALL grows in place into LARGE. LARGE
 * or LARGE_STEM grows by placing a FRUIT block directly above. Neighbour updates keep the pair
 * consistent: a plant becomes LARGE_STEM while fruit sits on it and reverts to LARGE when the
 * fruit is gone. Loose SMALL plants and unsupported fruit break with drops. Growth comes from
 * random ticks gated by PlantFunctions, or from bonemeal, which succeeds 45% of the time.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockPineapple extends BushBlock implements IPlantable, IBonemealable
{
	public static final EnumProperty<EnumType> VARIANT = EnumProperty.func_177709_a("variant", EnumType.class);
	/**
	 * SMALL and LARGE use the same low box, 10 by 5 by 10 pixels. Only stem and fruit states get
	 * the full-height box.
	 */
	private static final VoxelShape SHAPE_SMALL = Block.func_208617_a(3, 0, 3, 13, 5, 13);
	private static final VoxelShape SHAPE_LARGE = Block.func_208617_a(3, 0, 3, 13, 5, 13);
	private static final VoxelShape SHAPE_PINEAPPLE = Block.func_208617_a(3, 0, 3, 13, 16, 13);

	public BlockPineapple()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151582_l).func_200942_a().func_200944_c().func_200943_b(0.2f).func_200947_a(SoundType.field_185850_c));
		func_180632_j(func_176223_P().func_206870_a(VARIANT, EnumType.SMALL));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(VARIANT);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// LARGE_STEM and any unlisted value share the full-height box with FRUIT.
		switch (((EnumType)state.func_177229_b(VARIANT)))
		{
			case SMALL:
				return SHAPE_SMALL;
			case LARGE:
				return SHAPE_LARGE;
			case LARGE_STEM:
			default:
				return SHAPE_PINEAPPLE;
			case FRUIT:
				return SHAPE_PINEAPPLE;
		}
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
		EnumType type = ((EnumType)state.func_177229_b(VARIANT));

		// Only SMALL and FRUIT can be removed here. The two large forms only switch between each
		// other.
		if (type == EnumType.SMALL || type == EnumType.FRUIT)
		{
			boolean removeBlock;

			// A SMALL plant breaks when its survival check fails, meaning light below 8 or ground
			// the parent rejects.
			if (type == EnumType.SMALL)
				removeBlock = !func_196260_a(state, world, pos);
			else
			{
				// Fruit needs a grown plant directly below it
				BlockState oState = world.func_180495_p(pos.func_177977_b());

				if (oState.func_177230_c() != this)
					removeBlock = true;
				else
				{
					EnumType gType = ((EnumType)oState.func_177229_b(VARIANT));
					// Fruit survives only on LARGE or LARGE_STEM. Fruit above a SMALL plant or any
					// other block breaks.
					removeBlock = gType != EnumType.LARGE_STEM && gType != EnumType.LARGE;
				}
			}

			if (removeBlock)
			{
				// The block is destroyed with drops. Returning skips the parent handling for a
				// block that is already gone.
				world.func_175655_b(pos, true);
				return;
			}
		}
		else
		{
			BlockPos oPos = pos.func_177984_a();
			BlockState oState = world.func_180495_p(oPos);
			boolean pineapple = oState.func_177230_c() == this && oState.func_177229_b(VARIANT) == EnumType.FRUIT;

			// A LARGE_STEM whose fruit was picked falls back to LARGE. A LARGE plant that gains
			// fruit above becomes LARGE_STEM.
			if (type == EnumType.LARGE_STEM && !pineapple)
				Function.setBlock(world, pos, state.func_206870_a(VARIANT, EnumType.LARGE), true);
			else if (type == EnumType.LARGE && pineapple)
				Function.setBlock(world, pos, state.func_206870_a(VARIANT, EnumType.LARGE_STEM), true);
		}

		super.func_220069_a(state, world, pos, block, fromPos, isMoving);
	}

	@Override
	public boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient)
	{
		// Large forms can grow only while the position above is air, so a plant already bearing
		// fruit reports false.
		switch ((EnumType)state.func_177229_b(VARIANT))
		{
			case SMALL:
				return true;
			case LARGE:
			case LARGE_STEM:
				return world.func_175623_d(pos.func_177984_a());
			default:
			case FRUIT:
				return false;
		}
	}

	@Override
	public boolean canUseBonemeal(World world, Random rand, BlockPos pos, BlockState state)
	{
		// Each bonemeal use succeeds with probability 0.45, whatever the variant; canGrow decides
		// separately whether growth is possible.
		return rand.nextFloat() < 0.45f;
	}

	@Override
	public void grow(World world, Random rand, BlockPos pos, BlockState state)
	{
		switch ((EnumType)state.func_177229_b(VARIANT))
		{
			case SMALL:
				Function.setBlock(world, pos, state.func_206870_a(VARIANT, EnumType.LARGE), true);
				break;
			case LARGE:
			case LARGE_STEM:
				// The FRUIT state is built from this state, so it keeps any other properties. The
				// plant below is left as it is here; the neighbour-change handling above turns
				// LARGE into LARGE_STEM.
				Function.setBlock(world, pos.func_177984_a(), state.func_206870_a(VARIANT, EnumType.FRUIT), true);
				break;
			default:
				break;
		}
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random)
	{
		switch (((EnumType)state.func_177229_b(VARIANT)))
		{
			case SMALL:
				// Random ticks need the PlantFunctions checks as well. Large forms also need air
				// above, matching canGrow.
				if (PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.PINEAPPLE))
					grow(world, random, pos, state);
				break;
			case LARGE:
			case LARGE_STEM:
				if (world.func_175623_d(pos.func_177984_a()) && PlantFunctions.canGrowFruit(world, pos, PlantAPI.PlantType.PINEAPPLE))
					grow(world, random, pos, state);
				break;
			default:
			case FRUIT:
				break;
		}
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		// The light value, read with nothing subtracted, must be at least 8, and the parent ground
		// check must also pass.
		return world.func_226659_b_(pos, 0) >= 8 && super.func_196260_a(state, world, pos);
	}

	@Override
	protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos)
	{
		// A LARGE_STEM of this block counts as valid ground, in addition to whatever the parent
		// accepts.
		return (state.func_177230_c() == this && state.func_177229_b(VARIANT) == EnumType.LARGE_STEM) || super.func_200014_a_(state, world, pos);
	}

	@Override
	public PlantType getPlantType(IBlockReader world, BlockPos pos)
	{
		return PlantType.PLAINS;
	}

	@Override
	public BlockState getPlant(IBlockReader world, BlockPos pos)
	{
		// Always reports the default SMALL state, whatever is actually at the position.
		return func_176223_P();
	}

	@Override
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		Item item = Values.itemPlantFruit.get(PlantAPI.PlantType.PINEAPPLE);
		// Pick-block gives the pineapple fruit item, or an empty stack when the map has no entry
		// for pineapple.
		return item != null ? new ItemStack(item) : ItemStack.field_190927_a;
	}

	public static enum EnumType implements IStringSerializable
	{
		/**
		 * These lowercase names are the serialized values of the variant property, so renaming one
		 * changes saved and model state names.
		 */
		SMALL("small"), LARGE("large"), LARGE_STEM("large_stem"), FRUIT("fruit");

		private final String name;

		private EnumType(String name)
		{
			this.name = name;
		}

		@Override
		public String func_176610_l()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	};
}
