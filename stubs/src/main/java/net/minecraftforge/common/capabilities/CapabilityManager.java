// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Registered capabilities by interface name. Static @CapabilityInject fields get their capability
 * when both the field's class was handed to inject(...) and the capability was registered.
 */
public enum CapabilityManager
{
	INSTANCE;

	private final Map<String, Capability<?>> providers = new HashMap<>();
	private final List<Field> targets = new ArrayList<>();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
	{
		String name = type.getName().intern();
		if (providers.containsKey(name)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
		providers.put(name, new Capability<T>(name, storage, factory));
		for (Field field : targets) fill(field);
	}

	/** Registers one of the host's own capabilities (no storage, no default instance) and returns it. */
	public <T> Capability<T> builtIn(Class<T> type)
	{
		if (get(type) == null) register(type, new Capability.IStorage<T>()
		{
			@Override
			public net.minecraft.nbt.INBT writeNBT(Capability<T> capability, T instance, net.minecraft.util.Direction side) { return null; }

			@Override
			public void readNBT(Capability<T> capability, T instance, net.minecraft.util.Direction side, net.minecraft.nbt.INBT nbt) {}
		}, () -> null);
		return get(type);
	}

	/** The capability for an interface, or null before it is registered. */
	@SuppressWarnings("unchecked")
	public <T> Capability<T> get(Class<T> type)
	{
		return (Capability<T>) providers.get(type.getName());
	}

	/** Remembers the static @CapabilityInject fields of the classes and fills those already registered. */
	public void inject(Class<?>... classes)
	{
		for (Class<?> clazz : classes)
		{
			for (Field field : clazz.getDeclaredFields())
			{
				if (!Modifier.isStatic(field.getModifiers()) || field.getAnnotation(CapabilityInject.class) == null) continue;
				targets.add(field);
				fill(field);
			}
		}
	}

	private void fill(Field field)
	{
		Capability<?> cap = providers.get(field.getAnnotation(CapabilityInject.class).value().getName());
		if (cap == null) return;
		try
		{
			field.setAccessible(true);
			field.set(null, cap);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
