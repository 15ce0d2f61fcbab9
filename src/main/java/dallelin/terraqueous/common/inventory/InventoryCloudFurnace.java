/*
 * A two-slot furnace inventory: slot 0 accepts only stacks the owning tile reports as smeltable,
 * and slot 1 holds output. Three factory methods build a fresh item-handler wrapper on each call.
 * The basic wrapper inserts only into slot 0 and extracts only from slot 1. The input wrapper sits
 * over a one-slot view that maps every index to slot 0 and refuses extraction. The output wrapper
 * sits over a one-slot view that maps every index to slot 1 and refuses insertion.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.inventory.InventoryShiftedNamed;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;

public class InventoryCloudFurnace extends InventoryInternal
{
	/**
	 * Each view's name is the block name, then ": ", then a suffix key; the two names are passed
	 * to the one-slot views below.
	 */
	private static final ITextComponent NAME_INPUT = new TranslationTextComponent("block.terraqueous.cloud_furnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.items"));
	private static final ITextComponent NAME_OUTPUT = new TranslationTextComponent("block.terraqueous.cloud_furnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.cloud.output"));

	private final TileEntityCloudFurnace cloudFurnace;

	public InventoryCloudFurnace(TileEntityCloudFurnace invOwner)
	{
		// Fixes the size at two: index 0 is the input and index 1 is the output.
		super(invOwner, "internal", 2, "block.terraqueous.cloud_furnace");
		this.cloudFurnace = invOwner;
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// Slot 1 rejects every stack, and slot 0 accepts only stacks the furnace can smelt.
		return slotId == 0 && this.cloudFurnace.isSmeltable(stack);
	}

	public InvWrapper getWrapperBasic()
	{
		return new WrapperBasic(this);
	}

	public InvWrapper getWrapperInput()
	{
		return new WrapperInput(new InputOnly(this));
	}

	public InvWrapper getWrapperOutput()
	{
		return new WrapperOutput(new OutputOnly(this));
	}

	private static class WrapperBasic extends InvWrapper
	{
		private WrapperBasic(IInventory inv)
		{
			super(inv);
		}

		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{
			// Returning the stack unchanged means nothing was inserted.
			return slot == 0 ? super.insertItem(slot, stack, simulate) : stack;
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// Any slot other than 1 yields empty, which means nothing was extracted.
			return slot == 1 ? super.extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
		}
	}

	private static class WrapperInput extends InvWrapper
	{
		private WrapperInput(IInventory inv)
		{
			super(inv);
		}

		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{
			// Wraps an `InputOnly` view, so any slot index here lands on the parent's slot 0.
			return super.insertItem(slot, stack, simulate);
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// Always empty, so nothing can be pulled through the input side.
			return ItemStack.field_190927_a;
		}
	}

	private static class WrapperOutput extends InvWrapper
	{
		private WrapperOutput(IInventory inv)
		{
			super(inv);
		}

		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{
			// Always returns the whole stack, refusing any insertion.
			return stack;
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// Wraps an `OutputOnly` view, so any index extracts from the parent's slot 1.
			return super.extractItem(slot, amount, simulate);
		}
	}

	private static class InputOnly extends InventoryShiftedNamed
	{
		private InputOnly(IInventory parent)
		{
			super(parent, NAME_INPUT);
		}

		@Override
		protected int shiftId(int slotId)
		{
			// Every index maps to parent slot 0, matching the size of 1 below.
			return 0;
		}

		@Override
		public int func_70302_i_()
		{
			return 1;
		}
	}

	private static class OutputOnly extends InventoryShiftedNamed
	{
		private OutputOnly(IInventory parent)
		{
			super(parent, NAME_OUTPUT);
		}

		@Override
		protected int shiftId(int slotId)
		{
			// Every index maps to parent slot 1.
			return 1;
		}

		@Override
		public int func_70302_i_()
		{
			return 1;
		}
	}
}
