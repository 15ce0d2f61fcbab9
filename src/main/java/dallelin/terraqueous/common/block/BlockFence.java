/*
 * Groups two fence blocks: a wooden fence built from a map colour, and a cloud fence that hands
 * its properties and behaviour to CloudPresets. The cloud fence can drop its collision shape for
 * some entities, and it passes walking, collision and fall events to CloudPresets.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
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
import net.minecraftforge.common.ToolType;

import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;

public class BlockFence
{
	public static class Wood extends FenceBlock
	{
		/**
		 * Wood material with hardness 2, resistance 3 and wood sounds, harvested with an axe at
		 * level 0.
		 */
		public Wood(MaterialColor color) { super(
				AbstractBlock.Properties.func_200949_a(Material.field_151575_d, color)
				.func_200948_a(2.0F, 3.0F)
				.func_200947_a(SoundType.field_185848_a)
				.harvestTool(ToolType.AXE)
				.harvestLevel(0)); }
	}

	/**
	 * Cloud fence built on the fence block; its flammability, push reaction, collision and entity
	 * events come from CloudPresets.
	 */
	public static class Cloud extends FenceBlock implements ICloud
	{
		/**
		 * Starts from the shared cloud properties and sets hardness and resistance both to 1.
		 */
		public Cloud(MaterialColor color) { super(CloudPresets.properties(color).func_200943_b(1.0f)); }

		@Override
		public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return CloudPresets.isFlammable(); }

		@Override
		public PushReaction func_149656_h(BlockState state) { return CloudPresets.getPushReaction(); }

		@Override
		public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
		{
			// The identity check singles out the shared default context, for which the normal
			// fence shape is always kept. Any other context can get an empty shape when
			// CloudPresets says its entity should not collide, letting that entity pass through.
			if (context != ISelectionContext.func_216377_a())
				if (!CloudPresets.shouldCollide(state, world, pos, context.getEntity()))
					return VoxelShapes.func_197880_a();

			return super.func_220071_b(state, world, pos, context);
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity) { CloudPresets.onEntityWalking(world, pos, entity); }

		@Override
		public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { CloudPresets.onEntityCollision(state, world, pos, entity); }

		@Override
		public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) { CloudPresets.onFallenUpon(world, pos, entity, distance); }
	}
}
