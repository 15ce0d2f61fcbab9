// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

/** A two-block-high block (doors); the block places its upper half itself. */
public class TallBlockItem extends BlockItem
{
	public TallBlockItem(Block block, Item.Properties properties)
	{
		super(block, properties);
	}
}
