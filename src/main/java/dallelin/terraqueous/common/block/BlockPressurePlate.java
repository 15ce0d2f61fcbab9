/*
 * Provides wooden and cloud pressure plates, both triggered by every entity. Each adds the shared
 * WATERLOGGED property so it can sit in water: placement reads the fluid at the spot, fluid state
 * reports water, and shape updates keep scheduling water ticks. The cloud plate also follows
 * CloudPresets rules. It can be pressed or used only by entities that CloudPresets would let
 * collide with it.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.PressurePlateBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;

public class BlockPressurePlate
{
	/**
	 * The vanilla waterlogged property is shared by both plate classes.
	 */
	protected static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	public static class Wood extends PressurePlateBlock implements IWaterLoggable
	{
		public Wood(MaterialColor color)
		{
			super(PressurePlateBlock.Sensitivity.EVERYTHING, Properties.func_200949_a(Material.field_151575_d, color).func_200942_a().func_200943_b(0.5F).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0));
			// Plates default to dry, and only placement into water sets the flag.
			func_180632_j(func_176223_P().func_206870_a(WATERLOGGED, false));
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
		{
			super.func_206840_a(builder);
			// The property must be added to the state container before any state can carry it, or
			// the default-state line in the constructor would fail.
			builder.func_206894_a(WATERLOGGED);
		}

		@Override //IWaterLoggable
		public FluidState func_204507_t(BlockState state)
		{
			// A waterlogged plate reports a still water source, so the water renders and behaves
			// as water.
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}

		@Override //IWaterLoggable
		public BlockState func_196258_a(BlockItemUseContext context)
		{
			BlockState state = super.func_196258_a(context);
			// A null state from the parent is passed through unchanged. Otherwise the flag is true
			// only when the fluid at the placement position is water.
			return state != null ? state.func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a) : state;
		}

		@Override //IWaterLoggable
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
		{
			if (state.func_177229_b(WATERLOGGED))
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));

			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}
	}

	public static class Cloud extends PressurePlateBlock implements ICloud, IWaterLoggable
	{
		public Cloud(MaterialColor color)
		{
			super(PressurePlateBlock.Sensitivity.EVERYTHING, CloudPresets.properties(color).func_200942_a().func_200943_b(0.2F));
			func_180632_j(func_176223_P().func_206870_a(WATERLOGGED, false));
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
		{
			super.func_206840_a(builder);
			builder.func_206894_a(WATERLOGGED);
		}

		@Override //IWaterLoggable
		public FluidState func_204507_t(BlockState state)
		{
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}

		@Override //IWaterLoggable
		public BlockState func_196258_a(BlockItemUseContext context)
		{
			BlockState state = super.func_196258_a(context);
			return state != null ? state.func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a) : state;
		}

		@Override //IWaterLoggable
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
		{
			if (state.func_177229_b(WATERLOGGED))
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));

			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}

		@Override
		public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face)
		{
			return CloudPresets.isFlammable();
		}

		@Override
		public PushReaction func_149656_h(BlockState state)
		{
			return CloudPresets.getPushReaction();
		}

		@Override
		public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
		{
			if (context != ISelectionContext.func_216377_a() && !CloudPresets.shouldCollide(state, world, pos, context.getEntity()))
				return VoxelShapes.func_197880_a();

			return super.func_220071_b(state, world, pos, context);
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
		{
			// Players who would pass through the cloud get FAIL instead of the parent's
			// interaction.
			if (CloudPresets.shouldCollide(state, world, pos, player))
				return super.func_225533_a_(state, world, pos, player, hand, hit);

			return ActionResultType.FAIL;
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity)
		{
			CloudPresets.onEntityWalking(world, pos, entity);
		}

		@Override
		public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
		{
			// Cloud contact effects run for every entity, but only colliding entities go on to
			// press the plate.
			CloudPresets.onEntityCollision(state, world, pos, entity);

			if (CloudPresets.shouldCollide(state, world, pos, entity))
				super.func_196262_a(state, world, pos, entity);
		}

		@Override
		public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
		{
			CloudPresets.onFallenUpon(world, pos, entity, fallDistance);
		}
	}
}
