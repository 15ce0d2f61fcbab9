// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * The one-slot result of a crafting grid.
 */
public class CraftResultInventory implements IInventory
{
	private ItemStack result = ItemStack.field_190927_a;

	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return this.result;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = this.result;
		this.result = ItemStack.field_190927_a;
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.result = stack;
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

	/**
	 * Whether the player may use the recipe: the stand-in has no recipe book limits.
	 */
	public boolean func_201561_a(World world, ServerPlayerEntity player, IRecipe<?> recipe)
	{
		return true;
	}
}
