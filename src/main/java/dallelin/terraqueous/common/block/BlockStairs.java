/*
 * Stair variants that mirror BlockSlab. Wood uses wood material with a map color and axe
 * harvesting, while Cloud takes CloudPresets properties and forwards its hooks to CloudPresets.
 * Each hands StairsBlock the given block's func_176223_P as a supplier.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.StairsBlock;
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

public class BlockStairs
{
	public static class Wood extends StairsBlock
	{
		public Wood(Block block, MaterialColor mapColor)
		{
			// block::func_176223_P binds block when this constructor runs, so a null block throws
			// NullPointerException here. The state itself is only fetched when StairsBlock calls
			// the supplier.
			super(block::func_176223_P, Properties.func_200949_a(Material.field_151575_d, mapColor).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0));
		}
	}

	public static class Cloud extends StairsBlock implements ICloud
	{
		public Cloud(Block block, MaterialColor mapColor)
		{
			super(block::func_176223_P, CloudPresets.properties(mapColor).func_200943_b(1.0f));
		}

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
			// Same rule as the cloud slab: the func_216377_a() instance, matched by reference,
			// always gets super's shape. Other contexts need CloudPresets.shouldCollide to be
			// true, or VoxelShapes.func_197880_a() is returned.
			return (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, worldIn, pos, context.getEntity())) ? super.func_220071_b(state, worldIn, pos, context) : VoxelShapes.func_197880_a();
		}

		@Override
		public void func_176199_a(World world, BlockPos pos, Entity entity)
		{
			// The walking, collision and fall hooks pass their arguments straight to CloudPresets
			// and add nothing of their own.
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
