// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.state;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

/** Base of BlockState: a property->value map; the sibling states come from the owner's StateContainer. */
public abstract class StateHolder<O, S>
{
	protected final O field_235892_c_;
	private final ImmutableMap<Property<?>, Comparable<?>> values;
	/**
	 * Keyed by the whole property-to-value map, unlike the host's property-and-value table; while
	 * it is unset, func_206870_a throws NullPointerException on any actual change.
	 */
	Map<Map<Property<?>, Comparable<?>>, S> siblings;

	protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		this.field_235892_c_ = owner;
		this.values = values;
	}

	public ImmutableMap<Property<?>, Comparable<?>> func_206871_b() { return values; }
	public Collection<Property<?>> func_235904_r_() { return values.keySet(); }
	public <T extends Comparable<T>> boolean func_235901_b_(Property<T> property) { return values.containsKey(property); }

	public <T extends Comparable<T>> T func_177229_b(Property<T> property)
	{
		Comparable<?> v = values.get(property);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_235892_c_);
		return property.func_177699_b().cast(v);
	}

	public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value)
	{
		Comparable<?> old = values.get(property);
		if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_235892_c_);
		if (old.equals(value)) return self();
		Map<Property<?>, Comparable<?>> key = new java.util.HashMap<Property<?>, Comparable<?>>(values);
		key.put(property, value);
		S s = siblings.get(key);
		if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_235892_c_ + ", it is not an allowed value");
		return s;
	}

	public <T extends Comparable<T>> S func_235896_a_(Property<T> property)
	{
		T current = func_177229_b(property);
		Iterator<T> it = property.func_177700_c().iterator();
		T first = null;
		while (it.hasNext())
		{
			T t = it.next();
			if (first == null) first = t;
			if (t.equals(current)) return func_206870_a(property, it.hasNext() ? it.next() : first);
		}
		return self();
	}

	@SuppressWarnings("unchecked")
	private S self() { return (S) this; }

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(String.valueOf(field_235892_c_));
		if (!values.isEmpty())
		{
			sb.append('[');
			boolean first = true;
			for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet())
			{
				if (!first) sb.append(',');
				first = false;
				// Prints each value by its toString, where the host prints the property's name for
				// the value.
				sb.append(e.getKey().func_177701_a()).append('=').append(e.getValue());
			}
			sb.append(']');
		}
		return sb.toString();
	}
}
