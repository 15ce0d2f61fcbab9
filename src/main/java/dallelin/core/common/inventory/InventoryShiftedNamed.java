/*
 * Forwards each slot operation to the parent after mapping the id through shiftId, and leaves the
 * view's size to the subclass. The stack limit, the changed mark and the use check go straight to
 * the parent without any mapping. The emptiness check and clearing walk only this view's own
 * slots, so only the mapped part of the parent is seen or cleared.
 */
package dallelin.core.common.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;

/**
 * A named view on part of another inventory: view slot n is parent slot shiftId(n).
 */
public abstract class InventoryShiftedNamed implements IInventory, INameable
{
	protected final IInventory parent;
	private final ITextComponent name;

	public InventoryShiftedNamed(IInventory parent, ITextComponent name)
	{
		this.parent = parent;
		this.name = name;
	}

	protected abstract int shiftId(int slotId);

	@Override
	public ITextComponent func_200200_C_()
	{
		return name;
	}

	@Override
	public boolean func_191420_l()
	{
		// The check runs through the view. If shiftId maps 0..2 to parent slots 3..5, the view
		// counts as empty even while parent slot 0 holds items.
		for (int slotId = 0; slotId < func_70302_i_(); slotId++) if (!func_70301_a(slotId).func_190926_b()) return false;
		return true;
	}

	@Override
	public ItemStack func_70301_a(int slotId)
	{
		return parent.func_70301_a(shiftId(slotId));
	}

	@Override
	public ItemStack func_70298_a(int slotId, int amount)
	{
		return parent.func_70298_a(shiftId(slotId), amount);
	}

	@Override
	public ItemStack func_70304_b(int slotId)
	{
		return parent.func_70304_b(shiftId(slotId));
	}

	@Override
	public void func_70299_a(int slotId, ItemStack stack)
	{
		parent.func_70299_a(shiftId(slotId), stack);
	}

	@Override
	public int func_70297_j_()
	{
		return parent.func_70297_j_();
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		return parent.func_94041_b(shiftId(slotId), stack);
	}

	@Override
	public void func_70296_d()
	{
		parent.func_70296_d();
	}

	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		return parent.func_70300_a(player);
	}

	@Override
	public void func_174888_l()
	{
		// Each slot is cleared through the parent's set method, so the parent's own handling runs
		// once per slot.
		for (int slotId = 0; slotId < func_70302_i_(); slotId++) func_70299_a(slotId, ItemStack.field_190927_a);
	}
}
