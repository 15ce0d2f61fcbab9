/*
 * Makes a block a cloud by passing its flammability, push reaction, collision shape and entity
 * contact handlers to CloudPresets, so every cloud built on it behaves alike. Subclasses supply
 * getCloud and may override isCloudKickable, which CloudPresets.shouldCollide consults to let a
 * sneaking cloud walker drop through. The map colour given to the constructor goes into
 * CloudPresets.properties, which also sets the material and hardness.
 */
package dallelin.terraqueous.api.cloud;

import net.minecraft.block.Block;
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
import net.minecraft.world.World;

/**
 * A full cloud block with the CloudPresets behaviour. A kickable cloud lets a sneaking cloud
 * walker drop through it.
 */
public abstract class BlockCloudBase extends Block implements ICloud
{
	public BlockCloudBase(MaterialColor color)
	{
		super(CloudPresets.properties(color));
	}

	public abstract CloudAPI.CloudType getCloud();

	/**
	 * False here, so a sneaking cloud walker still stands on this cloud unless a subclass returns
	 * true.
	 */
	public boolean isCloudKickable(BlockState state, IBlockReader world, BlockPos pos) { return false; }

	@Override
	public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return CloudPresets.isFlammable(); }

	@Override
	public PushReaction func_149656_h(BlockState state) { return CloudPresets.getPushReaction(); }

	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// The shared empty context, matched by identity, always gets the full shape; any other
		// context gets an empty shape when its entity should not collide, e.g. a living entity
		// without cloud walk.
		if (context != ISelectionContext.func_216377_a() && !CloudPresets.shouldCollide(state, world, pos, context.getEntity()))
			return VoxelShapes.func_197880_a();

		return super.func_220071_b(state, world, pos, context);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity) { CloudPresets.onEntityWalking(world, pos, entity); }

	@SuppressWarnings("deprecation")
	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { CloudPresets.onEntityCollision(state, world, pos, entity); }

	/**
	 * Fall damage is applied with a multiplier of 0, so landing from any height costs no health.
	 */
	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) { CloudPresets.onFallenUpon(world, pos, entity, distance); }
}
