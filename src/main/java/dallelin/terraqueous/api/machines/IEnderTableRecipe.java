package dallelin.terraqueous.api.machines;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A recipe of the ender table. Each of the three options of the table may offer it. The result
 * does not look at the material count; the handler checks the count before enchanting.
 */
public interface IEnderTableRecipe
{
	public enum EnumOption
	{
		ONE, TWO, THREE;

		/**
		 * Out of range gives ONE.
		 */
		public static EnumOption byIndex(int index)
		{
			EnumOption[] options = values();
			return index >= 0 && index < options.length ? options[index] : ONE;
		}
	}

	/**
	 * Left is the stack to enchant, right the material (Ingredient.field_193370_a when none is
	 * taken). Null when this option does not offer the recipe.
	 */
	Pair<Ingredient, Ingredient> getInput(EnumOption option);

	/**
	 * An empty stack when the inputs do not fit.
	 */
	ItemStack getResult(ItemStack enchant, ItemStack material, EnumOption option);

	int getExpCost(ItemStack enchant, ItemStack material, EnumOption option);

	int getMaterialCost(ItemStack enchant, ItemStack material, EnumOption option);

	/**
	 * The least enchant power around the table that the recipe needs.
	 */
	float getEPower(ItemStack enchant, ItemStack material, EnumOption option);

	/**
	 * Translation key of the option's tooltip.
	 */
	String getTooltip(ItemStack enchant, ItemStack material, EnumOption option);

	/**
	 * Called after the result went into the table.
	 */
	default void onEnchanted(ItemStack result, ItemStack material, float ePower, EnumOption option, World world) { }
}
