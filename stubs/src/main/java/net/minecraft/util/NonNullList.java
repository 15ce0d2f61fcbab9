// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> list;
	private final E fill;

	protected NonNullList(List<E> list, E fill)
	{
		this.list = list;
		this.fill = fill;
	}

	public static <E> NonNullList<E> func_191196_a() { return new NonNullList<E>(new ArrayList<E>(), null); }

	public static <E> NonNullList<E> func_191197_a(int size, E fill)
	{
		Validate.notNull(fill);
		Object[] arr = new Object[size];
		Arrays.fill(arr, fill);
		@SuppressWarnings("unchecked")
		List<E> l = (List<E>) Arrays.asList(arr);
		return new NonNullList<E>(l, fill);
	}

	@SafeVarargs
	public static <E> NonNullList<E> func_193580_a(E fill, E... elements) { return new NonNullList<E>(Arrays.asList(elements), fill); }

	@Override
	public E get(int i) { return list.get(i); }

	@Override
	public E set(int i, E e) { Validate.notNull(e); return list.set(i, e); }

	@Override
	public void add(int i, E e) { Validate.notNull(e); list.add(i, e); }

	@Override
	public E remove(int i) { return list.remove(i); }

	@Override
	public int size() { return list.size(); }

	@Override
	public void clear()
	{
		if (fill == null) super.clear();
		else for (int i = 0; i < size(); i++) set(i, fill);
	}
}
