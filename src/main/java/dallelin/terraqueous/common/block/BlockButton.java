/*
 * Holds the WATERLOGGED property shared by two button variants: Wood, built on WoodButtonBlock,
 * and Cloud, built on AbstractButtonBlock with its physical behaviour taken from CloudPresets.
 * Both variants add WATERLOGGED to their state container and default it to false. Each sets it at
 * placement from the fluid found there, reports that fluid while it is true, and notifies the
 * world's func_205219_F_() before each inherited neighbour update. Cloud also routes flammability,
 * push reaction, collision, use and entity contact through CloudPresets. An entity that
 * CloudPresets.shouldCollide rejects therefore gets an empty collision shape, and a rejected
 * player gets FAIL on use.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.WoodButtonBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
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

public class BlockButton
{
	/**
	 * Shared by both nested classes; each must add it in func_206840_a before its constructor can
	 * set the default.
	 */
	protected static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	public static class Wood extends WoodButtonBlock implements IWaterLoggable
	{
		public Wood(MaterialColor color)
		{
			// Harvested with an AXE at level 0; Cloud instead starts from
			// CloudPresets.properties(color) and passes 0.2f where this passes 0.5F.
			super(AbstractBlock.Properties.func_200949_a(Material.field_151594_q, color).func_200942_a().func_200943_b(0.5F).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0));

			// Starts false; func_196258_a sets the real value at placement.
			this.func_180632_j(this.func_176223_P().func_206870_a(WATERLOGGED, false));
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
		{
			super.func_206840_a(builder);
			builder.func_206894_a(WATERLOGGED);
		}

		@Override
		public FluidState func_204507_t(BlockState state)
		{
			// When true, the result is the func_207204_a(false) state of Fluids.field_204546_a;
			// when false, the inherited fluid state is used.
			return (state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context)
		{
			BlockState state = super.func_196258_a(context);
			// A null from super means placement is refused and is returned unchanged. Otherwise
			// WATERLOGGED is true only when the fluid at the placement position is exactly
			// Fluids.field_204546_a, so any other fluid leaves it false.
			if (state != null) return state.func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a);
			return state;
		}

		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
		{
			if (state.func_177229_b(WATERLOGGED))
			{
				// Passes currentPos, the fluid and its func_205569_a(world) value to the world's
				// func_205219_F_() before the inherited update runs, whatever that update then
				// returns.
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
			}

			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}
	}

	public static class Cloud extends AbstractButtonBlock implements ICloud, IWaterLoggable
	{
		public Cloud(MaterialColor color)
		{
			// The leading true goes to AbstractButtonBlock's constructor; no explicit harvest tool
			// is set, unlike Wood.
			super(true, CloudPresets.properties(color).func_200942_a().func_200943_b(0.2f));

			this.func_180632_j(this.func_176223_P().func_206870_a(WATERLOGGED, false));
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
		{
			super.func_206840_a(builder);
			builder.func_206894_a(WATERLOGGED);
		}

		@Override
		public FluidState func_204507_t(BlockState state)
		{
			return (state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context)
		{
			BlockState state = super.func_196258_a(context);
			// Same placement rule as Wood: null passes through, and otherwise WATERLOGGED follows
			// the fluid at the placement position.
			if (state != null) return state.func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a);
			return state;
		}

		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
		{
			if (state.func_177229_b(WATERLOGGED))
			{
				// Same as Wood: the fluid handler is notified before the inherited update whenever
				// the state holds water.
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
			}

			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}

		@Override
		protected SoundEvent func_196369_b(boolean turnOn)
		{
			return (turnOn ? SoundEvents.field_187885_gS : SoundEvents.field_187883_gR);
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
			// The == matches the single shared context that func_216377_a returns, and that
			// context gets the inherited shape without consulting CloudPresets. Any other context
			// gets the inherited shape only when shouldCollide accepts context.getEntity(), and an
			// empty shape otherwise.
			if (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, world, pos, context.getEntity()))
			{
				return super.func_220071_b(state, world, pos, context);
			}
			else
			{
				return VoxelShapes.func_197880_a();
			}
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
		{
			// Uses the same shouldCollide test as the collision shape, so a player it rejects
			// cannot press the button and gets FAIL.
			if (CloudPresets.shouldCollide(state, world, pos, player))
			{
				return super.func_225533_a_(state, world, pos, player, hand, hit);
			}
			else
			{
				return ActionResultType.FAIL;
			}
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity)
		{
			// Walking, collision and falling all defer to CloudPresets with the arguments
			// unchanged, so the contact behaviour is defined there and not in this class.
			CloudPresets.onEntityWalking(world, pos, entity);
		}

		@Override
		public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
		{
			CloudPresets.onEntityCollision(state, world, pos, entity);
		}

		@Override
		public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
		{
			CloudPresets.onFallenUpon(world, pos, entity, fallDistance);
		}
	}
}
