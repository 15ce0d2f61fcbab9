// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextProperties;

public class FontRenderer
{
	/** Width in pixels: 6 per character, formatting codes take none. */
	public int func_78256_a(String text)
	{
		return text == null ? 0 : text.replaceAll("\u00A7.", "").length() * 6;
	}

	public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color)
	{
		return (int) x + this.func_78256_a(text) + 1;
	}

	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color)
	{
		return (int) x + this.func_78256_a(text);
	}

	public int func_228079_a_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, IRenderTypeBuffer buffer, boolean seeThrough, int background, int light)
	{
		return (int) x + this.func_78256_a(text);
	}

	/** Draws text wrapped at the width. */
	public void func_238418_a_(ITextProperties text, int x, int y, int width, int color) {}
}
