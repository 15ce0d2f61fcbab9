package dallelin.core.common;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/**
 * Small world, item and player helpers shared by the mod.
 */
public class Function
{
	public static final Random random = new Random();

	/**
	 * Marks the tile changed and sends its block update, so the tile's update packet reaches the
	 * clients.
	 */
	public static void syncTile(TileEntity tile)
	{
		tile.func_70296_d();
		World world = tile.func_145831_w();
		if (world != null)
		{
			BlockState state = world.func_180495_p(tile.func_174877_v());
			world.func_184138_a(tile.func_174877_v(), state, state, 3);
		}
	}

	public static Block getBlockDown(IBlockReader world, BlockPos pos)
	{
		return world.func_180495_p(pos.func_177977_b()).func_177230_c();
	}

	/**
	 * With update the neighbours are notified and the clients get the change (flags 3); without it
	 * only the clients get it and neighbours keep their shapes (flags 2 | 16), e.g. one half of a
	 * bed can be swapped without the other half breaking.
	 */
	public static boolean setBlock(IWorld world, BlockPos pos, BlockState state, boolean update)
	{
		return world.func_180501_a(pos, state, update ? 3 : 18);
	}

	public static void giveItem(PlayerEntity player, ItemStack stack)
	{
		giveItem(player, stack, null);
	}

	/**
	 * Puts the stack in the player's inventory; what does not fit is dropped at dropPos, or at the
	 * player when dropPos is null.
	 */
	public static void giveItem(PlayerEntity player, ItemStack stack, @Nullable BlockPos dropPos)
	{
		if (stack.func_190926_b() || player.field_70170_p.field_72995_K) return;
		if (!player.field_71071_by.func_70441_a(stack) && !stack.func_190926_b())
			dropItem(player.field_70170_p, dropPos != null ? dropPos : player.func_233580_cy_(), stack);
	}

	/**
	 * Spawns the stack as an item entity in the middle of the block space, server side only.
	 */
	public static void dropItem(World world, BlockPos pos, ItemStack stack)
	{
		if (world.field_72995_K || stack.func_190926_b()) return;
		ItemEntity entity = new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
		entity.func_174869_p();
		world.func_217376_c(entity);
	}

	/**
	 * Same item, damage and tag; the counts are not compared.
	 */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		if (stackA == null || stackB == null) return stackA == stackB;
		if (stackA.func_190926_b() || stackB.func_190926_b()) return stackA.func_190926_b() == stackB.func_190926_b();
		return stackA.func_77969_a(stackB) && ItemStack.func_77970_a(stackA, stackB);
	}

	/**
	 * The block column holding the point, rounding down also below zero.
	 */
	public static int[] getBlockXZ(double posX, double posZ)
	{
		return new int[] { MathHelper.func_76128_c(posX), MathHelper.func_76128_c(posZ) };
	}

	/**
	 * A block hit at the middle of the given face (UP when null), for uses that need one.
	 */
	public static BlockRayTraceResult fakeMOP(BlockPos pos, @Nullable Direction face)
	{
		Direction side = face != null ? face : Direction.UP;
		Vector3d hit = new Vector3d(pos.func_177958_n() + 0.5D + side.func_82601_c() * 0.5D, pos.func_177956_o() + 0.5D + side.func_96559_d() * 0.5D, pos.func_177952_p() + 0.5D + side.func_82599_e() * 0.5D);
		return new BlockRayTraceResult(hit, side, pos, false);
	}

	/**
	 * The nearest living entity whose box the player's line of sight crosses within range, before
	 * any block.
	 */
	@Nullable
	public static LivingEntity getLivingEntityInFront(World world, PlayerEntity player, double range)
	{
		Vector3d start = player.func_174824_e(1F);
		Vector3d end = start.func_178787_e(player.func_70676_i(1F).func_186678_a(range));
		BlockInfo block = getBlockInfront(world, player, range, false);
		double best = block != null ? block.vec.func_72436_e(start) : range * range;
		LivingEntity found = null;
		List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, new AxisAlignedBB(start, end).func_186662_g(1D));

		for (LivingEntity entity : entities)
		{
			if (entity == player) continue;
			Vector3d hit = entity.func_174813_aQ().func_186662_g(0.3D).func_216365_b(start, end).orElse(null);
			if (hit != null && hit.func_72436_e(start) < best)
			{
				best = hit.func_72436_e(start);
				found = entity;
			}
		}

		return found;
	}

	/**
	 * The block the player looks at within range, or null when the sight reaches no block.
	 */
	@Nullable
	public static BlockInfo getBlockInfront(World world, PlayerEntity player, double range, boolean fluids)
	{
		Vector3d start = player.func_174824_e(1F);
		Vector3d end = start.func_178787_e(player.func_70676_i(1F).func_186678_a(range));
		BlockRayTraceResult result = world.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.OUTLINE, fluids ? RayTraceContext.FluidMode.ANY : RayTraceContext.FluidMode.NONE, player));
		if (result == null || result.func_216346_c() != RayTraceResult.Type.BLOCK) return null;
		return new BlockInfo(result.func_216350_a(), result.func_216354_b(), result.func_216347_e());
	}

	public static boolean isOP(PlayerEntity player)
	{
		return player.func_211513_k(2);
	}

	public static class BlockInfo
	{
		public final BlockPos pos;
		public final Direction face;
		public final Vector3d vec;

		public BlockInfo(BlockPos pos, Direction face, Vector3d vec)
		{
			this.pos = pos;
			this.face = face;
			this.vec = vec;
		}
	}
}
