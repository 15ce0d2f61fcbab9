// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags
{
	/**
	 * An unknown item name is silently left out of its tag, too.
	 */
	private static final TagRegistry<Item> REGISTRY = new TagRegistry<Item>("items", name -> ForgeRegistries.ITEMS.containsKey(name) ? ForgeRegistries.ITEMS.getValue(name) : null);

	public static final ITag.INamedTag<Item> field_200037_g = func_199901_a("saplings");

	public static ITag.INamedTag<Item> func_199901_a(String id) { return REGISTRY.func_232937_a_(id); }
	public static ITag.INamedTag<Item> createOptional(net.minecraft.util.ResourceLocation name) { return REGISTRY.createOptional(name); }
	public static TagRegistry<Item> getCollection() { return REGISTRY; }
}
