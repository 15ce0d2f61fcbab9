/*
 * Reads and checks the JSON parts of the mod's crafting recipes, turning each fault into a
 * JsonSyntaxException. keyFromJson and patternFromJson read the raw key and pattern, shrink cuts
 * blank borders off a pattern, and dissolvePattern joins a pattern with its key into a row-major
 * ingredient list. itemStackFromJson and itemFromJson resolve item ids through the Forge item
 * registry. The two unblocking maps are mutable static state shared by every caller.
 */
package dallelin.terraqueous.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * JSON readers shared by the unblocked recipe serializers, and the maps that index those recipes
 * by the item they unblock.
 */
public class RecipeHelper
{
	public static final Map<Item, List<UnblockedShapedRecipe>> SHAPED_UNBLOCKING_MAP = new HashMap<>();
	public static final Map<Item, List<UnblockedShapelessRecipe>> SHAPELESS_UNBLOCKING_MAP = new HashMap<>();

	/** The crafting grid is 3 by 3. */
	public static int getMaxWidth() { return 3; }

	public static int getMaxHeight() { return 3; }

	/** Reads the one-character keys of a shaped pattern. The space always means an empty slot. */
	public static Map<String, Ingredient> keyFromJson(JsonObject json)
	{
		Map<String, Ingredient> map = new HashMap<>();

		for (Map.Entry<String, JsonElement> entry : json.entrySet())
		{
			// Multi-character keys such as "ab" are rejected, since the pattern is read one
			// character per slot.
			if (entry.getKey().length() != 1) throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
			if (" ".equals(entry.getKey())) throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
			map.put(entry.getKey(), Ingredient.func_199802_a(entry.getValue()));
		}

		// The space is added after the loop, so patterns may use it without declaring it, and the
		// check above keeps the JSON from redefining it.
		map.put(" ", Ingredient.field_193370_a);
		return map;
	}

	public static String[] patternFromJson(JsonArray json)
	{
		String[] pattern = new String[json.size()];

		// Both size checks run before any row is read, so the loop below reads at most three rows.
		if (pattern.length > getMaxHeight()) throw new JsonSyntaxException("Invalid pattern: too many rows, " + getMaxHeight() + " is maximum");
		if (pattern.length == 0) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");

		for (int row = 0; row < pattern.length; ++row)
		{
			String line = JSONUtils.func_151206_a(json.get(row), "pattern[" + row + "]");
			if (line.length() > getMaxWidth()) throw new JsonSyntaxException("Invalid pattern: too many columns, " + getMaxWidth() + " is maximum");
			// Every row is compared with row 0, so {"AB", "A"} fails on row 1.
			if (row > 0 && pattern[0].length() != line.length()) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
			pattern[row] = line;
		}

		return pattern;
	}

	/** Cuts the empty rows and columns around the pattern, e.g. {" A ", "   "} becomes {"A"}. */
	public static String[] shrink(String... pattern)
	{
		// Blank rows give firstNonSpace equal to their length and lastNonSpace -1, so they never
		// narrow first or widen last; top counts only leading blank rows, and bottom counts
		// trailing ones because a non-blank row resets it.
		int first = Integer.MAX_VALUE, last = 0, top = 0, bottom = 0;

		for (int row = 0; row < pattern.length; ++row)
		{
			String line = pattern[row];
			first = Math.min(first, firstNonSpace(line));
			int lineLast = lastNonSpace(line);
			last = Math.max(last, lineLast);

			if (lineLast < 0)
			{
				// Example {"   ", " A "}: row 0 is blank while top == row, so top becomes 1, and
				// bottom resets to 0 on row 1, giving {"A"}.
				if (top == row) ++top;
				++bottom;
			}
			else bottom = 0;
		}

		// An all-blank or empty pattern returns an empty array before substring is reached with
		// first past last.
		if (pattern.length == bottom) return new String[0];

		String[] shrunk = new String[pattern.length - bottom - top];
		for (int row = 0; row < shrunk.length; ++row) shrunk[row] = pattern[row + top].substring(first, last + 1);
		return shrunk;
	}

	private static int firstNonSpace(String line)
	{
		int index = 0;
		while (index < line.length() && line.charAt(index) == ' ') ++index;
		return index;
	}

	private static int lastNonSpace(String line)
	{
		int index = line.length() - 1;
		while (index >= 0 && line.charAt(index) == ' ') --index;
		return index;
	}

	/** Turns the pattern into width*height ingredients, row by row. Every key must be used. */
	public static NonNullList<Ingredient> dissolvePattern(String[] pattern, Map<String, Ingredient> keys, int width, int height)
	{
		// Cells the pattern does not reach stay empty, so width and height must cover the pattern
		// or indexes run over.
		NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
		// A copy, so that marking keys as used leaves the caller's map unchanged.
		Set<String> unused = new HashSet<>(keys.keySet());
		// The space never has to appear in the pattern.
		unused.remove(" ");

		for (int row = 0; row < pattern.length; ++row)
		{
			for (int col = 0; col < pattern[row].length(); ++col)
			{
				String key = pattern[row].substring(col, col + 1);
				Ingredient ingredient = keys.get(key);
				if (ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + key + "' but it's not defined in the key");
				unused.remove(key);
				// Row-major index: with width 2, row 1 column 0 lands at 2.
				ingredients.set(col + width * row, ingredient);
			}
		}

		if (!unused.isEmpty()) throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + unused);
		return ingredients;
	}

	/** Reads {"item": id, "count": n}; count defaults to 1. */
	public static ItemStack itemStackFromJson(JsonObject json)
	{
		Item item = itemFromJson(json, "item");
		// A "data" member is rejected outright rather than ignored.
		if (json.has("data")) throw new JsonSyntaxException("Disallowed data tag found");
		return new ItemStack(item, JSONUtils.func_151208_a(json, "count", 1));
	}

	/** Reads the item named by the given member, e.g. "blocked_by": "minecraft:stick". */
	public static Item itemFromJson(JsonObject json, String member)
	{
		String id = JSONUtils.func_151200_h(json, member);
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		// Both a null result and air are rejected, so neither an unresolved id nor air itself
		// gives an item.
		if (item == null || item == Items.field_190931_a) throw new JsonSyntaxException("Unknown item '" + id + "'");
		return item;
	}
}
