/*
 * Two slab variants as nested classes. Wood uses wood material, the given map color and axe
 * harvesting at level 0. Cloud takes its properties from CloudPresets.properties plus
 * func_200943_b(1.0f), and forwards its fire, push, collision and entity hooks to CloudPresets.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.SlabBlock;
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

public class BlockSlab
{
	public static class Wood extends SlabBlock
	{
		public Wood(MaterialColor mapColor)
		{
			super(Properties.func_200949_a(Material.field_151575_d, mapColor).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0));
		}
	}

	public static class Cloud extends SlabBlock implements ICloud
	{
		public Cloud(MaterialColor mapColor)
		{
			super(CloudPresets.properties(mapColor).func_200943_b(1.0f));
		}

		/**
		 * Reads none of its arguments, so the answer is the same for every state, position and
		 * face.
		 */
		public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face)
		{
			return CloudPresets.isFlammable();
		}

		public PushReaction func_149656_h(BlockState state)
		{
			return CloudPresets.getPushReaction();
		}

		@Override
		public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
		{
			// Unlike BlockRGBCloud, there is no per-instance switch. Only the reference check
			// against ISelectionContext.func_216377_a() or CloudPresets.shouldCollide decides
			// between super's shape and VoxelShapes.func_197880_a(). The entity is read only when
			// the reference check fails.
			return (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, worldIn, pos, context.getEntity())) ? super.func_220071_b(state, worldIn, pos, context) : VoxelShapes.func_197880_a();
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
}
