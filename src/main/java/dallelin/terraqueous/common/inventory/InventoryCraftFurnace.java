/*
 * Splits one 17-slot furnace inventory into several slot-remapped views, each wrapped in an item
 * handler that limits which way items may move. Slots 0-2 hold fuel, 3-10 take smeltable items,
 * and 11-16 fail the validity check. Each view picks ranges from this layout through its shiftId
 * mapping; Output, for example, exposes 0-2 and 11-16. The getWrapper methods pair a view with
 * WrapperBasic, WrapperInputs (insert only) or WrapperOutput (extract only). The cloud flag picks
 * layouts that leave out fuel slots 0-2, except for the item inputs, where it only changes the
 * title.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.inventory.InventoryShiftedNamed;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;

public class InventoryCraftFurnace extends InventoryInternal
{
	/**
	 * Each title joins a block name and a section label with ": ", so a view reads as the furnace
	 * name followed by its role.
	 */
	private static final ITextComponent NAME_BASIC       = new TranslationTextComponent("block.terraqueous.craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftbench.basic"));
	private static final ITextComponent NAME_BASIC_CLOUD = new TranslationTextComponent("block.terraqueous.cloud_craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.cloud.basic"));
	private static final ITextComponent NAME_FUEL        = new TranslationTextComponent("block.terraqueous.craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.fuel"));
	private static final ITextComponent NAME_INPUT       = new TranslationTextComponent("block.terraqueous.craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.items"));
	private static final ITextComponent NAME_INPUT_CLOUD = new TranslationTextComponent("block.terraqueous.cloud_craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.items"));
	private static final ITextComponent NAME_OUTPUT_CLOUD= new TranslationTextComponent("block.terraqueous.cloud_craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.cloud.output"));
	private static final ITextComponent NAME_INPUT_ALL   = new TranslationTextComponent("block.terraqueous.craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftfurnace.inputs"));
	private static final ITextComponent NAME_OUTPUT_ALL  = new TranslationTextComponent("block.terraqueous.craftfurnace").func_240702_b_(": ").func_230529_a_(new TranslationTextComponent("gui.terraqueous.craftbench.output"));
	
	/**
	 * Kept so the validity test can ask the tile entity whether a stack smelts.
	 */
	private final TileEntityCraftFurnace craftFurnace;
	
	public InventoryCraftFurnace(final TileEntityCraftFurnace invOwner, final boolean isCloud)
	{
		// Seventeen slots back every view below, and the cloud flag only picks the name key.
		super(invOwner, "internal", 17, isCloud ? "block.terraqueous.cloud_craftfurnace" : "block.terraqueous.craftfurnace");
		this.craftFurnace = invOwner;
	}
	
	public void setContents(ItemStack[] contents)
	{
		// A shorter array is ignored and leaves the contents unchanged; a longer one has its extra
		// entries dropped, since only this.contents.length entries are copied.
		if (contents.length >= this.contents.length)
			System.arraycopy(contents, 0, this.contents, 0, this.contents.length);
	}
	
	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// Slots 0-2 accept anything with a positive Forge burn time, slots 3-10 defer to the tile
		// entity's smelting check, and slots from 11 upward reject every stack.
		if (slotId < 3)
			return ForgeHooks.getBurnTime(stack) > 0;
		return (slotId < 11) ? this.craftFurnace.isSmeltable(stack) : false;
	}
	
	public InvWrapper getWrapperBasic(boolean cloud)
	{
		// Both layouts go through WrapperBasic, which takes insertions and extractions in both
		// directions with its own slot limits.
		return new WrapperBasic(cloud ? new CloudBasic(this) : new Basic(this, false));
	}
	
	public InvWrapper getWrapperInputs()
	{
		return new WrapperInputs(new InputAll(this));
	}
	
	public InvWrapper getWrapperFuel()
	{
		return new WrapperInputs(new InputFuel(this));
	}
	
	public InvWrapper getWrapperItems(boolean cloud)
	{
		return new WrapperInputs(new InputItems(this, cloud));
	}
	
	public InvWrapper getWrapperOutput(boolean cloud)
	{
		return new WrapperOutput(cloud ? new CloudOutput(this) : new Output(this, false));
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
			// Insertion is refused for view slots 9 and up, and the stack comes back untouched;
			// for Basic this closes the output range 11-16, which is view slots 9-14.
			return slot < 9 ? super.insertItem(slot, stack, simulate) : stack;
		}
		
		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// Extraction is allowed from view slots above 10, or from a slot whose current stack
			// fails the view's validity test. Otherwise nothing is returned, so a stack that still
			// passes the test stays in place.
			if (slot > 10 || !this.getInv().func_94041_b(slot, this.getStackInSlot(slot)))
				return super.extractItem(slot, amount, simulate);
			return ItemStack.field_190927_a;
		}
	}
	
	private class WrapperInputs extends WrapperBasic
	{
		private WrapperInputs(IInventory inv)
		{
			super(inv);
		}
		
		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// Extraction is disabled for every slot, while insertion keeps WrapperBasic's limit to
			// view slots 0-8.
			return ItemStack.field_190927_a;
		}
	}
	
	private class WrapperOutput extends WrapperBasic
	{
		private WrapperOutput(IInventory inv)
		{
			super(inv);
		}
		
		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{
			// Every insertion is refused, so output views only give items out.
			return stack;
		}
	}
	
	private static class Basic extends InventoryShiftedNamed
	{
		private Basic(IInventory parent, boolean isCloud)
		{
			super(parent, isCloud ? NAME_BASIC_CLOUD : NAME_BASIC);
		}
		
		@Override
		protected int shiftId(int slotId)
		{
			// View slots 0-8 map straight through and 9-14 map to 11-16, skipping underlying slots
			// 9 and 10; for example view 9 maps to 11 and view 14 to 16.
			return (slotId > 8) ? slotId + 2 : slotId;
		}
		
		@Override
		public int func_70302_i_()
		{
			// Nine pass-through slots plus six shifted ones.
			return 15;
		}
	}
	
	private class CloudBasic extends Basic
	{
		private CloudBasic(IInventory parent)
		{
			super(parent, true);
		}
		
		@Override
		protected int shiftId(int slotId)
		{
			// View slots 0-5 map to 3-8 and 6-11 map to 11-16, leaving out the fuel slots; view 6
			// maps to 11.
			return (slotId > 5) ? (slotId + 5) : slotId + 3;
		}
		
		@Override
		public int func_70302_i_()
		{
			return 12;
		}
	}
	
	private static class InputAll extends InventoryShiftedNamed
	{
		private InputAll(IInventory parent)
		{
			super(parent, NAME_INPUT_ALL);
		}
		
		@Override
		protected int shiftId(int slotId)
		{
			// The identity mapping over nine slots covers fuel slots 0-2 and item slots 3-8.
			return slotId;
		}
		
		@Override
		public int func_70302_i_()
		{
			return 9;
		}
	}
	
	private static class InputFuel extends InventoryShiftedNamed
	{
		private InputFuel(IInventory parent)
		{
			super(parent, NAME_FUEL);
		}
		
		@Override
		protected int shiftId(int slotId)
		{
			// Covers only the fuel slots 0-2, unshifted.
			return slotId;
		}
		
		@Override
		public int func_70302_i_()
		{
			return 3;
		}
	}
	
	private static class InputItems extends InventoryShiftedNamed
	{
		private InputItems(IInventory parent, boolean isCloud)
		{
			super(parent, isCloud ? NAME_INPUT_CLOUD : NAME_INPUT);
		}
		
		@Override
		protected int shiftId(int slotId)
		{
			// View slots 0-5 map to 3-8, and the cloud flag only changes the title.
			return slotId + 3;
		}
		
		@Override
		public int func_70302_i_()
		{
			return 6;
		}
	}
	
	private static class Output extends InventoryShiftedNamed
	{
		private Output(IInventory parent, boolean isCloud)
		{
			super(parent, isCloud ? NAME_OUTPUT_CLOUD : NAME_OUTPUT_ALL);
		}
		
		@Override
		protected int shiftId(int slotId)
		{
			// View slots 0-2 pass through to the fuel slots and 3-8 map to 11-16; view 3 maps to
			// 11.
			return (slotId > 2) ? slotId + 8 : slotId;
		}
		
		@Override
		public int func_70302_i_()
		{
			return 9;
		}
	}
	
	private class CloudOutput extends Output
	{
		private CloudOutput(IInventory parent)
		{
			super(parent, true);
		}
		
		@Override
		protected int shiftId(int slotId)
		{
			// View slots 0-5 map only to output slots 11-16.
			return slotId + 11;
		}
		
		@Override
		public int func_70302_i_()
		{
			return 6;
		}
	}
}
