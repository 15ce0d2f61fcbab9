package dallelin.terraqueous.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * The slot a machine is working on. Only the machine fills it, one item at a time; the player may
 * still take the item out.
 */
public class SlotProcess extends Slot
{
	public SlotProcess(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}

	@Override
	public int func_75219_a()
	{
		return 1;
	}
}
