// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemRenderer
{
	public float field_77023_b;
	private final ItemModelMesher mesher = new ItemModelMesher();
	/** Items drawn so far; nothing is drawn. */
	public int rendered;

	public ItemModelMesher func_175037_a()
	{
		return this.mesher;
	}

	public void func_175042_a(ItemStack stack, int x, int y)
	{
		this.rendered++;
	}

	public void func_180450_b(ItemStack stack, int x, int y)
	{
		this.rendered++;
	}

	public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transform, int light, int overlay, MatrixStack matrixStack, IRenderTypeBuffer buffer)
	{
		this.rendered++;
	}
}
