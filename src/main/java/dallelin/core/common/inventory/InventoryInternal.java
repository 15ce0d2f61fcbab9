/*
 * Keeps a fixed array of stacks for an owning tile and passes each change on to the owner's
 * changed mark. Every access goes through the slot check, so an out-of-range id gives the empty
 * stack or does nothing. Saving writes only the filled slots, each with its index. Loading clears
 * every slot first and then refills from that list.
 */
package dallelin.core.common.inventory;

import java.util.Arrays;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * A tile entity's own inventory: fixed slots, a stack limit, saved under a name.
 */
public class InventoryInternal implements IInventory, INameable
{
	/**
	 * May be null; then the changed mark is skipped and any player may use the inventory.
	 */
	protected final TileEntity invOwner;
	protected final String name;
	protected final ItemStack[] contents;
	private final int stackLimit;
	private final String displayName;

	public InventoryInternal(TileEntity invOwner, String name, int size, String displayName)
	{
		this(invOwner, name, size, 64, displayName);
	}

	public InventoryInternal(TileEntity invOwner, String name, int size, int stackLimit, String displayName)
	{
		this.invOwner = invOwner;
		this.name = name;
		this.contents = new ItemStack[size];
		this.stackLimit = stackLimit;
		this.displayName = displayName;
		// Slots start as the shared empty stack instead of null, so the loops below can ask each
		// slot directly.
		Arrays.fill(this.contents, ItemStack.field_190927_a);
	}

	/**
	 * The slots themselves, not a copy.
	 */
	public ItemStack[] getContents()
	{
		return contents;
	}

	protected boolean okSlotId(int slotId)
	{
		return slotId >= 0 && slotId < contents.length;
	}

	@Override
	public int func_70302_i_()
	{
		return contents.length;
	}

	@Override
	public boolean func_191420_l()
	{
		for (ItemStack stack : contents) if (!stack.func_190926_b()) return false;
		return true;
	}

	@Override
	public ItemStack func_70301_a(int slotId)
	{
		return okSlotId(slotId) ? contents[slotId] : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int slotId, int amount)
	{
		if (!okSlotId(slotId) || contents[slotId].func_190926_b() || amount <= 0) return ItemStack.field_190927_a;
		ItemStack taken = contents[slotId].func_77979_a(amount);
		// Splitting can leave a stack with count zero, which is replaced by the shared empty
		// stack.
		if (contents[slotId].func_190926_b()) contents[slotId] = ItemStack.field_190927_a;
		func_70296_d();
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slotId)
	{
		if (!okSlotId(slotId)) return ItemStack.field_190927_a;
		ItemStack stack = contents[slotId];
		// Unlike the other changes, this one does not call the changed mark.
		contents[slotId] = ItemStack.field_190927_a;
		return stack;
	}

	@Override
	public void func_70299_a(int slotId, ItemStack stack)
	{
		if (!okSlotId(slotId)) return;
		contents[slotId] = stack;
		// The stored stack object itself is cut to the limit, so the caller's stack changes too:
		// 80 items with a limit of 64 are kept as 64.
		if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
		func_70296_d();
	}

	@Override
	public int func_70297_j_()
	{
		return stackLimit;
	}

	@Override
	public void func_70296_d()
	{
		if (invOwner != null) invOwner.func_70296_d();
	}

	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		if (invOwner == null) return true;
		// The tile must still be the one at its position in its world, and the player must be
		// within 8 blocks of the block's centre (squared distance 64).
		if (invOwner.func_145831_w() == null || invOwner.func_145831_w().func_175625_s(invOwner.func_174877_v()) != invOwner) return false;
		return player.func_70092_e(invOwner.func_174877_v().func_177958_n() + 0.5D, invOwner.func_174877_v().func_177956_o() + 0.5D, invOwner.func_174877_v().func_177952_p() + 0.5D) <= 64D;
	}

	@Override
	public void func_174888_l()
	{
		Arrays.fill(contents, ItemStack.field_190927_a);
		func_70296_d();
	}

	@Override
	public ITextComponent func_200200_C_()
	{
		return new TranslationTextComponent(displayName);
	}

	public void writeToNBT(CompoundNBT nbtTag)
	{
		writeToNBT(nbtTag, name);
	}

	/**
	 * A list of the filled slots, each a stack tag with its "slot".
	 */
	public void writeToNBT(CompoundNBT nbtTag, String key)
	{
		ListNBT list = new ListNBT();
		for (int slotId = 0; slotId < contents.length; slotId++)
		{
			if (contents[slotId].func_190926_b()) continue;
			CompoundNBT entry = new CompoundNBT();
			// The index is stored as a byte and masked with 255 on reading, so ids up to 255 come
			// back unchanged.
			entry.func_74774_a("slot", (byte) slotId);
			list.add(contents[slotId].func_77955_b(entry));
		}
		nbtTag.func_218657_a(key, list);
	}

	public void readFromNBT(CompoundNBT nbtTag)
	{
		readFromNBT(nbtTag, name);
	}

	public void readFromNBT(CompoundNBT nbtTag, String key)
	{
		// A missing key keeps the current contents, while a present list replaces all of them.
		if (!nbtTag.func_74764_b(key)) return;
		Arrays.fill(contents, ItemStack.field_190927_a);
		// Type 10 asks for compound entries only.
		ListNBT list = nbtTag.func_150295_c(key, 10);
		for (int index = 0; index < list.size(); index++)
		{
			CompoundNBT entry = list.func_150305_b(index);
			int slotId = entry.func_74771_c("slot") & 255;
			// Entries whose slot lies outside this inventory's size are dropped.
			if (okSlotId(slotId)) contents[slotId] = ItemStack.func_199557_a(entry);
		}
	}
}
