/*
 * Turns the ender table recipes into JEI display entries. For each recipe it tries all three
 * EnumOption values, asks the recipe for a result and costs using the first alternative of each
 * input ingredient, and keeps the entry only when the result is not func_190926_b. An exception in
 * one recipe drops that recipe's remaining options, but the loop goes on with the next recipe.
 */
package dallelin.terraqueous.modintegration.jei;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.IEnderTableRecipe;
import dallelin.terraqueous.api.machines.IEnderTableRecipe.EnumOption;

public class EnderTableHandlers
{
	public static List<EnderTableRecipeWrapper> buildRecipeList()
	{
		List<EnderTableRecipeWrapper> list = new ArrayList<>();

		for (IEnderTableRecipe recipe : EnderTableRecipeHandler.INSTANCE.getTableRecipes())
		{
			try
			{
				// EnumOption.byIndex is asked for indexes 0, 1 and 2 in turn.
				for (int index = 0; index < 3; index++)
				{
					EnumOption option = EnumOption.byIndex(index);
					Pair<Ingredient, Ingredient> inputs = recipe.getInput(option);

					if (inputs != null && inputs.getLeft() != null && inputs.getRight() != null)
					{
						ItemStack[] inputEnchant = inputs.getLeft().func_193365_a();

						if (inputEnchant != null && inputEnchant.length != 0)
						{
							ItemStack enchantStack = inputEnchant[0];

							if (!enchantStack.func_190926_b())
							{
								ItemStack[] inputMaterial = inputs.getRight().func_193365_a();
								// A material ingredient with no alternatives is queried as
								// ItemStack.field_190927_a, so recipes that need no material still
								// produce a result.
								ItemStack materialStack = inputMaterial == null || inputMaterial.length == 0 ? ItemStack.field_190927_a : inputMaterial[0];

								ItemStack result = recipe.getResult(enchantStack, materialStack, option);

								if (!result.func_190926_b())
								{
									int expCost = recipe.getExpCost(enchantStack, materialStack, option);
									int matCost = recipe.getMaterialCost(enchantStack, materialStack, option);
									float ePower = recipe.getEPower(enchantStack, materialStack, option);
									// Costs come from the first alternatives, but the wrapper
									// receives the full arrays so JEI can cycle through every
									// accepted item.
									list.add(new EnderTableRecipeWrapper(result, inputEnchant, inputMaterial, expCost, matCost, ePower));
								}
							}
						}
					}
				}
			}
			catch (Exception e) {} // Do nothing
		}

		return list;
	}
}
