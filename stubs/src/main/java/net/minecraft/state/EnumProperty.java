// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T>
{
	private final List<T> values;

	protected EnumProperty(String name, Class<T> clazz, Collection<T> values)
	{
		super(name, clazz);
		// Repeated values and values sharing a name are kept here; the game collapses repeats into
		// a set and throws on duplicate names.
		this.values = new ArrayList<>(values);
	}

	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> clazz) { return func_177708_a(name, clazz, e -> true); }

	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter)
	{
		List<T> list = new ArrayList<>();
		for (T t : clazz.getEnumConstants()) if (filter.test(t)) list.add(t);
		return new EnumProperty<T>(name, clazz, list);
	}

	@SafeVarargs
	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177706_a(String name, Class<T> clazz, T... values) { return new EnumProperty<T>(name, clazz, Arrays.asList(values)); }

	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177707_a(String name, Class<T> clazz, Collection<T> values) { return new EnumProperty<T>(name, clazz, values); }

	@Override
	public Collection<T> func_177700_c() { return values; }

	@Override
	public String func_177702_a(T value) { return value.func_176610_l(); }

	@Override
	public Optional<T> func_185929_b(String value)
	{
		for (T t : values) if (t.func_176610_l().equals(value)) return Optional.of(t);
		return Optional.empty();
	}
}
