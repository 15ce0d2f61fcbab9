package dallelin.terraqueous.api.cloud;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Shared behaviour of every cloud block. Clouds are solid only to entities with cloud walk; all
 * else falls through them, and they cushion what lands on or passes through them.
 */
public class CloudPresets
{
	public static AbstractBlock.Properties properties()
	{
		return properties(MaterialColor.field_151666_j);
	}

	public static AbstractBlock.Properties properties(MaterialColor color)
	{
		return cloudify(AbstractBlock.Properties.func_200949_a(Material.field_151580_n, color).func_200943_b(0.5F));
	}

	/**
	 * Cloud sound, and no mob spawns on top.
	 */
	public static AbstractBlock.Properties cloudify(AbstractBlock.Properties properties)
	{
		return properties.func_200947_a(SoundType.field_185854_g).func_235827_a_((state, world, pos, type) -> false);
	}

	public static boolean isFlammable() { return false; }

	public static PushReaction getPushReaction() { return PushReaction.DESTROY; }

	/**
	 * A null entity collides (as for the shared empty context). A living entity with cloud walk
	 * collides unless it sneaks on a kickable cloud.
	 */
	public static boolean shouldCollide(BlockState state, IBlockReader world, BlockPos pos, @Nullable Entity entity)
	{
		if (entity == null) return true;
		if (!(entity instanceof LivingEntity) || !CloudAPI.hasCloudWalk((LivingEntity) entity)) return false;
		return !(entity.func_225608_bj_() && isKickable(state, world, pos));
	}

	private static boolean isKickable(BlockState state, IBlockReader world, BlockPos pos)
	{
		Block block = state.func_177230_c();
		return block instanceof BlockCloudBase && ((BlockCloudBase) block).isCloudKickable(state, world, pos);
	}

	/**
	 * Clouds are wet: walking on one puts out fire.
	 */
	public static void onEntityWalking(World world, BlockPos pos, Entity entity)
	{
		if (entity.func_70027_ad()) entity.func_70066_B();
	}

	/**
	 * Passing through a cloud puts out fire and resets the fall.
	 */
	public static void onEntityCollision(BlockState state, World world, BlockPos pos, Entity entity)
	{
		if (entity.func_70027_ad()) entity.func_70066_B();
		entity.field_70143_R = 0.0F;
	}

	/**
	 * Landing on a cloud does no harm.
	 */
	public static void onFallenUpon(World world, BlockPos pos, Entity entity, float distance)
	{
		entity.func_225503_b_(distance, 0.0F);
	}
}
