// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT
{
	private final List<INBT> list = new ArrayList<>();
	private byte type = 0;

	@Override
	public byte func_74732_a() { return 9; }

	/** Element tag type. */
	public int func_230528_d__() { return type; }

	@Override
	public ListNBT func_74737_b()
	{
		ListNBT copy = new ListNBT();
		for (INBT t : list) copy.add(t.func_74737_b());
		return copy;
	}

	@Override
	public INBT get(int i) { return list.get(i); }

	@Override
	public INBT set(int i, INBT t)
	{
		type = t.func_74732_a();
		return list.set(i, t);
	}

	@Override
	public void add(int i, INBT t)
	{
		// Any tag type is taken and becomes the list's type, whereas the game throws
		// UnsupportedOperationException for a type unlike that of the elements held.
		type = t.func_74732_a();
		list.add(i, t);
	}

	@Override
	public INBT remove(int i) { return list.remove(i); }

	@Override
	public int size() { return list.size(); }

	public CompoundNBT func_150305_b(int i)
	{
		INBT t = i >= 0 && i < list.size() ? list.get(i) : null;
		return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT();
	}

	public String func_150307_f(int i)
	{
		INBT t = i >= 0 && i < list.size() ? list.get(i) : null;
		return t instanceof ValueNBT && t.func_74732_a() == 8 ? (String) ((ValueNBT) t).value : "";
	}

	@Override
	public boolean equals(Object o) { return o == this || (o instanceof ListNBT && list.equals(((ListNBT) o).list)); }

	@Override
	public int hashCode() { return list.hashCode(); }

	@Override
	public String toString() { return list.toString(); }
}
