// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V>
{
	ResourceLocation getRegistryName();
	Class<V> getRegistrySuperType();
	void register(V value);
	@SuppressWarnings("unchecked")
	void registerAll(V... values);
	boolean containsKey(ResourceLocation key);
	boolean containsValue(V value);
	boolean isEmpty();
	@Nullable
	V getValue(ResourceLocation key);
	@Nullable
	ResourceLocation getKey(V value);
	@Nullable
	ResourceLocation getDefaultKey();
	Set<ResourceLocation> getKeys();
	Collection<V> getValues();
	Set<Map.Entry<ResourceLocation, V>> getEntries();
}
