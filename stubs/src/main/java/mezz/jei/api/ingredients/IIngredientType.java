// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.ingredients;

public interface IIngredientType<T>
{
	Class<? extends T> getIngredientClass();
}
