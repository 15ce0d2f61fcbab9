// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import javax.annotation.Nullable;

public interface IGuiIngredient<T>
{
	@Nullable
	T getDisplayedIngredient();

	List<T> getAllIngredients();

	boolean isInput();
}
