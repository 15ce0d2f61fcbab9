// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

public class RedstoneWireBlock extends Block
{
	public RedstoneWireBlock(AbstractBlock.Properties properties) { super(properties); }

	/** Wire colour for a power of 0-15: dark to bright red. */
	public static int func_235550_b_(int power)
	{
		float f = power / 15.0F;
		int red = (int) (255 * (f * 0.6F + (f > 0.0F ? 0.4F : 0.3F)));
		return red << 16;
	}
}
