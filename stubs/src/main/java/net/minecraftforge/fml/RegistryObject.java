// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T>
{
	private final ResourceLocation name;
	@Nullable
	private T value;

	private RegistryObject(ResourceLocation name)
	{
		this.name = name;
	}

	public static <T extends IForgeRegistryEntry<T>, U extends T> RegistryObject<U> of(ResourceLocation name, IForgeRegistry<T> registry)
	{
		RegistryObject<U> obj = new RegistryObject<U>(name);
		// The value is looked up only here and on explicit updateReference calls; Forge also
		// refreshes it whenever that registry's object holders are applied.
		obj.updateReference(registry);
		return obj;
	}

	@SuppressWarnings("unchecked")
	public void updateReference(IForgeRegistry<? extends IForgeRegistryEntry<?>> registry)
	{
		this.value = registry.containsKey(name) ? (T) registry.getValue(name) : null;
	}

	@Override
	public T get()
	{
		return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
	}

	public ResourceLocation getId() { return name; }
	public boolean isPresent() { return value != null; }
	public T orElse(T other) { return value != null ? value : other; }

	public T orElseThrow()
	{
		if (value == null) throw new NoSuchElementException("No value present");
		return value;
	}
}
