/*
 * A slot whose placement check asks Forge for the stack's burn time and refuses any stack rated
 * zero or below.
 */
package dallelin.core.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

/**
 * Takes only what burns.
 */
public class SlotFuel extends Slot
{
	public SlotFuel(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return ForgeHooks.getBurnTime(stack) > 0;
	}
}
