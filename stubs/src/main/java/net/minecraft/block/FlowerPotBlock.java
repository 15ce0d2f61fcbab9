// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

/** A pot holding one plant; the plant is fixed per block. */
public class FlowerPotBlock extends Block
{
	public FlowerPotBlock(Block flower, AbstractBlock.Properties properties)
	{
		super(properties);
	}
}
