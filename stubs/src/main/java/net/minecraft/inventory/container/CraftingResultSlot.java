// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * The result of a crafting grid: taking it uses up one of each ingredient, leaving what the
 * recipe leaves behind (buckets...).
 */
public class CraftingResultSlot extends Slot
{
	private final CraftingInventory craftMatrix;

	public CraftingResultSlot(PlayerEntity player, CraftingInventory craftMatrix, IInventory result, int index, int x, int y)
	{
		super(result, index, x, y);
		this.craftMatrix = craftMatrix;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}

	@Override
	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
	{
		// Unlike Minecraft, it does not first call func_75208_c, so taking a result brings no
		// crafting statistics, recipe unlocks or crafting events; it only uses up the grid.
		World world = player.field_70170_p;
		ICraftingRecipe recipe = world.func_199532_z().func_215371_a(IRecipeType.field_222149_a, this.craftMatrix, world).orElse(null);
		NonNullList<ItemStack> remaining = recipe != null ? recipe.func_179532_b(this.craftMatrix) : NonNullList.func_191197_a(this.craftMatrix.func_70302_i_(), ItemStack.field_190927_a);

		for (int i = 0; i < remaining.size(); i++)
		{
			ItemStack inGrid = this.craftMatrix.func_70301_a(i);
			ItemStack rest = remaining.get(i);

			if (!inGrid.func_190926_b())
			{
				this.craftMatrix.func_70298_a(i, 1);
				inGrid = this.craftMatrix.func_70301_a(i);
			}

			if (rest.func_190926_b()) continue;

			if (inGrid.func_190926_b()) this.craftMatrix.func_70299_a(i, rest);
			else if (ItemStack.func_179545_c(inGrid, rest) && ItemStack.func_77970_a(inGrid, rest))
			{
				rest.func_190917_f(inGrid.func_190916_E());
				this.craftMatrix.func_70299_a(i, rest);
			}
			else if (!player.field_71071_by.func_70441_a(rest)) InventoryHelper.func_180173_a(world, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), rest);
		}

		return stack;
	}
}
