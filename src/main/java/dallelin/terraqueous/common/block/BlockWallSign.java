/*
 * Holds two wall-sign blocks as nested classes. Each creates a fresh TileEntitySign and passes its
 * color and postSign block into its properties. Wood builds its properties from a fixed material
 * and sound and passes 1.0F. Cloud starts from CloudPresets.properties, passes 0.3F, and
 * implements ICloud by handing flammability, push reaction, collision and entity callbacks to
 * CloudPresets.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.WallSignBlock;
import net.minecraft.block.WoodType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;
import dallelin.terraqueous.common.tileentity.TileEntitySign;

public class BlockWallSign
{
	public static class Wood extends WallSignBlock
	{
		public Wood(MaterialColor color, Block postSign)
		{
			super(AbstractBlock.Properties.func_200949_a(Material.field_151575_d, color).func_200942_a().func_200943_b(1.0F).func_200947_a(SoundType.field_185848_a).func_222379_b(postSign), WoodType.field_227038_a_);
		}

		@Override
		public TileEntity func_196283_a_(IBlockReader world)
		{
			// Returns a new instance on every call, so no sign entity is shared between blocks.
			return new TileEntitySign();
		}
	}

	public static class Cloud extends WallSignBlock implements ICloud
	{
		public Cloud(MaterialColor color, Block postSign)
		{
			super(CloudPresets.properties(color).func_200942_a().func_200943_b(0.3F).func_222379_b(postSign), WoodType.field_227038_a_);
		}

		@Override
		public TileEntity func_196283_a_(IBlockReader world)
		{
			// Returns a new TileEntitySign on every call, as Wood does.
			return new TileEntitySign();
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
			// The context is compared by reference with the shared instance from
			// ISelectionContext.func_216377_a. For that instance, or when
			// CloudPresets.shouldCollide agrees for the context's entity, the superclass shape is
			// used. Otherwise the shape is empty.
			return context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, world, pos, context.getEntity()) ? super.func_220071_b(state, world, pos, context) : VoxelShapes.func_197880_a();
		}

		/**
		 * This callback and the two after it pass their arguments to CloudPresets unchanged and
		 * add no logic of their own.
		 */
		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity)
		{
			CloudPresets.onEntityWalking(world, pos, entity);
		}

		@Override
		@SuppressWarnings("deprecation")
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
