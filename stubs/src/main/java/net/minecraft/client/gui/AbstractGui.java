// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui
{
	private int blitOffset;

	/** Fills a rectangle with one ARGB color. */
	public static void func_238467_a_(MatrixStack matrixStack, int left, int top, int right, int bottom, int color) {}

	public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color)
	{
		font.func_238405_a_(matrixStack, text, x - font.func_78256_a(text) / 2F, y, color);
	}

	/** Draws a texture area of the bound 256x256 texture. */
	public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {}

	public void func_230926_e_(int offset)
	{
		this.blitOffset = offset;
	}

	public int func_230927_p_()
	{
		return this.blitOffset;
	}
}
