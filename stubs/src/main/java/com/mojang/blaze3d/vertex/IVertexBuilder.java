// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder
{
	IVertexBuilder func_225582_a_(double x, double y, double z);

	IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);

	IVertexBuilder func_225583_a_(float u, float v);

	void func_181675_d();

	/**
	 * Ignores the matrix; the game transforms the position by it.
	 */
	default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z)
	{
		return this.func_225582_a_(x, y, z);
	}

	default IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha)
	{
		return this.func_225586_a_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
	}
}
