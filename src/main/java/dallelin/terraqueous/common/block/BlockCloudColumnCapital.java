/*
 * Gives the column capital from BlockColumnCapital the same cloud behavior as the cloud column,
 * with properties from CloudPresets for the given map color. Each contact, fire and push hook
 * forwards to CloudPresets. The class also implements ISubmersible, but adds no methods for it.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;

public class BlockCloudColumnCapital extends BlockColumnCapital implements ICloud, ISubmersible
{
	public BlockCloudColumnCapital(MaterialColor color)
	{
		super(CloudPresets.properties(color));
	}

	@Override
	public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return CloudPresets.isFlammable(); }

	@Override
	public PushReaction func_149656_h(BlockState state) { return CloudPresets.getPushReaction(); }

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader getter, BlockPos pos, ISelectionContext context)
	{
		// Collision becomes empty when CloudPresets rejects the context's entity. The shared
		// context, compared by identity, always gets the parent capital shape.
		if (context != ISelectionContext.func_216377_a() && !CloudPresets.shouldCollide(state, getter, pos, context.getEntity())) return VoxelShapes.func_197880_a();
		return super.func_220071_b(state, getter, pos, context);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity) { CloudPresets.onEntityWalking(world, pos, entity); }

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { CloudPresets.onEntityCollision(state, world, pos, entity); }

	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) { CloudPresets.onFallenUpon(world, pos, entity, distance); }

	/**
	 * Fixed true for every side and state, independent of the cloud presets.
	 */
	@Override
	public boolean shouldCheckWeakPower(BlockState state, IWorldReader world, BlockPos pos, Direction side) { return true; }
}
