// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** A name-keyed registry; entries keep the order they were registered in. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final ResourceLocation name;
	private final Class<V> superType;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new java.util.IdentityHashMap<>();

	public ForgeRegistry(ResourceLocation name, Class<V> superType, ResourceLocation defaultKey)
	{
		this.name = name;
		this.superType = superType;
		this.defaultKey = defaultKey;
	}

	@Override
	public ResourceLocation getRegistryName() { return name; }

	@Override
	public Class<V> getRegistrySuperType() { return superType; }

	/**
	 * Unlike Forge, which throws once a registry is locked and gives each entry an integer ID,
	 * this stub accepts entries at any time and keeps no IDs.
	 */
	@Override
	public synchronized void register(V value)
	{
		ResourceLocation key = value.getRegistryName();
		if (key == null) throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
		V old = entries.get(key);
		// Forge logs a warning for the same object registered twice; this stub returns silently.
		if (old == value) return;
		if (old != null) keys.remove(old);
		entries.put(key, value);
		keys.put(value, key);
	}

	@Override
	@SafeVarargs
	public final void registerAll(V... values)
	{
		for (V v : values) register(v);
	}

	@Override
	public boolean containsKey(ResourceLocation key) { ForgeRegistries.bootstrap(); return entries.containsKey(key); }

	@Override
	public boolean containsValue(V value) { ForgeRegistries.bootstrap(); return keys.containsKey(value); }

	@Override
	public boolean isEmpty() { ForgeRegistries.bootstrap(); return entries.isEmpty(); }

	@Override
	public V getValue(ResourceLocation key)
	{ ForgeRegistries.bootstrap();
		V v = entries.get(key);
		return v != null || defaultKey == null ? v : entries.get(defaultKey);
	}

	@Override
	public ResourceLocation getKey(V value)
	{ ForgeRegistries.bootstrap();
		ResourceLocation k = keys.get(value);
		return k != null ? k : defaultKey;
	}

	@Override
	public ResourceLocation getDefaultKey() { return defaultKey; }

	@Override
	public Set<ResourceLocation> getKeys() { ForgeRegistries.bootstrap(); return Collections.unmodifiableSet(entries.keySet()); }

	@Override
	public Collection<V> getValues() { ForgeRegistries.bootstrap(); return Collections.unmodifiableCollection(entries.values()); }

	@Override
	public Set<Map.Entry<ResourceLocation, V>> getEntries() { ForgeRegistries.bootstrap(); return Collections.unmodifiableSet(entries.entrySet()); }

	@Override
	public Iterator<V> iterator() { ForgeRegistries.bootstrap(); return getValues().iterator(); }
}
