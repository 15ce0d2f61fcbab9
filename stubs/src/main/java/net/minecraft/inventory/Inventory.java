// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory
{
	private final NonNullList<ItemStack> items;

	public Inventory(int size)
	{
		this.items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
	}

	public Inventory(ItemStack... stacks)
	{
		this(stacks.length);
		for (int i = 0; i < stacks.length; i++) this.items.set(i, stacks[i]);
	}

	@Override
	public int func_70302_i_()
	{
		return this.items.size();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < this.items.size() ? this.items.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = count > 0 && !this.func_70301_a(index).func_190926_b() ? this.func_70301_a(index).func_77979_a(count) : ItemStack.field_190927_a;
		if (!stack.func_190926_b()) this.func_70296_d();
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.items.set(index, stack);
		if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) stack.func_190920_e(this.func_70297_j_());
		this.func_70296_d();
	}

	/**
	 * Empty here; Minecraft's Inventory calls its registered change listeners, which this stub
	 * does not keep.
	 */
	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		return true;
	}
}
