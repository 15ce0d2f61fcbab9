// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * One place of an inventory as a container shows it.
 */
public class Slot
{
	private final int slotIndex;
	public final IInventory field_75224_c;
	public int field_75222_d;
	public final int field_75223_e;
	public final int field_75221_f;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.field_75224_c = inventory;
		this.slotIndex = index;
		this.field_75223_e = x;
		this.field_75221_f = y;
	}

	/**
	 * After a shift-click moved part of newStack away: the moved amount counts as made here.
	 */
	public void func_75220_a(ItemStack oldStack, ItemStack newStack)
	{
		int amount = newStack.func_190916_E() - oldStack.func_190916_E();
		if (amount > 0) this.func_75210_a(newStack, amount);
	}

	protected void func_75210_a(ItemStack stack, int amount)
	{
	}

	protected void func_75208_c(ItemStack stack)
	{
	}

	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
	{
		this.func_75218_e();
		return stack;
	}

	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	public ItemStack func_75211_c()
	{
		return this.field_75224_c.func_70301_a(this.slotIndex);
	}

	public boolean func_75216_d()
	{
		return !this.func_75211_c().func_190926_b();
	}

	public void func_75215_d(ItemStack stack)
	{
		this.field_75224_c.func_70299_a(this.slotIndex, stack);
		this.func_75218_e();
	}

	public void func_75218_e()
	{
		this.field_75224_c.func_70296_d();
	}

	public int func_75219_a()
	{
		return this.field_75224_c.func_70297_j_();
	}

	public int func_178170_b(ItemStack stack)
	{
		return Math.min(this.func_75219_a(), stack.func_77976_d());
	}

	public ItemStack func_75209_a(int amount)
	{
		return this.field_75224_c.func_70298_a(this.slotIndex, amount);
	}

	public boolean func_82869_a(PlayerEntity player)
	{
		return true;
	}

	public int getSlotIndex()
	{
		return this.slotIndex;
	}
}
