// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.gui.ingredient;

import java.util.List;

public interface ICraftingGridHelper
{
	<T> void setInputs(IGuiIngredientGroup<T> ingredientGroup, List<List<T>> inputs);
}
