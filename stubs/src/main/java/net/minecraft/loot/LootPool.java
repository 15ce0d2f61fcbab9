// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

public class LootPool
{
	private final String name;
	private final List<LootEntry> entries;
	private final List<Predicate<LootContext>> conditions;
	private final float rollsMin, rollsMax, bonusMin, bonusMax;

	private LootPool(Builder builder)
	{
		name = builder.name;
		entries = new ArrayList<>(builder.entries);
		conditions = new ArrayList<>(builder.conditions);
		rollsMin = builder.rollsMin;
		rollsMax = builder.rollsMax;
		bonusMin = builder.bonusMin;
		bonusMax = builder.bonusMax;
	}

	public static Builder func_216096_a()
	{
		return new Builder();
	}

	public String getName()
	{
		return name;
	}

	/** Rolls min..max times plus (bonus x luck) more; each roll gives one entry picked by weight. */
	public void func_216091_a(Consumer<ItemStack> consumer, LootContext context)
	{
		if (!conditions.stream().allMatch(condition -> condition.test(context)))
			return;

		Random random = context.func_216032_b();
		int rolls = (int)Math.floor(rollsMin + random.nextInt((int)rollsMax - (int)rollsMin + 1)) + (int)Math.floor((bonusMin + random.nextFloat() * (bonusMax - bonusMin)) * context.func_186491_f());

		for (int roll = 0; roll < rolls; roll++)
		{
			List<LootEntry> valid = entries.stream().filter(entry -> entry.conditions.stream().allMatch(condition -> condition.test(context))).collect(Collectors.toList());
			// Weights are summed as read, whereas the game adds quality times luck to each entry's
			// weight, floors it and keeps it at zero or more; this stub reads no quality.
			int total = valid.stream().mapToInt(entry -> entry.weight).sum();
			int pick = total > 0 ? random.nextInt(total) : -1;

			for (LootEntry entry : valid)
			{
				if ((pick -= entry.weight) < 0)
				{
					entry.generate(consumer, context);
					break;
				}
			}
		}
	}

	public static class Builder
	{
		private final List<LootEntry> entries = new ArrayList<>();
		private final List<Predicate<LootContext>> conditions = new ArrayList<>();
		private String name;
		private float rollsMin = 1F, rollsMax = 1F, bonusMin, bonusMax;

		public Builder func_216045_a(LootEntry.Builder entry)
		{
			entries.add(entry.build());
			return this;
		}

		public Builder rolls(float min, float max)
		{
			rollsMin = min;
			rollsMax = max;
			return this;
		}

		public Builder bonusRolls(float min, float max)
		{
			bonusMin = min;
			bonusMax = max;
			return this;
		}

		public Builder name(String name)
		{
			this.name = name;
			return this;
		}

		public Builder condition(Predicate<LootContext> condition)
		{
			conditions.add(condition);
			return this;
		}

		public LootPool func_216044_b()
		{
			return new LootPool(this);
		}
	}
}
