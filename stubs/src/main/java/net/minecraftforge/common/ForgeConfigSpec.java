// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;

/** Entries by dotted path, each with a default and a rule; setConfig reads a file and corrects what breaks a rule. */
public class ForgeConfigSpec
{
	private final Map<List<String>, ConfigValue<?>> values;
	private final Map<List<String>, String> comments;

	private ForgeConfigSpec(Map<List<String>, ConfigValue<?>> values, Map<List<String>, String> comments)
	{
		this.values = values;
		this.comments = comments;
	}

	public void setConfig(CommentedConfig config)
	{
		for (Map.Entry<List<String>, ConfigValue<?>> entry : values.entrySet())
		{
			ConfigValue<?> value = entry.getValue();
			Object read = config.get(entry.getKey());
			if (read == null || !value.test(read)) config.set(entry.getKey(), value.defaultValue instanceof Enum ? ((Enum<?>) value.defaultValue).name() : value.defaultValue);
			value.load(config.get(entry.getKey()));
		}
		comments.forEach((path, comment) -> config.setComment(path, comment));
	}

	public static class Builder
	{
		private final Map<List<String>, ConfigValue<?>> values = new LinkedHashMap<>();
		private final Map<List<String>, String> comments = new LinkedHashMap<>();
		private final List<String> path = new ArrayList<>();
		private String comment;

		public Builder comment(String... lines)
		{
			comment = String.join("\n", lines);
			return this;
		}

		public Builder push(String name)
		{
			path.addAll(Arrays.asList(name.split("\\.")));
			takeComment(path);
			return this;
		}

		public Builder pop()
		{
			path.remove(path.size() - 1);
			return this;
		}

		private void takeComment(List<String> at)
		{
			if (comment != null) comments.put(new ArrayList<>(at), comment);
			comment = null;
		}

		private <V extends ConfigValue<?>> V add(String name, V value)
		{
			List<String> at = new ArrayList<>(path);
			at.addAll(Arrays.asList(name.split("\\.")));
			takeComment(at);
			values.put(at, value);
			return value;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue)
		{
			return add(name, new ConfigValue<>(defaultValue, o -> o != null && defaultValue.getClass().isInstance(o)));
		}

		public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator)
		{
			return add(name, new ConfigValue<>(defaultValue, validator));
		}

		public BooleanValue define(String name, boolean defaultValue)
		{
			return add(name, new BooleanValue(defaultValue));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max)
		{
			return add(name, new IntValue(defaultValue, min, max));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max)
		{
			return add(name, new DoubleValue(defaultValue, min, max));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator)
		{
			// One bad element resets the whole list to the default here, while Forge removes just
			// the bad elements.
			return add(name, new ConfigValue<List<? extends T>>(defaultValue, o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator)));
		}

		public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue)
		{
			return add(name, new EnumValue<>(defaultValue));
		}

		public ForgeConfigSpec build()
		{
			return new ForgeConfigSpec(values, comments);
		}
	}

	public static class ConfigValue<T>
	{
		final T defaultValue;
		private final Predicate<Object> validator;
		T cached;

		ConfigValue(T defaultValue, Predicate<Object> validator)
		{
			this.defaultValue = defaultValue;
			this.validator = validator;
			this.cached = defaultValue;
		}

		boolean test(Object read) { return validator.test(read); }

		@SuppressWarnings("unchecked")
		T convert(Object read) { return (T) read; }

		void load(Object read) { cached = convert(read); }

		public T get() { return cached; }
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(boolean defaultValue) { super(defaultValue, o -> o instanceof Boolean); }
	}

	public static class IntValue extends ConfigValue<Integer>
	{
		/**
		 * An out-of-range number fails this check, so setConfig puts the default back; Forge
		 * clamps it to min or max instead.
		 */
		IntValue(int defaultValue, int min, int max) { super(defaultValue, o -> o instanceof Number && ((Number) o).intValue() >= min && ((Number) o).intValue() <= max); }

		@Override
		Integer convert(Object read) { return ((Number) read).intValue(); }
	}

	public static class DoubleValue extends ConfigValue<Double>
	{
		/**
		 * As with IntValue, an out-of-range number is reset to the default here rather than
		 * clamped as in Forge.
		 */
		DoubleValue(double defaultValue, double min, double max) { super(defaultValue, o -> o instanceof Number && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max); }

		@Override
		Double convert(Object read) { return ((Number) read).doubleValue(); }
	}

	public static class EnumValue<V extends Enum<V>> extends ConfigValue<V>
	{
		private final Class<V> type;

		EnumValue(V defaultValue)
		{
			super(defaultValue, null);
			this.type = defaultValue.getDeclaringClass();
		}

		@Override
		boolean test(Object read)
		{
			if (type.isInstance(read)) return true;
			// Enum.valueOf matches the name with its exact case, while Forge's defineEnum by
			// default ignores case.
			try { return read instanceof String && Enum.valueOf(type, (String) read) != null; }
			catch (IllegalArgumentException e) { return false; }
		}

		@Override
		V convert(Object read) { return type.isInstance(read) ? type.cast(read) : Enum.valueOf(type, (String) read); }
	}
}
