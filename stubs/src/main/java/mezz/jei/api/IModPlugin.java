// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.util.ResourceLocation;

public interface IModPlugin
{
	ResourceLocation getPluginUid();

	default void registerCategories(IRecipeCategoryRegistration registration)
	{
	}

	default void registerRecipes(IRecipeRegistration registration)
	{
	}

	default void registerRecipeTransferHandlers(IRecipeTransferRegistration registration)
	{
	}
}
