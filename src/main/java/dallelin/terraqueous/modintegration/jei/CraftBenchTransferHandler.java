/*
 * Moves a JEI recipe into the craft bench. On an actual transfer it gathers up to nine input items
 * from the recipe layout, in the layout map's iteration order, and sends them with
 * container.field_75152_c to the server in a PacketJeiCraftBench. Returning null tells JEI there
 * is no error, both for the availability check and for the transfer itself.
 */
package dallelin.terraqueous.modintegration.jei;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.ingredient.IGuiIngredient;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketJeiCraftBench;

public class CraftBenchTransferHandler implements IRecipeTransferHandler<ContainerCraftBench>
{
	@Override
	public Class<ContainerCraftBench> getContainerClass()
	{
		return ContainerCraftBench.class;
	}

	@Override
	@Nullable
	public IRecipeTransferError transferRecipe(@Nonnull ContainerCraftBench container, @Nonnull IRecipeLayout recipeLayout, @Nonnull PlayerEntity player, boolean maxTransfer, boolean doTransfer)
	{
		// With doTransfer false JEI only asks whether a transfer is possible, and nothing is sent.
		if (doTransfer)
		{
			Map<Integer, ? extends IGuiIngredient<ItemStack>> input = recipeLayout.getItemStacks().getGuiIngredients();

			int slot = 0;
			List<ItemStack> list = new ArrayList<>();

			for (Map.Entry<Integer, ? extends IGuiIngredient<ItemStack>> entry : input.entrySet())
			{
				IGuiIngredient<ItemStack> ingredient = entry.getValue();

				// Output slots are skipped, and slot stops the gathering once nine inputs (counts
				// 0 to 8) are in the list.
				if ((ingredient != null) && ingredient.isInput() && (slot <= 8))
				{
					Object object = ingredient.getDisplayedIngredient();

					if (object instanceof ItemStack)
					{
						list.add((ItemStack) object);
						slot++;
					}
					else
					{
						// Without a displayed ItemStack it falls back to the first alternative, or
						// to ItemStack.field_190927_a when there is none, so every input still
						// takes exactly one position and the later items keep their places.
						List<ItemStack> all = ingredient.getAllIngredients();
						object = !all.isEmpty() ? all.get(0) : null;
						list.add(object instanceof ItemStack ? (ItemStack) object : ItemStack.field_190927_a);
						slot++;
					}
				}
			}

			NetworkHandler.sendToServer(new PacketJeiCraftBench(container.field_75152_c, list));
		}

		return null;
	}
}
