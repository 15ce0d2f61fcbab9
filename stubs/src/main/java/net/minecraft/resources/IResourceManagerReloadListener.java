// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.resources;

public interface IResourceManagerReloadListener extends IFutureReloadListener
{
	void func_195410_a(IResourceManager resourceManager);
}
