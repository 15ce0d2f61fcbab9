// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * The crafting grid: every change tells the container, which recomputes the result.
 */
public class CraftingInventory implements IInventory
{
	private final NonNullList<ItemStack> stackList;
	private final int width;
	private final int height;
	private final Container container;

	public CraftingInventory(Container container, int width, int height)
	{
		this.stackList = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
		this.container = container;
		this.width = width;
		this.height = height;
	}

	@Override
	public int func_70302_i_()
	{
		return this.stackList.size();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		// A negative index also gives the empty stack here; Minecraft's CraftingInventory checks
		// only the upper bound, so a negative index throws there.
		return index >= 0 && index < this.func_70302_i_() ? this.stackList.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = count > 0 && !this.func_70301_a(index).func_190926_b() ? this.func_70301_a(index).func_77979_a(count) : ItemStack.field_190927_a;
		if (!stack.func_190926_b()) this.container.func_75130_a(this);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.stackList.set(index, stack);
		this.container.func_75130_a(this);
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		return true;
	}

	public int func_174923_h()
	{
		return this.height;
	}

	public int func_174922_i()
	{
		return this.width;
	}
}
