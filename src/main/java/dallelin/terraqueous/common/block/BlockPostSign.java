/*
 * Groups two standing sign blocks, one wooden and one cloud. Both build their own TileEntitySign.
 * The cloud variant hands flammability, piston reaction, collision and entity contact to
 * CloudPresets, so it behaves like the other cloud blocks.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.StandingSignBlock;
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

public class BlockPostSign
{
	public static class Wood extends StandingSignBlock
	{
		public Wood(MaterialColor color)
		{
			super(AbstractBlock.Properties.func_200949_a(Material.field_151575_d, color).func_200942_a().func_200943_b(1f).func_200947_a(SoundType.field_185848_a), WoodType.field_227038_a_);
		}

		@Override
		public TileEntity func_196283_a_(IBlockReader world)
		{
			// The sign's tile is the custom TileEntitySign rather than the parent's default.
			return new TileEntitySign();
		}
	}

	public static class Cloud extends StandingSignBlock implements ICloud
	{
		public Cloud(MaterialColor color)
		{
			super(CloudPresets.properties(color).func_200942_a().func_200943_b(0.3F), WoodType.field_227038_a_);
		}

		@Override
		public TileEntity func_196283_a_(IBlockReader world)
		{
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
			// The shared empty context always gets the normal shape. For a real context, the shape
			// is empty whenever CloudPresets says the entity should not collide, which lets it
			// pass through.
			if (context != ISelectionContext.func_216377_a() && !CloudPresets.shouldCollide(state, world, pos, context.getEntity()))
				return VoxelShapes.func_197880_a();

			return super.func_220071_b(state, world, pos, context);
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
