// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper
{
	/** Drops the stack as one item entity at the spot. */
	public static void func_180173_a(World world, double x, double y, double z, ItemStack stack)
	{
		if (!stack.func_190926_b()) world.func_217376_c(new ItemEntity(world, x, y, z, stack.func_77946_l()));
	}

	/** Spills every slot at the entity. */
	public static void func_180176_a(World world, Entity entity, IInventory inventory)
	{
		for (int i = 0; i < inventory.func_70302_i_(); ++i) func_180173_a(world, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), inventory.func_70301_a(i));
	}
}
