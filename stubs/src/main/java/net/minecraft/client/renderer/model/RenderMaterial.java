// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.function.Function;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

/**
 * Pairs an atlas with a texture and is equal by both.
 */
public class RenderMaterial
{
	private final ResourceLocation atlas;
	private final ResourceLocation texture;

	public RenderMaterial(ResourceLocation atlas, ResourceLocation texture)
	{
		this.atlas = atlas;
		this.texture = texture;
	}

	public ResourceLocation func_229313_b_() { return this.texture; }

	public IVertexBuilder func_229311_a_(IRenderTypeBuffer buffer, Function<ResourceLocation, RenderType> renderType)
	{
		// Unlike the real material, this does not wrap the builder to remap UVs into the sprite.
		return buffer.getBuffer(renderType.apply(this.atlas));
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof RenderMaterial && ((RenderMaterial) other).atlas.equals(this.atlas) && ((RenderMaterial) other).texture.equals(this.texture);
	}

	@Override
	public int hashCode()
	{
		return this.atlas.hashCode() * 31 + this.texture.hashCode();
	}
}
