// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients
{
	<T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> inputs);

	<T> void setOutput(IIngredientType<T> ingredientType, T output);

	<T> List<List<T>> getInputs(IIngredientType<T> ingredientType);

	<T> List<List<T>> getOutputs(IIngredientType<T> ingredientType);
}
