// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Fixed stacks and/or item tags (read when tested, so tags bound later count). Empty matches an empty slot. */
public class Ingredient implements Predicate<ItemStack>
{
	public static final Ingredient field_193370_a = new Ingredient(new ArrayList<>(), new ArrayList<>());

	private final List<ItemStack> stacks;
	private final List<ITag<Item>> tags;

	private Ingredient(List<ItemStack> stacks, List<ITag<Item>> tags)
	{
		this.stacks = stacks;
		this.tags = tags;
	}

	protected Ingredient(ItemStack stack)
	{
		this(new ArrayList<>(Arrays.asList(stack)), new ArrayList<>());
	}

	public static Ingredient func_193369_a(ItemStack... stacks)
	{
		List<ItemStack> list = new ArrayList<>();
		for (ItemStack stack : stacks) if (!stack.func_190926_b()) list.add(stack);
		return list.isEmpty() ? field_193370_a : new Ingredient(list, new ArrayList<>());
	}

	public static Ingredient func_199805_a(ITag<Item> tag)
	{
		return new Ingredient(new ArrayList<>(), new ArrayList<>(Arrays.asList(tag)));
	}

	public ItemStack[] func_193365_a()
	{
		List<ItemStack> all = new ArrayList<>(stacks);
		// Builds the list again on each call, where the game works it out once and caches it.
		for (ITag<Item> tag : tags) for (Item item : tag.func_230236_b_()) all.add(new ItemStack(item));
		return all.toArray(new ItemStack[0]);
	}

	public boolean func_203189_d() { return func_193365_a().length == 0; }

	public boolean test(ItemStack stack)
	{
		if (stack == null) return false;
		// An ingredient whose tags hold no items matches nothing here, while the game, checking
		// the resolved list, matches the empty stack.
		if (stacks.isEmpty() && tags.isEmpty()) return stack.func_190926_b();
		for (ItemStack match : stacks) if (match.func_77973_b() == stack.func_77973_b()) return true;
		for (ITag<Item> tag : tags) if (tag.func_230235_a_(stack.func_77973_b())) return true;
		return false;
	}

	/** {"item": id} or {"tag": id}, or an array of these. */
	public static Ingredient func_199802_a(JsonElement json)
	{
		if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
		Ingredient result = new Ingredient(new ArrayList<>(), new ArrayList<>());
		JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : null;
		if (array != null && array.size() == 0) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");

		for (JsonElement element : array == null ? Arrays.asList(json) : array)
		{
			JsonObject object = JSONUtils.func_151210_l(element, "item");
			// An entry with both "item" and "tag" is read as an item, where the game rejects it.
			if (object.has("item"))
			{
				ResourceLocation id = new ResourceLocation(JSONUtils.func_151200_h(object, "item"));
				Item item = ForgeRegistries.ITEMS.getValue(id);
				if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
				result.stacks.add(new ItemStack(item));
			}
			else if (object.has("tag")) result.tags.add(ItemTags.func_199901_a(JSONUtils.func_151200_h(object, "tag")));
			else throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
		}
		return result;
	}

	public void func_199564_a(PacketBuffer buffer)
	{
		ItemStack[] all = func_193365_a();
		buffer.func_150787_b(all.length);
		for (ItemStack stack : all) buffer.func_150788_a(stack);
	}

	public static Ingredient func_199566_b(PacketBuffer buffer)
	{
		int size = buffer.func_150792_a();
		ItemStack[] all = new ItemStack[size];
		for (int i = 0; i < size; ++i) all[i] = buffer.func_150791_c();
		return func_193369_a(all);
	}
}
