// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties
{
	private static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES = new HashMap<>();

	public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter)
	{
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, getter);
	}

	/**
	 * Only per-item getters are found here; Minecraft first checks its global properties, such as
	 * damage.
	 */
	@Nullable
	public static IItemPropertyGetter func_239417_a_(Item item, ResourceLocation name)
	{
		Map<ResourceLocation, IItemPropertyGetter> map = PROPERTIES.get(item);
		return map == null ? null : map.get(name);
	}
}
