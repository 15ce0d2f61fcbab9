// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;

/** One choice of a pool: picked by weight among those whose conditions pass. */
public abstract class LootEntry
{
	final int weight;
	final List<Predicate<LootContext>> conditions;

	protected LootEntry(int weight, List<Predicate<LootContext>> conditions)
	{
		this.weight = weight;
		this.conditions = conditions == null ? Collections.emptyList() : conditions;
	}

	public abstract void generate(Consumer<ItemStack> consumer, LootContext context);

	public interface Builder
	{
		LootEntry build();
	}
}
