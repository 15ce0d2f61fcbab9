// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.advancements;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * Advancement triggers. There are no advancements here, so triggering does nothing.
 */
public class CriteriaTriggers
{
	public static final EnchantedItemTrigger field_192129_i = new EnchantedItemTrigger();
	public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();

	public static class PlacedBlockTrigger
	{
		public void func_193173_a(ServerPlayerEntity player, net.minecraft.util.math.BlockPos pos, ItemStack stack)
		{
		}
	}

	public static class EnchantedItemTrigger
	{
		public void func_192190_a(ServerPlayerEntity player, ItemStack stack, int levels)
		{
		}
	}
}
