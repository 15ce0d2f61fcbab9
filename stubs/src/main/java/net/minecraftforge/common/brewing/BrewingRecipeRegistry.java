// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class BrewingRecipeRegistry
{
	private static final List<BrewingRecipe> recipes = new ArrayList<>();

	public static boolean addRecipe(BrewingRecipe recipe) { return recipes.add(recipe); }

	/** The first recipe's result for this bottle and reagent, or empty. */
	public static ItemStack getOutput(ItemStack input, ItemStack ingredient)
	{
		if (input.func_190926_b() || input.func_190916_E() != 1 || ingredient.func_190926_b()) return ItemStack.field_190927_a;
		for (BrewingRecipe recipe : recipes)
		{
			ItemStack output = recipe.getOutput(input, ingredient);
			if (!output.func_190926_b()) return output;
		}
		return ItemStack.field_190927_a;
	}
}
