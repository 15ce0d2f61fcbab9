// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class TableLootEntry extends LootEntry
{
	private final ResourceLocation table;

	TableLootEntry(ResourceLocation table, int weight, List<Predicate<LootContext>> conditions)
	{
		super(weight, conditions);
		this.table = table;
	}

	public static LootEntry.Builder func_216171_a(ResourceLocation table)
	{
		return () -> new TableLootEntry(table, 1, null);
	}

	@Override
	public void generate(Consumer<ItemStack> consumer, LootContext context)
	{
		// The game skips a table already being generated; this stub recurses into it again.
		LootTable.get(table).generate(context, consumer);
	}
}
