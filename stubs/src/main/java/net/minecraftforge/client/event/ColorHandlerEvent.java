// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraftforge.eventbus.api.Event;

public class ColorHandlerEvent extends Event
{
	public static class Block extends ColorHandlerEvent
	{
		private final BlockColors blockColors;

		public Block(BlockColors blockColors)
		{
			this.blockColors = blockColors;
		}

		public BlockColors getBlockColors()
		{
			return this.blockColors;
		}
	}

	public static class Item extends ColorHandlerEvent
	{
		private final ItemColors itemColors;

		/**
		 * Only item colours here, while the host's Item event also offers block colours.
		 */
		public Item(ItemColors itemColors)
		{
			this.itemColors = itemColors;
		}

		public ItemColors getItemColors()
		{
			return this.itemColors;
		}
	}
}
