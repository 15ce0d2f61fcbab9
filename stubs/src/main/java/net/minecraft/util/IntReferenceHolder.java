// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

/**
 * One int a container keeps in sync; it reports a change once per new value.
 */
public abstract class IntReferenceHolder
{
	private int lastKnownValue;

	public static IntReferenceHolder func_221493_a(final IIntArray array, final int index)
	{
		return new IntReferenceHolder()
		{
			@Override
			public int func_221495_b() { return array.func_221476_a(index); }

			@Override
			public void func_221494_a(int value) { array.func_221477_a(index, value); }
		};
	}

	public static IntReferenceHolder func_221497_a(final int[] array, final int index)
	{
		return new IntReferenceHolder()
		{
			@Override
			public int func_221495_b() { return array[index]; }

			@Override
			public void func_221494_a(int value) { array[index] = value; }
		};
	}

	public static IntReferenceHolder func_221492_a()
	{
		return new IntReferenceHolder()
		{
			private int value;

			@Override
			public int func_221495_b() { return this.value; }

			@Override
			public void func_221494_a(int value) { this.value = value; }
		};
	}

	public abstract int func_221495_b();

	public abstract void func_221494_a(int value);

	public boolean func_221496_c()
	{
		int value = this.func_221495_b();
		boolean changed = value != this.lastKnownValue;
		this.lastKnownValue = value;
		return changed;
	}
}
