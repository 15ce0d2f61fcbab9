/*
 * Backs a 13-slot forge with one item handler that lets automation insert only into slots 0-5 and
 * extract only from slots 7-12, so slot 6 can be neither filled nor emptied through it.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.inventory.InventoryInternal;

public class InventoryStormForge extends InventoryInternal
{
	public InventoryStormForge(TileEntity invOwner)
	{
		super(invOwner, "internal", 13, "block.terraqueous.stormforge");
	}
	
	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// Only slots 0-5 pass the validity test, whatever the stack.
		return slotId < 6;
	}
	
	public InvWrapper getWrapper()
	{
		return new Wrapper(this);
	}
	
	private static class Wrapper extends InvWrapper
	{
		private Wrapper(IInventory inv)
		{
			super(inv);
		}
		
		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{
			return (slot < 6) ? super.insertItem(slot, stack, simulate) : stack;
		}
		
		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			return (slot > 6) ? super.extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
		}
	}
}
