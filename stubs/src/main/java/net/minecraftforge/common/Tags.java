// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;

public class Tags
{
	public static class Blocks
	{
		public static final ITag.INamedTag<Block> COBBLESTONE = tag("cobblestone");
		public static final ITag.INamedTag<Block> DIRT = tag("dirt");
		public static final ITag.INamedTag<Block> END_STONES = tag("end_stones");
		public static final ITag.INamedTag<Block> GLASS = tag("glass");
		public static final ITag.INamedTag<Block> GLASS_PANES = tag("glass_panes");
		public static final ITag.INamedTag<Block> NETHERRACK = tag("netherrack");
		public static final ITag.INamedTag<Block> SAND = tag("sand");
		public static final ITag.INamedTag<Block> SAND_COLORLESS = tag("sand/colorless");
		public static final ITag.INamedTag<Block> SAND_RED = tag("sand/red");
		public static final ITag.INamedTag<Block> SANDSTONE = tag("sandstone");
		public static final ITag.INamedTag<Block> STONE = tag("stone");

		private static ITag.INamedTag<Block> tag(String name) { return BlockTags.createOptional(new ResourceLocation("forge", name)); }
	}

	public static class Items
	{
		public static final ITag.INamedTag<Item> GEMS_EMERALD = tag("gems/emerald");
		public static final ITag.INamedTag<Item> INGOTS = tag("ingots");
		public static final ITag.INamedTag<Item> NUGGETS_GOLD = tag("nuggets/gold");

		private static ITag.INamedTag<Item> tag(String name) { return ItemTags.createOptional(new ResourceLocation("forge", name)); }
	}
}
