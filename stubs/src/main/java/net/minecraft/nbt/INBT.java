// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.nbt;

public interface INBT
{
	/** Tag type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[], 12 long[]. */
	byte func_74732_a();

	INBT func_74737_b();

	default String func_150285_a_() { return toString(); }
}
