// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V>
{
	private ResourceLocation registryName = null;

	@Override
	@SuppressWarnings("unchecked")
	public final V setRegistryName(ResourceLocation name)
	{
		if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
		registryName = name;
		return (V) this;
	}

	/**
	 * Forge prefixes a name that has no colon with the active mod's id, but here it gets
	 * minecraft.
	 */
	@Override
	public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }
	public final V setRegistryName(String namespace, String path) { return setRegistryName(new ResourceLocation(namespace, path)); }

	@Override
	@Nullable
	public final ResourceLocation getRegistryName() { return registryName; }
}
