// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable
{
	private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();
	private final List<LootPool> pools = new ArrayList<>();

	public void addPool(LootPool pool)
	{
		// Forge names each pool it reads without a name (main, then pool1, pool2 and on) and
		// refuses additions once a table is frozen after its load event; here a nameless pool
		// skips the duplicate check and nothing is frozen.
		if (pool.getName() != null && pools.stream().anyMatch(other -> pool.getName().equals(other.getName())))
			throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());

		pools.add(pool);
	}

	public void generate(LootContext context, Consumer<ItemStack> consumer)
	{
		pools.forEach(pool -> pool.func_216091_a(consumer, context));
	}

	public List<ItemStack> generate(LootContext context)
	{
		List<ItemStack> list = new ArrayList<>();
		generate(context, list::add);
		return list;
	}

	/**
	 * Host: the table data/NAMESPACE/loot_tables/PATH.json on the classpath (empty when there is
	 * none), read once, with LootTableLoadEvent posted as it loads. Read: pools (rolls,
	 * bonus_rolls, entries, conditions), entries of type item (weight, set_count) and loot_table,
	 * conditions random_chance, killed_by_player, survives_explosion and block_state_property
	 * (of set_count too).
	 */
	public static LootTable get(ResourceLocation id)
	{
		LootTable table = TABLES.get(id);

		if (table == null)
		{
			table = new LootTable();
			InputStream stream = LootTable.class.getClassLoader().getResourceAsStream("data/" + id.func_110624_b() + "/loot_tables/" + id.func_110623_a() + ".json");

			if (stream != null)
			{
				try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8))
				{
					for (JsonElement pool : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("pools"))
						table.addPool(pool(pool.getAsJsonObject()));
				}
				catch (IOException e)
				{
					throw new UncheckedIOException(e);
				}
			}

			TABLES.put(id, table);
			MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
		}

		return table;
	}

	private static LootPool pool(JsonObject json)
	{
		LootPool.Builder builder = LootPool.func_216096_a().rolls(min(json.get("rolls"), 1F), max(json.get("rolls"), 1F)).bonusRolls(min(json.get("bonus_rolls"), 0F), max(json.get("bonus_rolls"), 0F));

		if (json.has("name"))
			builder.name(json.get("name").getAsString());

		conditions(json).forEach(builder::condition);

		for (JsonElement element : json.getAsJsonArray("entries"))
		{
			JsonObject entry = element.getAsJsonObject();
			ResourceLocation name = new ResourceLocation(entry.get("name").getAsString());
			int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
			String type = entry.get("type").getAsString().replace("minecraft:", "");

			if (type.equals("loot_table"))
				builder.func_216045_a(() -> new TableLootEntry(name, weight, conditions(entry)));
			else if (type.equals("item"))
			{
				JsonObject setCount = new JsonObject();

				// Other functions are passed over without error and only the last set_count
				// counts, while the game applies each of the entry's functions in order.
				for (JsonElement function : entry.has("functions") ? entry.getAsJsonArray("functions") : new JsonArray())
					if (function.getAsJsonObject().get("function").getAsString().replace("minecraft:", "").equals("set_count"))
						setCount = function.getAsJsonObject();

				JsonObject countFunction = setCount;
				List<Predicate<LootContext>> countConditions = conditions(countFunction);
				builder.func_216045_a(() -> new LootEntry(weight, conditions(entry))
				{
					@Override
					public void generate(Consumer<ItemStack> consumer, LootContext context)
					{
						JsonElement count = countConditions.stream().allMatch(condition -> condition.test(context)) ? countFunction.get("count") : null;
						// A binomial count object, which the game accepts, has no min or max, so
						// getAsFloat fails on a null here.
						float countMin = min(count, 1F), countMax = max(count, 1F);
						consumer.accept(new ItemStack(ForgeRegistries.ITEMS.getValue(name), (int)countMin + context.func_216032_b().nextInt((int)countMax - (int)countMin + 1)));
					}
				});
			}
			else
				throw new IllegalArgumentException("Loot entry type not read here: " + type);
		}

		return builder.func_216044_b();
	}

	private static List<Predicate<LootContext>> conditions(JsonObject json)
	{
		List<Predicate<LootContext>> list = new ArrayList<>();

		for (JsonElement element : json.has("conditions") ? json.getAsJsonArray("conditions") : new JsonArray())
		{
			JsonObject condition = element.getAsJsonObject();
			String type = condition.get("condition").getAsString().replace("minecraft:", "");

			if (type.equals("random_chance"))
				list.add(context -> context.func_216032_b().nextFloat() < condition.get("chance").getAsFloat());
			else if (type.equals("killed_by_player"))
				list.add(context -> context.has(LootParameters.field_216282_b) != (condition.has("inverse") && condition.get("inverse").getAsBoolean()));
			else if (type.equals("survives_explosion"))
				list.add(context -> true); // no explosion here gives its radius to the loot it drops
			else if (type.equals("block_state_property"))
				list.add(context -> blockStateMatches(context.func_216031_c(LootParameters.field_216287_g), condition));
			else
				throw new IllegalArgumentException("Loot condition not read here: " + type);
		}

		return list;
	}

	/** The state is of the condition's block and has each of its properties at the value named. */
	private static boolean blockStateMatches(BlockState state, JsonObject condition)
	{
		if (state == null || state.func_177230_c() != ForgeRegistries.BLOCKS.getValue(new ResourceLocation(condition.get("block").getAsString()))) return false;
		for (Map.Entry<String, JsonElement> property : condition.has("properties") ? condition.getAsJsonObject("properties").entrySet() : new JsonObject().entrySet())
			if (state.func_235904_r_().stream().noneMatch(p -> p.func_177701_a().equals(property.getKey()) && valueName(state, p).equals(property.getValue().getAsString()))) return false;
		return true;
	}

	private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property)
	{
		return property.func_177702_a(state.func_177229_b(property));
	}

	private static float min(JsonElement range, float fallback)
	{
		return range == null ? fallback : range.isJsonObject() ? range.getAsJsonObject().get("min").getAsFloat() : range.getAsFloat();
	}

	private static float max(JsonElement range, float fallback)
	{
		return range == null ? fallback : range.isJsonObject() ? range.getAsJsonObject().get("max").getAsFloat() : range.getAsFloat();
	}
}
