// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

/** A bed; the mod only tells it apart from other blocks. */
public class BedBlock extends HorizontalBlock
{
	public BedBlock(AbstractBlock.Properties properties)
	{
		super(properties);
	}
}
