/*
 * A fixed ender table recipe: every cost, the needed enchant power and the tooltip are stored
 * values that ignore the stacks and option passed in. getInput and getResult both gate on offers,
 * so an option that is not offered gets no input pair and an empty result, and the handler skips
 * it. getResult checks only the input item and the material tag; the material count is left to the
 * handler. equals and hashCode let the handler drop a recipe added again with the same values.
 */
package dallelin.terraqueous.api.machines;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tags.ITag;

import org.apache.commons.lang3.tuple.Pair;

/**
 * One input item turned into a fixed output, with an optional material tag taken count at a
 * time. With allOptions false only the first option offers it.
 */
public class SimpleEnderTableRecipe implements IEnderTableRecipe
{
	private final ItemStack output;
	private final ItemStack input;
	@Nullable
	private final ITag<Item> material;
	private final int materialCount;
	private final int expCost;
	private final float ePower;
	private final String tooltip;
	private final boolean allOptions;

	public SimpleEnderTableRecipe(ItemStack output, ItemStack input, @Nullable ITag<Item> material, int materialCount, int expCost, float ePower, String tooltip, boolean allOptions)
	{
		this.output = output;
		this.input = input;
		this.material = material;
		// Without a tag the cost is forced to 0, so the handler neither tests nor counts the
		// material: a null tag with count 4 costs 0.
		this.materialCount = material == null ? 0 : materialCount;
		this.expCost = expCost;
		this.ePower = ePower;
		this.tooltip = tooltip;
		this.allOptions = allOptions;
	}

	private boolean offers(EnumOption option) { return allOptions || option == EnumOption.ONE; }

	@Override
	public Pair<Ingredient, Ingredient> getInput(EnumOption option)
	{
		if (!offers(option)) return null;
		return Pair.of(Ingredient.func_193369_a(input), material == null ? Ingredient.field_193370_a : Ingredient.func_199805_a(material));
	}

	@Override
	public ItemStack getResult(ItemStack enchant, ItemStack materialStack, EnumOption option)
	{
		// The enchant stack is compared to the input only through func_77973_b of both, by
		// reference; its count plays no part here.
		if (!offers(option) || enchant.func_190926_b() || enchant.func_77973_b() != input.func_77973_b()) return ItemStack.field_190927_a;
		if (material != null && (materialStack.func_190926_b() || !material.func_230235_a_(materialStack.func_77973_b()))) return ItemStack.field_190927_a;
		return output.func_77946_l();
	}

	@Override
	public int getExpCost(ItemStack enchant, ItemStack material, EnumOption option) { return expCost; }

	@Override
	public int getMaterialCost(ItemStack enchant, ItemStack material, EnumOption option) { return materialCount; }

	@Override
	public float getEPower(ItemStack enchant, ItemStack material, EnumOption option) { return ePower; }

	@Override
	public String getTooltip(ItemStack enchant, ItemStack material, EnumOption option) { return tooltip; }

	/**
	 * Recipes made from the same values are the same recipe, so the handler keeps one of them.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof SimpleEnderTableRecipe)) return false;
		SimpleEnderTableRecipe recipe = (SimpleEnderTableRecipe) other;
		// The tag is compared by reference, so equal tags held as different objects make two
		// separate recipes.
		return ItemStack.func_77989_b(output, recipe.output) && ItemStack.func_77989_b(input, recipe.input) && material == recipe.material && materialCount == recipe.materialCount
				&& expCost == recipe.expCost && ePower == recipe.ePower && Objects.equals(tooltip, recipe.tooltip) && allOptions == recipe.allOptions;
	}

	@Override
	public int hashCode() { return Objects.hash(output.func_77973_b(), input.func_77973_b(), tooltip); }
}
