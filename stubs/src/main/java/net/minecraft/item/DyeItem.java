// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.EnumMap;
import java.util.Map;

public class DyeItem extends Item
{
	private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);
	private final DyeColor dyeColor;

	public DyeItem(DyeColor dyeColor, Item.Properties properties)
	{
		super(properties);
		this.dyeColor = dyeColor;
		BY_COLOR.put(dyeColor, this);
	}

	public DyeColor func_195962_g() { return dyeColor; }

	public static DyeItem func_195961_a(DyeColor color) { return BY_COLOR.get(color); }
}
