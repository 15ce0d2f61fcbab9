// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.stats;

/** A kind of statistic, giving one Stat per value. */
public class StatType<T>
{
	public Stat<T> func_199076_b(T value) { return new Stat<T>(this, value); }
}
