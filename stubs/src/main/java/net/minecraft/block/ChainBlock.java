// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

public class ChainBlock extends RotatedPillarBlock
{
	public ChainBlock(AbstractBlock.Properties properties) { super(properties); }
}
