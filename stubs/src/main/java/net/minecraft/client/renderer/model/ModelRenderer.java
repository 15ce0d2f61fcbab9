// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

/**
 * Counts added boxes and, when shown, feeds the builder 24 vertices per box.
 */
public class ModelRenderer
{
	public float field_78800_c;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78806_j = true;
	/** Boxes added; each is drawn as 6 faces of 4 vertices. */
	private int cubes;

	public ModelRenderer(Model model)
	{
	}

	public ModelRenderer(Model model, int textureOffsetX, int textureOffsetY)
	{
		this.func_78784_a(textureOffsetX, textureOffsetY);
	}

	public ModelRenderer(int textureWidth, int textureHeight, int textureOffsetX, int textureOffsetY)
	{
		this.func_78784_a(textureOffsetX, textureOffsetY);
	}

	public ModelRenderer func_78784_a(int x, int y)
	{
		return this;
	}

	public ModelRenderer func_78787_b(int width, int height)
	{
		return this;
	}

	public ModelRenderer func_228300_a_(float x, float y, float z, float width, float height, float depth)
	{
		this.cubes++;
		return this;
	}

	/**
	 * Only x is stored, unlike the real part, which sets all three pivot coordinates.
	 */
	public void func_78793_a(float x, float y, float z)
	{
		this.field_78800_c = x;
	}

	public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay)
	{
		this.func_228309_a_(matrixStack, buffer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	/** Hands the builder 24 vertices per box when shown; positions are not computed. */
	public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha)
	{
		if (!this.field_78806_j) return;
		for (int vertex = 0; vertex < this.cubes * 24; vertex++) buffer.func_227888_a_(matrixStack.func_227866_c_().func_227870_a_(), 0F, 0F, 0F).func_227885_a_(red, green, blue, alpha).func_181675_d();
	}
}
