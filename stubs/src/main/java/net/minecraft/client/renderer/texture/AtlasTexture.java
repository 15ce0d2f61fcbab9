// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class AtlasTexture
{
	private final ResourceLocation location;

	public AtlasTexture(ResourceLocation location)
	{
		this.location = location;
	}

	public ResourceLocation func_229223_g_()
	{
		return this.location;
	}
}
