// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Objects;

/** One primitive, string or array tag (the host has a class per type; the mod names none of them). */
public final class ValueNBT implements INBT
{
	final byte id;
	final Object value;

	public ValueNBT(int id, Object value)
	{
		this.id = (byte) id;
		this.value = value;
	}

	@Override
	public byte func_74732_a() { return id; }

	@Override
	public INBT func_74737_b()
	{
		if (value instanceof byte[]) return new ValueNBT(id, ((byte[]) value).clone());
		if (value instanceof int[]) return new ValueNBT(id, ((int[]) value).clone());
		if (value instanceof long[]) return new ValueNBT(id, ((long[]) value).clone());
		return this;
	}

	public Number number() { return value instanceof Number ? (Number) value : 0; }

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ValueNBT && ((ValueNBT) o).id == id && Objects.deepEquals(((ValueNBT) o).value, value);
	}

	@Override
	public int hashCode() { return Arrays.deepHashCode(new Object[] {value}) + id; }

	@Override
	public String toString()
	{
		switch (id)
		{
			case 1: return value + "b";
			case 2: return value + "s";
			case 4: return value + "L";
			case 5: return value + "f";
			case 6: return value + "d";
			case 7: return Arrays.toString((byte[]) value);
			case 8: return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
			case 11: return Arrays.toString((int[]) value);
			case 12: return Arrays.toString((long[]) value);
			default: return String.valueOf(value);
		}
	}
}
