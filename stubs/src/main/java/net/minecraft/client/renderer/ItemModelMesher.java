// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.Collections;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.SimpleBakedModel;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;

public class ItemModelMesher
{
	/** An empty model; block items count as 3D as their block models do. */
	public IBakedModel func_178089_a(ItemStack stack)
	{
		return new SimpleBakedModel(Collections.emptyList(), stack.func_77973_b() instanceof BlockItem, null);
	}
}
