// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * An entity's synced data: values registered under their keys in func_70088_a, read and set by
 * key; a spawn packet carries copies of them to the client's copy of the entity.
 */
public class EntityDataManager
{
	private final Map<DataParameter<?>, DataEntry<?>> entries = new LinkedHashMap<>();

	public EntityDataManager(Entity entity)
	{
	}

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer)
	{
		return new DataParameter<T>(serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value)
	{
		if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key + "!");
		entries.put(key, new DataEntry<T>(key, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) { return ((DataEntry<T>) entries.get(key)).value; }

	@SuppressWarnings("unchecked")
	public <T> void func_187227_b(DataParameter<T> key, T value) { ((DataEntry<T>) entries.get(key)).value = value; }

	/** Copies of every entry. */
	public List<DataEntry<?>> func_187231_c()
	{
		List<DataEntry<?>> copies = new ArrayList<>();
		for (DataEntry<?> entry : entries.values()) copies.add(entry.copy());
		return copies;
	}

	/** Takes the values of the given entries (a copy's data as the server sent it). */
	public void func_187218_a(List<DataEntry<?>> values)
	{
		for (DataEntry<?> entry : values) set(entry);
	}

	private <T> void set(DataEntry<T> entry) { func_187227_b(entry.key, entry.value); }

	public static class DataEntry<T>
	{
		private final DataParameter<T> key;
		private T value;

		public DataEntry(DataParameter<T> key, T value)
		{
			this.key = key;
			this.value = value;
		}

		DataEntry<T> copy() { return new DataEntry<T>(key, key.serializer.func_192717_a(value)); }
	}
}
