// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.gui.ingredient;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack>
{

}
