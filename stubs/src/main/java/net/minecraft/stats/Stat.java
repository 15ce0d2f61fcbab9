// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.stats;

/** One statistic: a type and the value it counts for. */
public class Stat<T>
{
	private final StatType<T> type;
	private final T value;

	public Stat(StatType<T> type, T value)
	{
		this.type = type;
		this.value = value;
	}

	public StatType<T> func_197921_a() { return type; }
	public T func_197920_b() { return value; }
}
