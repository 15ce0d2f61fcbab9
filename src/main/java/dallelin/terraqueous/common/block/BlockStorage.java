/*
 * Chest, trapped chest and barrel blocks that copy their properties from Blocks fields through
 * Properties.func_200950_a and create TileEntityChest subclasses, plus a cloud version of each.
 * Each cloud class extends its plain counterpart through the protected Properties constructor,
 * passing the copied properties through CloudPresets.cloudify, so it keeps the parent's tile
 * entity choice and trapped-chest logic. The cloud classes forward fire, push, collision and
 * entity hooks to CloudPresets. Their func_225533_a_ returns ActionResultType.FAIL for any player
 * that CloudPresets.shouldCollide rejects.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.BarrelBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.cloud.ICloud;
import dallelin.terraqueous.common.tileentity.TileEntityChest;

public class BlockStorage
{
	public static class Chest extends ChestBlock
	{
		public Chest()
		{
			this(Properties.func_200950_a(Blocks.field_150486_ae));
		}

		/**
		 * Protected so that subclasses can pass their own Properties. The lambda reads
		 * Values.tileChest only when ChestBlock calls the supplier, so that field need not be
		 * assigned yet when this block is constructed.
		 */
		protected Chest(Properties builder)
		{
			super(builder, () -> Values.tileChest);
		}

		@Override
		public TileEntity func_196283_a_(IBlockReader worldIn)
		{
			// Passes this block, so a CloudChest, which inherits this method, hands in itself
			// rather than a plain Chest.
			return new TileEntityChest.Normal(this);
		}
	}

	public static class TrappedChest extends ChestBlock
	{
		public TrappedChest()
		{
			this(Properties.func_200950_a(Blocks.field_150447_bR));
		}

		protected TrappedChest(Properties builder)
		{
			// Same deferred lookup as Chest, but reading Values.tileChestTrapped.
			super(builder, () -> Values.tileChestTrapped);
		}

		@Override
		public TileEntity func_196283_a_(IBlockReader worldIn)
		{
			return new TileEntityChest.Trapped(this);
		}

		@Override
		protected Stat<ResourceLocation> func_196310_d()
		{
			return Stats.field_199092_j.func_199076_b(Stats.field_188089_W);
		}

		/**
		 * Answers true for every state.
		 */
		@Override
		public boolean func_149744_f(BlockState state)
		{
			return true;
		}

		@Override
		public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side)
		{
			// The value from ChestTileEntity.func_195481_a(blockAccess, pos) goes through
			// MathHelper.func_76125_a with bounds 0 and 15 before it is returned.
			return MathHelper.func_76125_a(ChestTileEntity.func_195481_a(blockAccess, pos), 0, 15);
		}

		@Override
		public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side)
		{
			// Only the UP side can get a non-zero value, taken from blockState.func_185911_a for
			// that side. The other five directions return 0.
			return (side == Direction.UP) ? blockState.func_185911_a(blockAccess, pos, side) : 0;
		}
	}

	public static class Barrel extends BarrelBlock
	{
		public Barrel()
		{
			this(Properties.func_200950_a(Blocks.field_222422_lK));
		}

		protected Barrel(Properties properties)
		{
			super(properties);
		}

		@Override
		public TileEntity func_196283_a_(IBlockReader worldIn)
		{
			// Unlike the chests, no block reference is handed to TileEntityChest.Barrel.
			return new TileEntityChest.Barrel();
		}
	}

	public static class CloudChest extends Chest implements ICloud
	{
		public CloudChest()
		{
			// Goes through Chest's protected constructor, so the supplier still reads
			// Values.tileChest and new tile entities are TileEntityChest.Normal.
			super(CloudPresets.cloudify(Properties.func_200950_a(Blocks.field_150486_ae)));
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
			// The reference check comes first: the ISelectionContext.func_216377_a() instance
			// always gets the chest's shape. For other contexts, CloudPresets.shouldCollide with
			// context.getEntity() chooses between super's shape and VoxelShapes.func_197880_a().
			return (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, worldIn, pos, context.getEntity())) ? super.func_220071_b(state, worldIn, pos, context) : VoxelShapes.func_197880_a();
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result)
		{
			// Uses the same shouldCollide call as the collision shape. A player who gets
			// func_197880_a() there, for the same state and position, gets ActionResultType.FAIL
			// here, and super's handling never runs.
			return (CloudPresets.shouldCollide(state, world, pos, player)) ? super.func_225533_a_(state, world, pos, player, hand, result) : ActionResultType.FAIL;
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

	public static class CloudTrappedChest extends TrappedChest implements ICloud
	{
		public CloudTrappedChest()
		{
			// Built through TrappedChest's protected constructor, so the trapped tile entity
			// supplier, the stat and both output methods are inherited unchanged.
			super(CloudPresets.cloudify(Properties.func_200950_a(Blocks.field_150447_bR)));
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
			return (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, worldIn, pos, context.getEntity())) ? super.func_220071_b(state, worldIn, pos, context) : VoxelShapes.func_197880_a();
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result)
		{
			// Same player gate as CloudChest: FAIL without calling super when shouldCollide
			// rejects the player.
			return (CloudPresets.shouldCollide(state, world, pos, player)) ? super.func_225533_a_(state, world, pos, player, hand, result) : ActionResultType.FAIL;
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

	public static class CloudBarrel extends Barrel implements ICloud
	{
		public CloudBarrel()
		{
			// Barrel's protected constructor takes the cloudified copy, and new tile entities
			// still come from the inherited method as TileEntityChest.Barrel.
			super(CloudPresets.cloudify(Properties.func_200950_a(Blocks.field_222422_lK)));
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
			return (context == ISelectionContext.func_216377_a() || CloudPresets.shouldCollide(state, worldIn, pos, context.getEntity())) ? super.func_220071_b(state, worldIn, pos, context) : VoxelShapes.func_197880_a();
		}

		@Override
		public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result)
		{
			// Same player gate as the cloud chests, so a rejected player gets FAIL before
			// BarrelBlock's handling.
			return (CloudPresets.shouldCollide(state, world, pos, player)) ? super.func_225533_a_(state, world, pos, player, hand, result) : ActionResultType.FAIL;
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
