// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.registration;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IRecipeRegistration
{
	void addRecipes(Collection<?> recipes, ResourceLocation categoryUid);
}
