/*
 * A 30-slot craft bench inventory. Slot 0 holds the craft result, slots 1–27 hold storage and are
 * the only ones valid for placement, and slots 28–29 receive crafted items that don't fit the
 * taker's request. Taking from slot 0 runs a craft on the owning tile instead of removing the
 * stored stack. Three views are offered: basic covers all 30 slots, output maps 0, 1, 2 onto
 * parent slots 0, 28, 29, and storage maps 0–26 onto parent slots 1–27. Each view is wrapped in an
 * item handler with its own insert and extract rules.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.inventory.InventoryShiftedNamed;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;

public class InventoryCraftBench extends InventoryInternal
{
	private static final ITextComponent NAME_BASIC = new TranslationTextComponent("block.terraqueous.craftbench").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftbench.basic"));
	private static final ITextComponent NAME_OUTPUT = new TranslationTextComponent("block.terraqueous.craftbench").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftbench.output"));
	private static final ITextComponent NAME_STORAGE = new TranslationTextComponent("block.terraqueous.craftbench").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftbench.storage"));

	private final TileEntityCraftBench craftBench;

	public InventoryCraftBench(TileEntityCraftBench invOwner, boolean isCloud)
	{
		// The cloud variant differs only in its name key; the layout stays at 30 slots.
		super(invOwner, "internal", 30, isCloud ? "block.terraqueous.cloud_craftbench" : "block.terraqueous.craftbench");
		this.craftBench = invOwner;
	}

	public void setContents(ItemStack[] contents)
	{
		// A shorter array is ignored entirely, and entries past index 29 are dropped; stack
		// references are copied, not the stacks.
		if (contents.length >= this.contents.length) System.arraycopy(contents, 0, this.contents, 0, this.contents.length);
	}

	@Override
	public ItemStack func_70298_a(int slotId, int amount)
	{
		// Slot 0 is handled here only when it shows a result; every other slot uses the plain
		// removal below.
		if (slotId == 0 && !this.contents[0].func_190926_b())
		{
			// A craft runs only when both overflow slots are empty and the tile allows crafting.
			if (this.contents[28].func_190926_b() && this.contents[29].func_190926_b()
			 && this.craftBench.canCraft())
			{
				// Passes a copy of the slot 0 result, so the stored stack itself isn't handed to
				// the craft.
				ItemStack crafted = this.craftBench.doCraft(null, this.contents[0].func_77946_l());
				if (crafted.func_190926_b()) return ItemStack.field_190927_a;

				// If the whole craft fits the request, it is returned as is.
				if (crafted.func_190916_E() <= amount) return crafted;

				byte outputSlot = this.craftBench.getOutputSlot(new ItemStack[] { this.contents[28], this.contents[29] }, this.func_70301_a(0), false);

				if (outputSlot > -1)
				{
					// Example: crafted 4, amount 1: one item is split off and returned, and the
					// other 3 go to slot 28 or 29 according to `getOutputSlot`.
					ItemStack rtn = crafted.func_77979_a(amount);

					if (!this.contents[outputSlot + 28].func_190926_b())
					{
						this.contents[outputSlot + 28].func_190917_f(crafted.func_190916_E());
					}
					else
					{
						this.contents[outputSlot + 28] = crafted;
					}

					return rtn;
				}
			}

			// Slot 0 never falls through to the default removal, even when no craft runs.
			return ItemStack.field_190927_a;
		}

		return super.func_70298_a(slotId, amount);
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// Only storage slots 1–27 accept stacks.
		return slotId > 0 && slotId < 28;
	}

	public InvWrapper getWrapperBasic()
	{
		return new WrapperBasic(new InventoryBasic(this));
	}

	public InvWrapper getWrapperOutput()
	{
		return new WrapperOutput(new InventoryOutput(this));
	}

	public InvWrapper getWrapperStorage()
	{
		return new InvWrapper(new InventoryStorage(this));
	}

	/**
	 * Declared non-static because the extract rule calls `canCraft` on the enclosing bench.
	 */
	private class WrapperBasic extends InvWrapper
	{
		private WrapperBasic(IInventory inv)
		{
			super(inv);
		}

		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{
			return slot > 0 && slot < 28 ? super.insertItem(slot, stack, simulate) : stack;
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// Slot 0 extraction runs only when a result shows, both overflow slots are empty and
			// the bench can craft; slots 28–29 extract freely.
			if (slot == 0)
			{
				if (!this.getInv().func_70301_a(0).func_190926_b()
				 && this.getInv().func_70301_a(28).func_190926_b()
				 && this.getInv().func_70301_a(29).func_190926_b())
				{
					return craftBench.canCraft() ? super.extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
				}
			}
			else if (slot == 28 || slot == 29)
			{
				return super.extractItem(slot, amount, simulate);
			}

			return ItemStack.field_190927_a;
		}

		// Plain InvWrapper extraction, skipping the slot checks above
		ItemStack super_extractItem(int slot, int amount, boolean simulate)
		{
			return super.extractItem(slot, amount, simulate);
		}
	}

	/**
	 * Used over the three-slot output view, where parent slots 28 and 29 appear as slots 1 and 2.
	 */
	private class WrapperOutput extends WrapperBasic
	{
		private WrapperOutput(IInventory inv)
		{
			super(inv);
		}

		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{
			return stack;
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			if (slot == 0)
			{
				// Repeats the basic rule with view slots 1 and 2 standing for parent slots 28 and
				// 29.
				if (!this.getInv().func_70301_a(0).func_190926_b()
				 && this.getInv().func_70301_a(1).func_190926_b()
				 && this.getInv().func_70301_a(2).func_190926_b())
				{
					// Calls `super_extractItem` so the extraction skips the basic wrapper's slot
					// checks, which expect parent indices 28–29 that don't exist in this
					// three-slot view.
					return craftBench.canCraft() ? super.super_extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
				}
			}
			else if (slot < 3)
			{
				return super.super_extractItem(slot, amount, simulate);
			}

			return ItemStack.field_190927_a;
		}
	}

	private static class InventoryBasic extends InventoryShiftedNamed
	{
		private InventoryBasic(IInventory parent)
		{
			super(parent, NAME_BASIC);
		}

		@Override
		protected int shiftId(int slotId)
		{
			return slotId;
		}

		@Override
		public int func_70302_i_()
		{
			// Exposes the parent's full size, 30, with no index shift.
			return this.parent.func_70302_i_();
		}
	}

	private static class InventoryOutput extends InventoryShiftedNamed
	{
		private InventoryOutput(IInventory parent)
		{
			super(parent, NAME_OUTPUT);
		}

		@Override
		protected int shiftId(int slotId)
		{
			// Maps 0 to 0, 1 to 28 and 2 to 29.
			return slotId == 0 ? 0 : slotId + 27;
		}

		@Override
		public int func_70302_i_()
		{
			return 3;
		}
	}

	private static class InventoryStorage extends InventoryShiftedNamed
	{
		private InventoryStorage(IInventory parent)
		{
			super(parent, NAME_STORAGE);
		}

		@Override
		protected int shiftId(int slotId)
		{
			// Maps view slots 0–26 onto parent slots 1–27, so the result slot and overflow slots
			// are unreachable through this view.
			return slotId + 1;
		}

		@Override
		public int func_70302_i_()
		{
			return 27;
		}
	}
}
