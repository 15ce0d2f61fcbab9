// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * An IInventory seen as an item handler, honouring its stack limit and func_94041_b.
 */
public class InvWrapper implements IItemHandler
{
	private final IInventory inv;

	public InvWrapper(IInventory inv)
	{
		this.inv = inv;
	}

	public IInventory getInv()
	{
		return this.inv;
	}

	@Override
	public int getSlots()
	{
		return this.inv.func_70302_i_();
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return this.inv.func_70301_a(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if (stack.func_190926_b() || !this.inv.func_94041_b(slot, stack)) return stack;

		ItemStack inSlot = this.inv.func_70301_a(slot);
		int limit = Math.min(this.getSlotLimit(slot), stack.func_77976_d());

		if (!inSlot.func_190926_b() && !(ItemStack.func_179545_c(inSlot, stack) && ItemStack.func_77970_a(inSlot, stack))) return stack;

		int room = limit - inSlot.func_190916_E();
		if (room <= 0) return stack;

		int moved = Math.min(room, stack.func_190916_E());

		if (!simulate)
		{
			if (inSlot.func_190926_b())
			{
				// Forge's InvWrapper stores the caller's own stack when all of it fits, but this
				// stub always stores a copy.
				ItemStack put = stack.func_77946_l();
				put.func_190920_e(moved);
				this.inv.func_70299_a(slot, put);
			}
			else
			{
				inSlot.func_190917_f(moved);
				this.inv.func_70296_d();
			}
		}

		if (moved == stack.func_190916_E()) return ItemStack.field_190927_a;
		ItemStack rest = stack.func_77946_l();
		rest.func_190918_g(moved);
		return rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		ItemStack inSlot = this.inv.func_70301_a(slot);
		if (amount <= 0 || inSlot.func_190926_b()) return ItemStack.field_190927_a;

		if (simulate)
		{
			ItemStack copy = inSlot.func_77946_l();
			copy.func_190920_e(Math.min(amount, inSlot.func_190916_E()));
			return copy;
		}

		// Forge's InvWrapper calls func_70296_d on the inventory after decrStackSize, and this
		// stub does not.
		return this.inv.func_70298_a(slot, Math.min(amount, inSlot.func_190916_E()));
	}

	@Override
	public int getSlotLimit(int slot)
	{
		return this.inv.func_70297_j_();
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack)
	{
		return this.inv.func_94041_b(slot, stack);
	}
}
