// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math;

public class BlockPosWrapper
{
	private final BlockPos pos;

	public BlockPosWrapper(BlockPos pos)
	{
		this.pos = pos;
	}

	public BlockPos getPos()
	{
		return pos;
	}
}
