// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeightedList<T>
{
	private final List<T> entries = new ArrayList<>();
	private final List<Integer> weights = new ArrayList<>();

	public WeightedList<T> func_226313_a_(T entry, int weight)
	{
		entries.add(entry);
		weights.add(weight);
		return this;
	}

	public boolean func_234005_b_()
	{
		return entries.isEmpty();
	}

	/** Picks an entry with chance weight / total weight. */
	public T func_226318_b_(Random random)
	{
		int total = weights.stream().mapToInt(Integer::intValue).sum();
		int roll = total > 0 ? random.nextInt(total) : 0;

		for (int i = 0; i < entries.size(); i++)
			if ((roll -= weights.get(i)) < 0)
				return entries.get(i);

		return entries.get(0);
	}
}
