package dallelin.terraqueous.modintegration.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.util.ResourceLocation;

/**
 * Found by JEI through its annotation: adds the ender table category with its recipes, and lets
 * crafting recipes be moved into the craft bench grid.
 */
@JeiPlugin
public class JEIPlugin implements IModPlugin
{
	private static final ResourceLocation UID = new ResourceLocation("terraqueous", "jei_plugin");

	@Override
	public ResourceLocation getPluginUid()
	{
		return UID;
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration)
	{
		registration.addRecipeCategories(new EnderTableRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration)
	{
		registration.addRecipes(EnderTableHandlers.buildRecipeList(), EnderTableRecipeCategory.ENDERTABLE);
	}

	@Override
	public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration)
	{
		registration.addRecipeTransferHandler(new CraftBenchTransferHandler(), VanillaRecipeCategoryUid.CRAFTING);
	}
}
