/*
 * Defines two fence-gate variants that add the shared WATERLOGGED flag to the FenceGateBlock
 * states and keep it in step with the fluid around them. Each variant adds the property when its
 * state container is built and defaults it to false in its constructor. At placement it sets the
 * flag from the fluid already at the target position. It reports a fluid state from the flag and
 * schedules a fluid tick when a neighbour change reaches a flagged gate. Wood uses fixed
 * properties with axe harvesting. Cloud takes its properties from CloudPresets and hands
 * flammability, pushing, collision, use and entity contact to that class.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.IWaterLoggable;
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

public class BlockFenceGate
{
    /**
     * Both nested classes share this one property object, so each adds the same instance to its
     * state container and reads it back through func_177229_b.
     */
    protected static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

    public static class Wood extends FenceGateBlock implements IWaterLoggable
    {
        public Wood(MaterialColor color)
        {
            super(AbstractBlock.Properties.func_200949_a(Material.field_151575_d, color).func_200948_a(2F, 3F).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0));
            // This relies on func_206840_a below having added WATERLOGGED to the container; the
            // default state can only carry properties registered there.
            this.func_180632_j(this.func_176223_P().func_206870_a(WATERLOGGED, false));
        }

        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
        {
            // Calling super first keeps the fence gate's own properties, and WATERLOGGED is
            // appended to them.
            super.func_206840_a(builder);
            builder.func_206894_a(WATERLOGGED);
        }

        @Override
        public FluidState func_204507_t(BlockState state)
        {
            // A flagged gate reports the state of Fluids.field_204546_a built with argument false.
            // An unflagged gate falls back to the parent's fluid state.
            return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
        }

        @Override
        public BlockState func_196258_a(BlockItemUseContext context)
        {
            BlockState state = super.func_196258_a(context);

            // The parent may return null. The check keeps func_206870_a from being called on null,
            // and the null is returned as is.
            if (state != null)
            {
                return state.func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a);
            }

            return state;
        }

        @Override
        public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
        {
            // Only a flagged gate schedules a tick of Fluids.field_204546_a at its own position,
            // delayed by that fluid's func_205569_a(world) value. The parent's neighbour update
            // runs in either case.
            if (state.func_177229_b(WATERLOGGED))
            {
                world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
            }

            return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
        }
    }

    public static class Cloud extends FenceGateBlock implements ICloud, IWaterLoggable
    {
        public Cloud(MaterialColor color)
        {
            // func_200943_b(1F) is applied on top of the shared preset properties, so it affects
            // this gate only.
            super(CloudPresets.properties(color).func_200943_b(1F));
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
            return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
        }

        @Override
        public BlockState func_196258_a(BlockItemUseContext context)
        {
            BlockState state = super.func_196258_a(context);

            if (state != null)
            {
                return state.func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a);
            }

            return state;
        }

        @Override
        public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
        {
            if (state.func_177229_b(WATERLOGGED))
            {
                world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
            }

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
            // The default context from ISelectionContext.func_216377_a(), compared by identity,
            // always gets the parent's shape. Other contexts get it only when
            // CloudPresets.shouldCollide accepts their entity; otherwise they get
            // VoxelShapes.func_197880_a().
            return context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, world, pos, context.getEntity()) ? super.func_220071_b(state, world, pos, context) : VoxelShapes.func_197880_a();
        }

        @Override
        public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
        {
            // A player the presets would not collide with cannot operate the gate: FAIL is
            // returned and the parent's handling never runs.
            return CloudPresets.shouldCollide(state, world, pos, player) ? super.func_225533_a_(state, world, pos, player, hand, hit) : ActionResultType.FAIL;
        }

        @Override
        public void func_176199_a(World world, BlockPos pos, Entity entity)
        {
            // This and the collision and fall callbacks below forward to CloudPresets without
            // calling super, so the parent's handling of these events does not run.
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
