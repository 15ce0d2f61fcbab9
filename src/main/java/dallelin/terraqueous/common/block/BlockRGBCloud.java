/*
 * Colored cloud block built on BlockRGB, starting from DyeColor.BLUE, whose flammability, push
 * reaction, collision test and entity hooks are forwarded to static helpers in CloudPresets. The
 * hasCollision flag, fixed at construction, can switch collision off no matter what CloudPresets
 * decides.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.item.DyeColor;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;

public class BlockRGBCloud extends BlockRGB implements ICloud
{
	public final boolean hasCollision;

	public BlockRGBCloud(Properties properties, boolean hasCollision)
	{
		super(properties, DyeColor.BLUE);
		this.hasCollision = hasCollision;
	}

	/**
	 * True only when adjacentState's block is this same instance. Any other block, including a
	 * different cloud block, falls through to BlockRGB's answer.
	 */
	@Override
	public boolean func_200122_a(BlockState state, BlockState adjacentState, Direction enumFacing)
	{
		return (adjacentState.func_177230_c() == this) ? true : super.func_200122_a(state, adjacentState, enumFacing);
	}

	public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face)
	{
		return CloudPresets.isFlammable();
	}

	public PushReaction func_149656_h(BlockState state)
	{
		return CloudPresets.getPushReaction();
	}

	/**
	 * The short-circuit order matters. If hasCollision is false, VoxelShapes.func_197880_a() is
	 * returned and CloudPresets is never called. A context that is the very
	 * ISelectionContext.func_216377_a() instance, compared by reference, gets super's shape. Only
	 * other contexts reach shouldCollide, which is given context.getEntity().
	 */
	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
	{
		return (hasCollision && (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, worldIn, pos, context.getEntity()))) ? super.func_220071_b(state, worldIn, pos, context) : VoxelShapes.func_197880_a();
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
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
