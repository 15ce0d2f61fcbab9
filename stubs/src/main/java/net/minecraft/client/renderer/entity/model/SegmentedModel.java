// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Draws each part from the parts list in turn with the same light, overlay and colour.
 */
public abstract class SegmentedModel<E extends Entity> extends EntityModel<E>
{
	public abstract Iterable<ModelRenderer> func_225601_a_();

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha)
	{
		for (ModelRenderer part : this.func_225601_a_()) part.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
	}
}
