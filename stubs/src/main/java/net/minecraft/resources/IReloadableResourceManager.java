// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.resources;

public interface IReloadableResourceManager extends IResourceManager
{
	void func_219534_a(IFutureReloadListener listener);
}
