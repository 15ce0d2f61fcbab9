// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;

public class MinecraftForgeClient
{
	private static RenderType renderLayer;

	/** The layer being drawn, null outside layered drawing. */
	@Nullable
	public static RenderType getRenderLayer()
	{
		return renderLayer;
	}

	public static void setRenderLayer(@Nullable RenderType layer)
	{
		renderLayer = layer;
	}
}
