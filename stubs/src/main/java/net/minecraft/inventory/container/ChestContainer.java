// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Rows of 9 chest slots, then the player's 27 inventory slots and 9 hotbar slots. */
public class ChestContainer extends Container
{
	private final IInventory inventory;
	private final int rows;

	public ChestContainer(ContainerType<?> type, int id, PlayerInventory playerInv, IInventory inventory, int rows)
	{
		super(type, id);
		this.inventory = inventory;
		this.rows = rows;

		// No size check here; Minecraft throws IllegalArgumentException when the inventory holds
		// fewer than rows * 9 stacks.
		for (int row = 0; row < rows; ++row) for (int col = 0; col < 9; ++col) this.func_75146_a(new Slot(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
		for (int row = 0; row < 3; ++row) for (int col = 0; col < 9; ++col) this.func_75146_a(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 32 + rows * 18 + row * 18));
		for (int col = 0; col < 9; ++col) this.func_75146_a(new Slot(playerInv, col, 8 + col * 18, 90 + rows * 18));
		inventory.func_174889_b(playerInv.field_70458_d);
	}

	@Override
	public void func_75134_a(PlayerEntity player)
	{
		super.func_75134_a(player);
		inventory.func_174886_c(player);
	}

	public static ChestContainer func_216992_a(int id, PlayerInventory playerInv, IInventory inventory)
	{
		// Passes no container type, so func_216957_a on the result throws; Minecraft passes its
		// generic 9x3 type.
		return new ChestContainer(null, id, playerInv, inventory, 3);
	}

	public boolean func_75145_c(PlayerEntity player) { return inventory.func_70300_a(player); }

	/** Shift-click moves between the chest and the player's slots. */
	public ItemStack func_82846_b(PlayerEntity player, int index)
	{
		Slot slot = this.field_75151_b.get(index);
		if (!slot.func_75216_d()) return ItemStack.field_190927_a;

		ItemStack stack = slot.func_75211_c();
		ItemStack copy = stack.func_77946_l();
		int chestEnd = rows * 9;
		if (index < chestEnd ? !this.func_75135_a(stack, chestEnd, this.field_75151_b.size(), true) : !this.func_75135_a(stack, 0, chestEnd, false)) return ItemStack.field_190927_a;

		if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
		else slot.func_75218_e();
		return copy;
	}
}
