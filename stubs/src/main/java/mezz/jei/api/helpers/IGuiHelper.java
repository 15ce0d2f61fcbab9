// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import net.minecraft.util.ResourceLocation;

public interface IGuiHelper
{
	IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height);

	IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height);

	ICraftingGridHelper createCraftingGridHelper(int craftInputSlot1);
}
