// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package com.mojang.blaze3d.systems;

import net.minecraft.util.math.vector.Matrix4f;

/**
 * Every method here has an empty body and draws nothing, unlike the game's RenderSystem, which
 * issues OpenGL calls.
 */
public class RenderSystem
{
	public static void color4f(float red, float green, float blue, float alpha) {}
	public static void defaultBlendFunc() {}
	public static void shadeModel(int mode) {}
	public static void enableBlend() {}
	public static void disableBlend() {}
	public static void enableDepthTest() {}
	public static void disableDepthTest() {}
	public static void disableLighting() {}
	public static void enableRescaleNormal() {}
	public static void disableRescaleNormal() {}
	public static void enableTexture() {}
	public static void disableTexture() {}
	public static void matrixMode(int mode) {}
	public static void pushMatrix() {}
	public static void popMatrix() {}
	public static void loadIdentity() {}
	public static void translatef(float x, float y, float z) {}
	public static void multMatrix(Matrix4f matrix) {}
	public static void viewport(int x, int y, int width, int height) {}
}
