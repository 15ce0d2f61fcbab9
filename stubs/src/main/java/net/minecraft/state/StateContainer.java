// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public class StateContainer<O, S extends StateHolder<O, S>>
{
	private final O owner;
	private final ImmutableMap<String, Property<?>> properties;
	private final ImmutableList<S> validStates;

	public interface IFactory<O, S>
	{
		S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
	}

	protected StateContainer(O owner, IFactory<O, S> factory, Map<String, Property<?>> properties)
	{
		this.owner = owner;
		// Properties keep the order they were added, while the game sorts them by name; so the
		// product order, and the first (default) state, can differ.
		this.properties = ImmutableMap.copyOf(properties);
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<Property<?>, Comparable<?>>());
		for (Property<?> p : properties.values())
		{
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> m : combos)
			{
				for (Comparable<?> v : p.func_177700_c())
				{
					Map<Property<?>, Comparable<?>> n = new LinkedHashMap<>(m);
					n.put(p, v);
					next.add(n);
				}
			}
			combos = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> map = new HashMap<>();
		ImmutableList.Builder<S> list = ImmutableList.builder();
		for (Map<Property<?>, Comparable<?>> m : combos)
		{
			S s = factory.create(owner, ImmutableMap.copyOf(m));
			s.siblings = map;
			map.put(new HashMap<Property<?>, Comparable<?>>(m), s);
			list.add(s);
		}
		this.validStates = list.build();
	}

	public O func_177622_c() { return owner; }
	public S func_177621_b() { return validStates.get(0); }
	public ImmutableList<S> func_177619_a() { return validStates; }
	public Collection<Property<?>> func_177623_d() { return properties.values(); }
	public Property<?> func_185920_a(String name) { return properties.get(name); }

	public static class Builder<O, S extends StateHolder<O, S>>
	{
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner)
		{
			this.owner = owner;
		}

		public Builder<O, S> func_206894_a(Property<?>... props)
		{
			// A repeated name silently replaces the earlier property; the game throws on
			// duplicates and on properties with fewer than two values.
			for (Property<?> p : props) properties.put(p.func_177701_a(), p);
			return this;
		}

		public StateContainer<O, S> func_235882_a_(Function<O, S> unusedDefault, IFactory<O, S> factory)
		{
			return new StateContainer<O, S>(owner, factory, properties);
		}
	}
}
