package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IBucketPickupHandler;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fluids.FluidStack;

import java.util.Locale;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.common.tileentity.TileEntityPlanter;

/**
 * A coloured planter box. Used with a soil block, a shovel (TOOLS: the gardener's job site) or a
 * water bucket while empty, it takes one into its tile; sneaking with an empty hand takes a block or
 * tool back out, and an empty bucket takes the water. Water planters count as water for their
 * neighbours, and with the config one beside two others gives water without emptying.
 */
public class BlockPlanter extends BlockRGB implements IBucketPickupHandler
{
	public static final EnumProperty<SoilType> SOIL = EnumProperty.func_177709_a("soil", SoilType.class);

	public BlockPlanter()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.6F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(0));
		this.func_180632_j(this.func_176223_P().func_206870_a(SOIL, SoilType.NONE));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(SOIL);
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityPlanter();
	}

	private static TileEntityPlanter getPlanter(IBlockReader world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof TileEntityPlanter ? (TileEntityPlanter) tile : null;
	}

	@Override
	public FluidState func_204507_t(BlockState state)
	{
		return state.func_177229_b(SOIL) == SoilType.WATER ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		TileEntityPlanter tile = getPlanter(world, pos);
		if (tile == null || player == null) return ActionResultType.PASS;

		ItemStack held = player.func_184586_b(hand);
		SoilType soil = state.func_177229_b(SOIL);
		boolean creative = player.field_71075_bZ.field_75098_d;

		if (soil == SoilType.NONE)
		{
			SoilType newSoil = SoilType.forStack(held);
			if (newSoil == SoilType.NONE) return ActionResultType.PASS;

			if (!world.field_72995_K)
			{
				if (newSoil == SoilType.WATER)
				{
					tile.setSoilFluid(new FluidStack(Fluids.field_204546_a, 1000));
					if (!creative) player.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
				}
				else
				{
					tile.setSoilBlock(held.func_77946_l().func_77979_a(1));
					if (!creative) held.func_190918_g(1);
				}

				Function.setBlock(world, pos, state.func_206870_a(SOIL, newSoil), true);
				Function.syncTile(tile);
			}

			return ActionResultType.SUCCESS;
		}

		if (soil == SoilType.WATER && held.func_77973_b() == Items.field_151133_ar)
		{
			if (!world.field_72995_K)
			{
				ItemStack filled = tile.getPickBlock(true);
				func_204508_a(world, pos, state);

				if (!creative)
				{
					held.func_190918_g(1);
					Function.giveItem(player, filled);
				}
			}

			return ActionResultType.SUCCESS;
		}

		if (soil != SoilType.WATER && held.func_190926_b() && player.func_225608_bj_())
		{
			if (!world.field_72995_K)
			{
				if (!creative) Function.giveItem(player, tile.getSoilBlock());
				tile.setSoilBlock(ItemStack.field_190927_a);
				Function.setBlock(world, pos, state.func_206870_a(SOIL, SoilType.NONE), true);
				Function.syncTile(tile);
			}

			return ActionResultType.SUCCESS;
		}

		return ActionResultType.PASS;
	}

	/**
	 * Takes the water out, unless the config lets this planter act as an infinite source: two or
	 * more water planters beside it.
	 */
	@Override
	public Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state)
	{
		if (state.func_177229_b(SOIL) != SoilType.WATER) return Fluids.field_204541_a;

		if (!isInfiniteSource(world, pos))
		{
			TileEntityPlanter tile = getPlanter(world, pos);
			if (tile != null) tile.setSoilFluid(FluidStack.EMPTY);
			world.func_180501_a(pos, state.func_206870_a(SOIL, SoilType.NONE), 3);
		}

		return Fluids.field_204546_a;
	}

	public static boolean isInfiniteSource(IBlockReader world, BlockPos pos)
	{
		if (!Configuration.TWEAKS.planterInfiniteWater.get()) return false;

		int sources = 0;

		for (Direction side : Direction.Plane.HORIZONTAL)
		{
			BlockState state = world.func_180495_p(pos.func_177972_a(side));
			if (state.func_177230_c() instanceof BlockPlanter && state.func_177229_b(SOIL) == SoilType.WATER) sources++;
		}

		return sources >= 2;
	}

	/**
	 * Plants on a planter grow as they would on its soil.
	 */
	@Override
	public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable)
	{
		// Only soil is asked for its state: the tile would hand a tool back out as not soil.
		TileEntityPlanter tile = getPlanter(world, pos);
		SoilType type = state.func_177229_b(SOIL);
		BlockState soil = tile == null || type == SoilType.NONE || type == SoilType.TOOLS ? null : tile.getSoilState();
		return soil != null && soil.canSustainPlant(world, pos, facing, plantable);
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// The soil block or tool comes out when the planter goes; water is lost.
		if (state.func_177230_c() != newState.func_177230_c())
		{
			TileEntityPlanter tile = getPlanter(world, pos);
			if (tile != null && !tile.getSoilBlock().func_190926_b()) Function.dropItem(world, pos, tile.getSoilBlock());
		}

		super.func_196243_a(state, world, pos, newState, isMoving);
	}

	/**
	 * What the planter holds, as the model shows it. The block kinds are told by the soil block.
	 */
	public static enum SoilType implements IStringSerializable
	{
		NONE, TOOLS, DIRT, GRASS, SAND, SOUL_SAND, WATER;

		/**
		 * NONE when the stack is nothing a planter takes.
		 */
		public static SoilType forStack(ItemStack stack)
		{
			if (stack.func_190926_b()) return NONE;
			if (stack.func_77973_b() == Items.field_151131_as) return WATER;
			if (stack.func_77973_b().getToolTypes(stack).contains(ToolType.SHOVEL)) return TOOLS;
			if (!(stack.func_77973_b() instanceof BlockItem)) return NONE;

			Block block = ((BlockItem) stack.func_77973_b()).func_179223_d();
			if (block == Blocks.field_196658_i) return GRASS;
			if (block == Blocks.field_150425_aM) return SOUL_SAND;
			if (Tags.Blocks.SAND.func_230235_a_(block)) return SAND;
			if (Tags.Blocks.DIRT.func_230235_a_(block)) return DIRT;
			return NONE;
		}

		@Override
		public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

		@Override
		public String toString() { return func_176610_l(); }
	}
}
