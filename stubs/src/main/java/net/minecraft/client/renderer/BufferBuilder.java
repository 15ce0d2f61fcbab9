// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder
{
	/** Vertices ended since the last begin; the stand-in draws nothing but counts. */
	public int vertices;

	public void func_181668_a(int glMode, VertexFormat format)
	{
		this.vertices = 0;
	}

	@Override
	public IVertexBuilder func_225582_a_(double x, double y, double z) { return this; }

	@Override
	public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) { return this; }

	@Override
	public IVertexBuilder func_225583_a_(float u, float v) { return this; }

	@Override
	public void func_181675_d() { this.vertices++; }
}
