// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends IForgeRegistryEntry<T>>
{
	private final IForgeRegistry<T> type;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private final List<RegistryObject<T>> objects = new ArrayList<>();

	private DeferredRegister(IForgeRegistry<T> type, String modid)
	{
		this.type = type;
		this.modid = modid;
	}

	public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid)
	{
		return new DeferredRegister<B>(registry, modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup)
	{
		ResourceLocation key = new ResourceLocation(modid, name);
		RegistryObject<I> ret = RegistryObject.of(key, type);
		// Forge's DeferredRegister throws IllegalArgumentException on a name already registered,
		// but this stub has no such check and adds a second entry, whose object later replaces the
		// first in ForgeRegistry.register.
		entries.put((RegistryObject<T>) ret, () -> sup.get().setRegistryName(key));
		objects.add((RegistryObject<T>) ret);
		return ret;
	}

	public void register(IEventBus bus)
	{
		bus.addGenericListener(type.getRegistrySuperType(), (RegistryEvent.Register<T> event) -> addEntries(event));
	}

	private void addEntries(RegistryEvent.Register<?> event)
	{
		if (event.getRegistry() != type) return;
		for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet())
		{
			type.register(e.getValue().get());
			e.getKey().updateReference(type);
		}
	}

	public java.util.Collection<RegistryObject<T>> getEntries() { return java.util.Collections.unmodifiableList(objects); }
}
