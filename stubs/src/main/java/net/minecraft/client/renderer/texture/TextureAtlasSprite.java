// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite
{
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name.toString();
	}
}
