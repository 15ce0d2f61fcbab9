// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.gui;

import mezz.jei.api.gui.ingredient.IGuiIngredientGroup;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.ingredients.IIngredientType;

public interface IRecipeLayout
{
	IGuiItemStackGroup getItemStacks();

	<T> IGuiIngredientGroup<T> getIngredientsGroup(IIngredientType<T> ingredientType);
}
