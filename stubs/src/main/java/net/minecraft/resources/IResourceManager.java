// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager
{
	/** The resource at assets/<namespace>/<path>; IOException (FileNotFoundException) if absent. */
	IResource func_199002_a(ResourceLocation location) throws IOException;
}
