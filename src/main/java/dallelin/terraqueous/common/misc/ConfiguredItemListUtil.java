/*
 * Builds a map from item registry names to the count text captured by
 * Configuration.Validators.PATTERN_ITEM, using a whitelist and an optional blacklist of config
 * entries. Plain entries add one name, "tag|" entries expand through processTag to every item in
 * that item tag, and the first entry naming an item keeps its count. Blacklisted names and tags
 * are then removed, along with every key in a namespace listed by a "mod|" entry. Bad entries are
 * logged at debug level and skipped.
 */
package dallelin.terraqueous.common.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Terraqueous;

public class ConfiguredItemListUtil
{
	/**
	 * A failure while reading the tag is logged and returns whatever was collected so far; an item
	 * whose name can't be read is skipped silently.
	 */
	private static List<String> processTag(String listName, String tagResource)
	{
		List<String> items = new ArrayList<>();

		try
		{
			ITag.INamedTag<Item> tag = ItemTags.func_199901_a(tagResource);

			for (Item item : tag.func_230236_b_())
			{
				try
				{
					items.add(item.getRegistryName().toString());
				}
				catch (Exception ignored) {}
			}
		}
		catch (Exception error)
		{
			Terraqueous.LOGGER.debug("Error processing " + listName + " tag entry '" + tagResource + "'; " + error);
		}

		return items;
	}

	public static Map<String, String> generateItemList(String listName, List<? extends String> whitelist, List<? extends String> blacklist)
	{
		// A null whitelist gives an empty map, while a null blacklist further down returns the
		// whitelist result unfiltered.
		if (whitelist == null) return new HashMap<>();

		Map<String, String> items = new HashMap<>();
		List<String> removeItems = new ArrayList<>();
		List<String> removeMods = new ArrayList<>();
		Matcher matcher;

		for (String include : whitelist)
		{
			try
			{
				matcher = Configuration.Validators.PATTERN_ITEM.matcher(include);

				if (matcher.find())
				{
					String resource = matcher.group(1);
					String count = matcher.group(2);

					if (include.startsWith("tag|"))
					{
						processTag(listName, resource).forEach((name) -> {
							if (!items.containsKey(name)) items.put(name, count);
						});
					}
					else
					{
						if (!items.containsKey(resource)) items.put(resource, count);
					}
				}
			}
			catch (Exception error)
			{
				Terraqueous.LOGGER.debug("Error processing " + listName + " whitelist entry '" + include + "'; " + error);
			}
		}

		if (blacklist == null) return items;

		for (String exclude : blacklist)
		{
			try
			{
				matcher = Configuration.Validators.PATTERN_ITEM.matcher(exclude);

				// A "mod|" entry is read only when the pattern does not match it; the namespace is
				// the text after the four-character prefix.
				if (matcher.find())
				{
					String resource = matcher.group(1);

					if (exclude.startsWith("tag|")) removeItems.addAll(processTag(listName, resource));
					else removeItems.add(resource);
				}
				else if (exclude.startsWith("mod|")) removeMods.add(exclude.substring(4));
			}
			catch (Exception error)
			{
				Terraqueous.LOGGER.debug("Error processing " + listName + " blacklist entry '" + exclude + "'; " + error);
			}
		}

		for (String remove : removeItems)
			items.remove(remove);

		// Compares the text before the first colon, so "mod|minecraft" drops "minecraft:stone"; a
		// key with no colon is compared whole.
		items.entrySet().removeIf(entry -> {
			String modName = entry.getKey().split(":")[0];
			return removeMods.contains(entry.getKey().split(":")[0]);
		});

		return items;
	}
}
