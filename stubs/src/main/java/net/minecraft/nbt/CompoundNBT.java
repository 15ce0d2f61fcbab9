// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT
{
	/**
	 * Keeps insertion order, so keys and toString come out in the order written, whereas the
	 * game's map is a plain hash map with no set order.
	 */
	private final Map<String, INBT> tags = new LinkedHashMap<>();

	@Override
	public byte func_74732_a() { return 10; }

	@Override
	public CompoundNBT func_74737_b()
	{
		CompoundNBT copy = new CompoundNBT();
		for (Map.Entry<String, INBT> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	public Set<String> func_150296_c() { return tags.keySet(); }
	public int size() { return tags.size(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public INBT func_218657_a(String key, INBT value) { return tags.put(key, value); }
	public INBT func_74781_a(String key) { return tags.get(key); }
	public void func_82580_o(String key) { tags.remove(key); }
	public boolean func_74764_b(String key) { return tags.containsKey(key); }
	public byte func_150299_b(String key) { INBT t = tags.get(key); return t == null ? 0 : t.func_74732_a(); }

	public boolean func_150297_b(String key, int type)
	{
		int id = func_150299_b(key);
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	public void func_74774_a(String key, byte v) { tags.put(key, new ValueNBT(1, v)); }
	public void func_74777_a(String key, short v) { tags.put(key, new ValueNBT(2, v)); }
	public void func_74768_a(String key, int v) { tags.put(key, new ValueNBT(3, v)); }
	public void func_74772_a(String key, long v) { tags.put(key, new ValueNBT(4, v)); }
	public void func_74776_a(String key, float v) { tags.put(key, new ValueNBT(5, v)); }
	public void func_74780_a(String key, double v) { tags.put(key, new ValueNBT(6, v)); }
	public void func_74773_a(String key, byte[] v) { tags.put(key, new ValueNBT(7, v)); }
	public void func_74778_a(String key, String v) { tags.put(key, new ValueNBT(8, v)); }
	public void func_74783_a(String key, int[] v) { tags.put(key, new ValueNBT(11, v)); }
	public void func_197646_a(String key, long[] v) { tags.put(key, new ValueNBT(12, v)); }
	public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

	/**
	 * Stored as two longs under the key plus Most and the key plus Least, whereas the game in this
	 * version stores one four-int array under the key itself, so neither reads the other's data.
	 */
	public void func_186854_a(String key, UUID id)
	{
		func_74772_a(key + "Most", id.getMostSignificantBits());
		func_74772_a(key + "Least", id.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key) { return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least")); }
	public boolean func_186855_b(String key) { return func_150297_b(key + "Most", 4) && func_150297_b(key + "Least", 4); }

	private Number num(String key)
	{
		INBT t = tags.get(key);
		return t instanceof ValueNBT ? ((ValueNBT) t).number() : 0;
	}

	private Object raw(String key, int type)
	{
		INBT t = tags.get(key);
		return t instanceof ValueNBT && t.func_74732_a() == type ? ((ValueNBT) t).value : null;
	}

	public byte func_74771_c(String key) { return num(key).byteValue(); }
	public short func_74765_d(String key) { return num(key).shortValue(); }
	public int func_74762_e(String key) { return num(key).intValue(); }
	public long func_74763_f(String key) { return num(key).longValue(); }
	public float func_74760_g(String key) { return num(key).floatValue(); }
	public double func_74769_h(String key) { return num(key).doubleValue(); }
	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
	public String func_74779_i(String key) { Object o = raw(key, 8); return o == null ? "" : (String) o; }
	public byte[] func_74770_j(String key) { Object o = raw(key, 7); return o == null ? new byte[0] : (byte[]) o; }
	public int[] func_74759_k(String key) { Object o = raw(key, 11); return o == null ? new int[0] : (int[]) o; }
	public long[] func_197645_o(String key) { Object o = raw(key, 12); return o == null ? new long[0] : (long[]) o; }

	public CompoundNBT func_74775_l(String key)
	{
		INBT t = tags.get(key);
		return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT();
	}

	public ListNBT func_150295_c(String key, int type)
	{
		INBT t = tags.get(key);
		if (t instanceof ListNBT && (((ListNBT) t).isEmpty() || ((ListNBT) t).func_230528_d__() == type)) return (ListNBT) t;
		return new ListNBT();
	}

	public CompoundNBT func_197643_a(CompoundNBT other)
	{
		for (Map.Entry<String, INBT> e : other.tags.entrySet())
		{
			INBT mine = tags.get(e.getKey());
			if (e.getValue() instanceof CompoundNBT && mine instanceof CompoundNBT) ((CompoundNBT) mine).func_197643_a((CompoundNBT) e.getValue());
			else tags.put(e.getKey(), e.getValue().func_74737_b());
		}
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		return o == this || (o instanceof CompoundNBT && tags.equals(((CompoundNBT) o).tags));
	}

	@Override
	public int hashCode() { return tags.hashCode(); }

	/**
	 * Keys are written bare, even ones with spaces or colons, which the game's text form puts in
	 * quotes.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, INBT> e : tags.entrySet())
		{
			if (sb.length() > 1) sb.append(',');
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
