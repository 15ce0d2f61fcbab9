// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public interface IInventory
{
	int func_70302_i_();

	ItemStack func_70301_a(int index);

	ItemStack func_70298_a(int index, int count);

	void func_70299_a(int index, ItemStack stack);

	default boolean func_191420_l()
	{
		for (int i = 0; i < func_70302_i_(); i++) if (!func_70301_a(i).func_190926_b()) return false;
		return true;
	}

	default ItemStack func_70304_b(int index)
	{
		// Goes through func_70299_a, so crafting grids notify their container; Minecraft's
		// CraftingInventory clears the slot without notifying.
		ItemStack stack = func_70301_a(index);
		func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	default int func_70297_j_()
	{
		return 64;
	}

	void func_70296_d();

	/** A player opens or closes a container over it. */
	default void func_174889_b(PlayerEntity player) {}
	default void func_174886_c(PlayerEntity player) {}

	boolean func_70300_a(PlayerEntity player);

	default boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	default void func_174888_l()
	{
		for (int i = 0; i < func_70302_i_(); i++) func_70299_a(i, ItemStack.field_190927_a);
	}
}
