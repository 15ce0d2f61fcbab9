// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegistryKey<T>
{
	private static final Map<String, RegistryKey<?>> KEYS = new ConcurrentHashMap<>();
	private final ResourceLocation registryName, location;

	private RegistryKey(ResourceLocation registryName, ResourceLocation location)
	{
		this.registryName = registryName;
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	public static <T> RegistryKey<T> func_240903_a_(RegistryKey<?> registry, ResourceLocation location)
	{
		return (RegistryKey<T>) KEYS.computeIfAbsent(registry.location + ":" + location, k -> new RegistryKey<T>(registry.location, location));
	}

	@SuppressWarnings("unchecked")
	public static <T> RegistryKey<T> func_240904_a_(ResourceLocation location)
	{
		return (RegistryKey<T>) KEYS.computeIfAbsent("root:" + location, k -> new RegistryKey<T>(new ResourceLocation("root"), location));
	}

	public ResourceLocation func_240901_a_() { return location; }

	@Override
	public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
