// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);
	ResourceLocation getRegistryName();

	default V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }
}
