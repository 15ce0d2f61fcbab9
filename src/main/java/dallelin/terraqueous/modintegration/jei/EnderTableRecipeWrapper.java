package dallelin.terraqueous.modintegration.jei;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.terraqueous.client.gui.Textures;

/**
 * One ender table recipe as JEI shows it. Inputs hold two lists, enchant alternatives at count 1
 * and material alternatives at count matCost, beside the result, experience cost and ePower.
 * getIngredients feeds JEI; drawInfo paints the power line and experience cost onto the category
 * background; getTooltipStrings picks text by mouse area; equals compares results by reference,
 * the two costs and both input lists.
 */
public class EnderTableRecipeWrapper
{
	private final ResourceLocation bookshelf = new ResourceLocation("minecraft", "textures/block/bookshelf.png");
	private final ItemStack result;
	private final List<List<ItemStack>> inputs;
	private final int expCost;
	private final int matCost;
	private final float ePower;

	EnderTableRecipeWrapper(ItemStack result, ItemStack[] inputEnchant, ItemStack[] inputMaterial, int expCost, int matCost, float ePower)
	{
		this.result = result;

		inputs = new ArrayList<>();
		// List 0 is the enchant input and list 1 the material; equals reads them by these
		// positions.
		inputs.add(process(inputEnchant, 1));
		inputs.add(process(inputMaterial, matCost));

		this.expCost = expCost;
		this.matCost = matCost;
		this.ePower = ePower;
	}

	/**
	 * Builds one entry per array element in order, applying size to the stack returned by
	 * func_77946_l; an empty array gives an empty list.
	 */
	private List<ItemStack> process(ItemStack[] input, int size)
	{
		List<ItemStack> list = new ArrayList<>();

		for (ItemStack stack : input)
		{
			stack = stack.func_77946_l();
			stack.func_190920_e(size);
			list.add(stack);
		}

		return list;
	}

	public void getIngredients(IIngredients ingredients)
	{
		ingredients.setInputLists(VanillaTypes.ITEM, inputs);
		ingredients.setOutput(VanillaTypes.ITEM, result);
	}

	@SuppressWarnings("deprecation")
	public void drawInfo(MatrixStack matrixStack, @Nonnull Minecraft minecraft, double mouseX, double mouseY)
	{
		FontRenderer font = minecraft.field_71466_p;

		// The multiplier is rounded up, so an ePower of 2.3 shows " @ 3x ". Half its pixel width
		// centres the line on x 45.
		String power = " @ " + (int) Math.ceil(ePower) + "x ";
		int half = font.func_78256_a(power) / 2;

		GuiFunctions.enterDrawTextureStateWithBlend();
		minecraft.func_110434_K().func_110577_a(bookshelf);
		// The bookshelf image goes just right of the text at 45 + half, and the 14 by 8 sprite
		// from u 125 of the ender table texture goes 14 pixels left of it at 45 - half - 14.
		GuiFunctions.drawTextureScaled(matrixStack, 45 + half, 24, 0, 0, 16, 16, 0.5D, 1F, new int[] { 16 });
		minecraft.func_110434_K().func_110577_a(Textures.ENDERTABLE.get());
		GuiFunctions.drawTexture(matrixStack, 45 - half - 14, 24, 125, 0, 14, 8, 0.5F);
		GuiFunctions.exitDrawTextureStateWithBlend();

		font.func_238421_b_(matrixStack, power, 45 - half, 25, 9145227);

		String exp = "" + expCost;
		// The cost is right-aligned to x 54: a 12-pixel-wide string starts at x 42.
		font.func_238405_a_(matrixStack, exp, 54 - font.func_78256_a(exp), 14, 0x80FF20);
	}

	public List<ITextComponent> getTooltipStrings(double mouseX, double mouseY)
	{
		List<ITextComponent> list = new ArrayList<>();

		// The first box covers the experience text, which ends at x 54; the second covers the
		// power line at y 24 to 32.
		if (mouseX >= 36 && mouseX <= 54 && mouseY >= 4 && mouseY <= 22)
			list.add(new StringTextComponent(Localization.get("info.terraqueous.exp")));
		else if (mouseX >= 15 && mouseX <= 75 && mouseY >= 24 && mouseY <= 32)
		{
			// Rounds ePower up to two decimals: 1.234 becomes ceil(123.4) = 124, then 1.24. The
			// value replaces "%1$s" by plain text substitution.
			float ePower = (float) Math.ceil(this.ePower * 100) / 100F;
			list.add(new StringTextComponent(Localization.get("info.terraqueous.visible").replace("%1$s", "" + ePower)));
		}

		return list;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof EnderTableRecipeWrapper))
			return false;
		else
		{
			EnderTableRecipeWrapper other = (EnderTableRecipeWrapper) obj;

			// result is compared by reference and ePower not at all, so two wrappers with equal
			// costs and inputs but distinct result objects differ.
			if (other.result != this.result || other.expCost != this.expCost || other.matCost != this.matCost || other.inputs.size() != this.inputs.size())
				return false;
			else
			{
				List<ItemStack> tEnchant = this.inputs.get(0);
				List<ItemStack> oEnchant = other.inputs.get(0);

				if (tEnchant.size() != oEnchant.size())
					return false;

				for (int index = 0; index < tEnchant.size(); index++)
				{
					// Stacks are paired by position with ItemStack.func_77989_b, so the same
					// alternatives in another order make the wrappers differ.
					if (!ItemStack.func_77989_b(tEnchant.get(index), oEnchant.get(index)))
						return false;
				}

				List<ItemStack> tMaterials = this.inputs.get(1);
				List<ItemStack> oMaterials = other.inputs.get(1);

				if (tMaterials.size() != oMaterials.size())
					return false;

				for (int index = 0; index < tMaterials.size(); index++)
				{
					// Material stacks already carry matCost from process, and matCost was compared
					// above.
					if (!ItemStack.func_77989_b(tMaterials.get(index), oMaterials.get(index)))
						return false;
				}

				return true;
			}
		}
	}
}
