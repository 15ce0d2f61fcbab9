package dallelin.core.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen drawing helpers. Positions are screen pixels, texture offsets are texels of the bound
 * texture, which is 256x256 unless a size is given.
 */
@OnlyIn(Dist.CLIENT)
public class GuiFunctions
{
	public static void enterDrawTextureStateWithBlend()
	{
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
	}

	public static void exitDrawTextureStateWithBlend()
	{
		RenderSystem.disableBlend();
	}

	/** Undoes the lighting and depth state that item rendering leaves behind. */
	public static void exitRenderItemState()
	{
		RenderHelper.func_74518_a();
		RenderSystem.disableDepthTest();
	}

	/**
	 * Fills a rectangle with one color per corner: top right, top left, bottom left, bottom right
	 * (ARGB).
	 */
	public static void drawGradientRect(MatrixStack matrixStack, int left, int top, int right, int bottom, float z, int topRight, int topLeft, int bottomLeft, int bottomRight)
	{
		RenderSystem.disableTexture();
		RenderSystem.enableBlend();
		RenderSystem.shadeModel(7425);
		RenderSystem.defaultBlendFunc();
		Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
		color(buffer.func_227888_a_(matrix, right, top, z), topRight);
		color(buffer.func_227888_a_(matrix, left, top, z), topLeft);
		color(buffer.func_227888_a_(matrix, left, bottom, z), bottomLeft);
		color(buffer.func_227888_a_(matrix, right, bottom, z), bottomRight);
		Tessellator.func_178181_a().func_78381_a();
		RenderSystem.shadeModel(7424);
		RenderSystem.disableBlend();
		RenderSystem.enableTexture();
	}

	private static void color(IVertexBuilder vertex, int argb)
	{
		vertex.func_225586_a_(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24).func_181675_d();
	}

	/**
	 * Draws a width x height texel area at the given scale. textureSize is the texture's width
	 * and height in texels: none means 256x256, one value a square texture.
	 */
	public static void drawTextureScaled(MatrixStack matrixStack, double x, double y, int u, int v, int width, int height, double scale, float z, int... textureSize)
	{
		float texW = textureSize.length > 0 ? textureSize[0] : 256F;
		float texH = textureSize.length > 1 ? textureSize[1] : texW;
		quad(matrixStack, x, y, x + width * scale, y + height * scale, z, u / texW, v / texH, (u + width) / texW, (v + height) / texH);
	}

	public static void drawTexture(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height, float z)
	{
		drawTextureScaled(matrixStack, x, y, u, v, width, height, 1D, z);
	}

	/** Draws the area flipped left to right. */
	public static void drawTextureMirrored(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height, float z)
	{
		quad(matrixStack, x, y, x + width, y + height, z, (u + width) / 256F, v / 256F, u / 256F, (v + height) / 256F);
	}

	/** Draws the area flipped top to bottom. */
	public static void drawTextureInverted(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height, float z)
	{
		quad(matrixStack, x, y, x + width, y + height, z, u / 256F, (v + height) / 256F, (u + width) / 256F, v / 256F);
	}

	private static void quad(MatrixStack matrixStack, double x0, double y0, double x1, double y1, float z, float u0, float v0, float u1, float v1)
	{
		Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buffer.func_227888_a_(matrix, (float) x0, (float) y1, z).func_225583_a_(u0, v1).func_181675_d();
		buffer.func_227888_a_(matrix, (float) x1, (float) y1, z).func_225583_a_(u1, v1).func_181675_d();
		buffer.func_227888_a_(matrix, (float) x1, (float) y0, z).func_225583_a_(u1, v0).func_181675_d();
		buffer.func_227888_a_(matrix, (float) x0, (float) y0, z).func_225583_a_(u0, v0).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
	}
}
