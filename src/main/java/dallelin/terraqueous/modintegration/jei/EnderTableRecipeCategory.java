/*
 * Defines the ender table's JEI category: a 116 by 34 background cut from the ender table texture,
 * the ender book image as icon, and a localized title. setRecipe places one output slot and two
 * input slots, filling inputs through a crafting grid helper and the output from the first output
 * list. Drawing and tooltips are handed to the wrapper, whose pixel coordinates are laid out
 * against this background.
 */
package dallelin.terraqueous.modintegration.jei;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.gui.ingredient.IGuiIngredientGroup;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.Localization;
import dallelin.terraqueous.client.gui.Textures;

public class EnderTableRecipeCategory implements IRecipeCategory<EnderTableRecipeWrapper>
{
	public static final ResourceLocation ENDERTABLE = new ResourceLocation("terraqueous:endertable");

	/**
	 * Slot 0 is the output; slots 1 and 2 are the enchant and material inputs.
	 */
	private static final int craftOutputSlot = 0;
	private static final int craftInputSlot1 = 1;

	private final IDrawable background;
	private final IDrawable icon;
	private final String localizedName;
	private final ICraftingGridHelper craftingGridHelper;

	public EnderTableRecipeCategory(IGuiHelper guiHelper)
	{
		ResourceLocation location = new ResourceLocation("terraqueous", "textures/item/ender_book.png");
		// Takes the region 116 wide and 34 high starting at x 140, y 0 of the ender table texture.
		background = guiHelper.createDrawable(Textures.ENDERTABLE.get(), 140, 0, 116, 34);
		// Declaring the texture as 16 by 16 makes the 16 by 16 icon span the whole image.
		icon = guiHelper.drawableBuilder(location, 0, 0, 16, 16).setTextureSize(16, 16).build();
		localizedName = Localization.get("block.terraqueous.ender_table");
		// The helper starts numbering inputs at craftInputSlot1, so the two input lists land in
		// slots 1 and 2 and never overwrite the output slot.
		craftingGridHelper = guiHelper.createCraftingGridHelper(craftInputSlot1);
	}

	@Nonnull
	@Override
	public ResourceLocation getUid()
	{
		return ENDERTABLE;
	}

	@Override
	public Class<? extends EnderTableRecipeWrapper> getRecipeClass()
	{
		return EnderTableRecipeWrapper.class;
	}

	@Nonnull
	@Override
	public String getTitle()
	{
		return localizedName;
	}

	@Nonnull
	@Override
	public IDrawable getBackground()
	{
		return background;
	}

	@Override
	public IDrawable getIcon()
	{
		return icon;
	}

	@Override
	public void setIngredients(EnderTableRecipeWrapper wrapper, IIngredients ingredients)
	{
		wrapper.getIngredients(ingredients);
	}

	@Override
	public void setRecipe(IRecipeLayout layout, EnderTableRecipeWrapper wrapper, IIngredients ingredients)
	{
		IGuiIngredientGroup<ItemStack> guiIngredientGroup = layout.getIngredientsGroup(VanillaTypes.ITEM);

		// The output sits at (94, 8) and the two inputs at (0, 4) and (18, 4), one 18-pixel slot
		// apart. Slots must be initialised before setInputs fills them.
		guiIngredientGroup.init(craftOutputSlot, false, 94, 8);
		guiIngredientGroup.init(craftInputSlot1, true, 0, 4);
		guiIngredientGroup.init(craftInputSlot1 + 1, true, 18, 4);
		craftingGridHelper.setInputs(guiIngredientGroup, ingredients.getInputs(VanillaTypes.ITEM));

		IGuiItemStackGroup guiItemStackGroup = layout.getItemStacks();
		// get(0) relies on the wrapper always setting exactly one output.
		guiItemStackGroup.set(craftOutputSlot, ingredients.getOutputs(VanillaTypes.ITEM).get(0));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void draw(EnderTableRecipeWrapper wrapper, MatrixStack matrixStack, double mouseX, double mouseY)
	{
		wrapper.drawInfo(matrixStack, Minecraft.func_71410_x(), mouseX, mouseY);
	}

	@Override
	public List<ITextComponent> getTooltipStrings(EnderTableRecipeWrapper wrapper, double mouseX, double mouseY)
	{
		return wrapper.getTooltipStrings(mouseX, mouseY);
	}
}
