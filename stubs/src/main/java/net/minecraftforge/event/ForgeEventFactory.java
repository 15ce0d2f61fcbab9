// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/** The Forge events the host fires at these points. */
public class ForgeEventFactory
{
	/** The host asks listeners whether the tree may grow; nothing here listens, so it may. */
	public static boolean saplingGrowTree(IWorld world, Random rand, BlockPos pos) { return true; }

	/** A bucket use; listeners may answer it. Null when none did. */
	public static net.minecraft.util.ActionResult<net.minecraft.item.ItemStack> onBucketUse(net.minecraft.entity.player.PlayerEntity player, net.minecraft.world.World world, net.minecraft.item.ItemStack stack, @javax.annotation.Nullable net.minecraft.util.math.RayTraceResult target)
	{
		return null;
	}

	/** True when a listener stops the lightning from striking the entity; nothing here listens. */
	public static boolean onEntityStruckByLightning(net.minecraft.entity.Entity entity, net.minecraft.entity.effect.LightningBoltEntity bolt)
	{
		return false;
	}

	/** The host lets listeners change an enchanting option's cost; nothing here listens, so it stays. */
	public static int onEnchantmentLevelSet(net.minecraft.world.World world, BlockPos pos, int enchantRow, int power, net.minecraft.item.ItemStack itemStack, int level) { return level; }
}
