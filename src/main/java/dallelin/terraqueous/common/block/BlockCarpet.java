/*
 * Groups two thin carpet blocks as nested classes. Hay is a fixed yellow carpet. Cloud is a dyed
 * carpet that hands its flammability, push reaction, collision and entity contact to the shared
 * CloudPresets rules. Cloud sets only its own hardness and keeps the carpet outline, so changing a
 * preset changes this carpet together with the other cloud blocks that call it.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.CarpetBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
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

public class BlockCarpet
{
	public static class Hay extends CarpetBlock
	{
		public Hay()
		{
			// Yellow dye color with a fixed hardness of 0.3.
			super(DyeColor.YELLOW, Properties.func_200945_a(Material.field_151585_k).func_200943_b(0.3f).func_200947_a(SoundType.field_185850_c));
		}
	}

	public static class Cloud extends CarpetBlock implements ICloud
	{
		public Cloud(DyeColor dye)
		{
			// Starts from the shared cloud properties and only sets hardness to 0.3.
			super(dye, CloudPresets.properties().func_200943_b(0.3f));
		}

		@Override
		public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return CloudPresets.isFlammable(); }

		@Override
		public PushReaction func_149656_h(BlockState state) { return CloudPresets.getPushReaction(); }

		@Override
		public VoxelShape func_220071_b(BlockState state, IBlockReader getter, BlockPos pos, ISelectionContext context)
		{
			// The shared context from ISelectionContext.func_216377_a, matched by identity, always
			// keeps the parent's collision. Any other context gets an empty shape when
			// CloudPresets decides that its entity should not collide.
			if (context != ISelectionContext.func_216377_a() && !CloudPresets.shouldCollide(state, getter, pos, context.getEntity())) return VoxelShapes.func_197880_a();
			return super.func_220071_b(state, getter, pos, context);
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity) { CloudPresets.onEntityWalking(world, pos, entity); }

		@Override
		public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { CloudPresets.onEntityCollision(state, world, pos, entity); }

		@Override
		public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) { CloudPresets.onFallenUpon(world, pos, entity, distance); }
	}
}
