// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public interface IGuiIngredientGroup<T>
{
	void init(int slotIndex, boolean input, int xPosition, int yPosition);

	void set(int slotIndex, @Nullable List<T> ingredients);

	Map<Integer, ? extends IGuiIngredient<T>> getGuiIngredients();
}
