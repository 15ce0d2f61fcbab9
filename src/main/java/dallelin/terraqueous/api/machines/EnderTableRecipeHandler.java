package dallelin.terraqueous.api.machines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.terraqueous.api.machines.IEnderTableRecipe.EnumOption;

/**
 * Holds the ender table recipes. The first added recipe that fits an option wins it. Every
 * method taking a recipe accepts null and then answers as for no recipe.
 */
public class EnderTableRecipeHandler
{
	public static final EnderTableRecipeHandler INSTANCE = new EnderTableRecipeHandler();

	private final List<IEnderTableRecipe> recipes = new ArrayList<>();

	/**
	 * The recipe found for each option, null where none fits.
	 */
	public static class RecipeSet
	{
		private final IEnderTableRecipe[] recipes = new IEnderTableRecipe[EnumOption.values().length];

		@Nullable
		public IEnderTableRecipe get(int index) { return index >= 0 && index < recipes.length ? recipes[index] : null; }
	}

	public void addEnderTableRecipe(IEnderTableRecipe recipe)
	{
		// Recipes are loaded again on every tag update: an equal recipe is kept only once.
		if (recipe != null && !recipes.contains(recipe)) recipes.add(recipe);
	}

	public List<IEnderTableRecipe> getTableRecipes() { return Collections.unmodifiableList(recipes); }

	public RecipeSet getRecipes(ItemStack enchant, ItemStack material, float ePower, World world)
	{
		RecipeSet set = new RecipeSet();
		for (EnumOption option : EnumOption.values())
			set.recipes[option.ordinal()] = getRecipe(enchant, material, ePower, option, world);
		return set;
	}

	/**
	 * The stack to enchant must fit the left input, the material the right one when the recipe
	 * takes material, and the enchant power must reach the recipe's.
	 */
	@Nullable
	public IEnderTableRecipe getRecipe(ItemStack enchant, ItemStack material, float ePower, EnumOption option, World world)
	{
		if (enchant.func_190926_b()) return null;

		for (IEnderTableRecipe recipe : recipes)
		{
			Pair<Ingredient, Ingredient> input = recipe.getInput(option);
			if (input == null || input.getLeft() == null || !input.getLeft().test(enchant)) continue;
			if (recipe.getMaterialCost(enchant, material, option) > 0 && (input.getRight() == null || !input.getRight().test(material))) continue;
			if (ePower < recipe.getEPower(enchant, material, option)) continue;
			if (!recipe.getResult(enchant, material, option).func_190926_b()) return recipe;
		}

		return null;
	}

	public boolean hasAnyEnchantResult(RecipeSet recipes, ItemStack enchant, ItemStack material)
	{
		for (EnumOption option : EnumOption.values())
			if (recipes.get(option.ordinal()) != null) return true;
		return false;
	}

	public int getExpCost(@Nullable IEnderTableRecipe recipe, ItemStack enchant, ItemStack material, EnumOption option)
	{
		return recipe == null ? 0 : recipe.getExpCost(enchant, material, option);
	}

	public int getMaterialCost(@Nullable IEnderTableRecipe recipe, ItemStack enchant, ItemStack material, EnumOption option)
	{
		return recipe == null ? 0 : recipe.getMaterialCost(enchant, material, option);
	}

	public String getTooltip(@Nullable IEnderTableRecipe recipe, ItemStack enchant, ItemStack material, EnumOption option)
	{
		return recipe == null ? "" : recipe.getTooltip(enchant, material, option);
	}

	/**
	 * Empty unless the recipe gives a result and the material stack holds its cost.
	 */
	public ItemStack getEnchantResult(@Nullable IEnderTableRecipe recipe, ItemStack enchant, ItemStack material, EnumOption option)
	{
		if (recipe == null) return ItemStack.field_190927_a;
		int cost = recipe.getMaterialCost(enchant, material, option);
		if (cost > 0 && material.func_190916_E() < cost) return ItemStack.field_190927_a;
		return recipe.getResult(enchant, material, option);
	}

	public void doneEnchant(@Nullable IEnderTableRecipe recipe, ItemStack result, ItemStack material, float ePower, EnumOption option, World world)
	{
		if (recipe != null) recipe.onEnchanted(result, material, ePower, option, world);
	}
}
