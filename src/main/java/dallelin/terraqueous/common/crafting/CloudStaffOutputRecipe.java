/*
 * Defines a special crafting recipe that matches a grid holding one ItemCloudStaff and nothing
 * else. Its output is blocks drawn from that staff through ItemCloudStaff.extractBlocks.
 */
package dallelin.terraqueous.common.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemCloudStaff;

public class CloudStaffOutputRecipe extends SpecialRecipe
{
	public CloudStaffOutputRecipe(ResourceLocation idIn) { super(idIn); }

	/** Returns true if the passed inventory matches this recipe */
	public boolean matches(CraftingInventory inventory, World world)
	{
		ItemStack staff = ItemStack.field_190927_a;

		for (int index = 0; index < inventory.func_70302_i_(); index++)
		{
			ItemStack invStack = inventory.func_70301_a(index);

			if (!invStack.func_190926_b())
			{
				// A second non-empty stack of any kind, or any stack that is not a Cloud Staff,
				// rejects the grid at once, so the staff must be alone.
				if (!staff.func_190926_b() || !(invStack.func_77973_b() instanceof ItemCloudStaff)) return false;
				else staff = invStack; // Get the Cloud Staff
			}
		}

		// The staff must report at least one stored block, so a staff holding none leaves the grid
		// unmatched.
		return ItemCloudStaff.getBlockCount(staff) >= 1.0;
	}

	/** Extracts up to 8 blocks from the first Cloud Staff found */
	public ItemStack getCraftingResult(CraftingInventory inventory)
	{
		ItemStack staff = ItemStack.field_190927_a;

		for (int index = 0; index < inventory.func_70302_i_(); index++)
		{
			ItemStack invStack = inventory.func_70301_a(index);

			if (!invStack.func_190926_b() && staff.func_190926_b() && invStack.func_77973_b() instanceof ItemCloudStaff)
			{
				staff = invStack;
				break;
			}
		}

		return staff.func_190926_b() ? ItemStack.field_190927_a : ItemCloudStaff.extractBlocks(staff, 8, false);
	}

	@Override
	public boolean func_194133_a(int width, int height) { return width * height >= 1; }

	@Override
	public IRecipeSerializer<?> func_199559_b() { return Values.RecipeSerializer.CLOUD_STAFF_OUTPUT; }

	/**
	 * These two methods forward the grid to getCraftingResult and matches, which hold the logic.
	 */
	public ItemStack func_77572_b(CraftingInventory inventoryCrafting) { return getCraftingResult((CraftingInventory)inventoryCrafting); }

	public boolean func_77569_a(CraftingInventory inventory, World world) { return matches((CraftingInventory)inventory, world); }
}
