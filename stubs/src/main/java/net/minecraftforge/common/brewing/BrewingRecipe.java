// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class BrewingRecipe
{
	private final Ingredient input, ingredient;
	private final ItemStack output;

	public BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output)
	{
		this.input = input;
		this.ingredient = ingredient;
		this.output = output;
	}

	public boolean isInput(ItemStack stack) { return input.test(stack); }

	public boolean isIngredient(ItemStack stack) { return ingredient.test(stack); }

	public ItemStack getOutput(ItemStack input, ItemStack ingredient)
	{
		return isInput(input) && isIngredient(ingredient) ? output.func_77946_l() : ItemStack.field_190927_a;
	}
}
