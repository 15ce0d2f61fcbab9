// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.ResourceLocation;

public interface IRecipeTransferRegistration
{
	<C extends Container> void addRecipeTransferHandler(IRecipeTransferHandler<C> recipeTransferHandler, ResourceLocation recipeCategoryUid);
}
