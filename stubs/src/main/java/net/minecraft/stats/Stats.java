// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Stats
{
	public static final StatType<ResourceLocation> field_199092_j = new StatType<ResourceLocation>();
	public static final StatType<Item> field_75929_E = new StatType<Item>();
	public static final ResourceLocation field_188089_W = new ResourceLocation("minecraft", "trigger_trapped_chest");
	public static final ResourceLocation field_188091_Y = new ResourceLocation("minecraft", "enchant_item");
}
