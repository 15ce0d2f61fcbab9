// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	/** The texture last bound; nothing is loaded. */
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation texture)
	{
		this.bound = texture;
	}
}
