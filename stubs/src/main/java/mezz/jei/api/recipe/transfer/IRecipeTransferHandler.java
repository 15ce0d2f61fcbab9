// Stand-in for the host's API (JEI): only what the mod calls.
package mezz.jei.api.recipe.transfer;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IRecipeLayout;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;

public interface IRecipeTransferHandler<C extends Container>
{
	Class<C> getContainerClass();

	@Nullable
	IRecipeTransferError transferRecipe(C container, IRecipeLayout recipeLayout, PlayerEntity player, boolean maxTransfer, boolean doTransfer);
}
