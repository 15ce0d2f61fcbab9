// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

public abstract class VoxelShapePart
{
	protected final int xSize, ySize, zSize;

	protected VoxelShapePart(int xSize, int ySize, int zSize)
	{
		this.xSize = xSize; this.ySize = ySize; this.zSize = zSize;
	}

	public int getXSize() { return xSize; }
	public int getYSize() { return ySize; }
	public int getZSize() { return zSize; }

	/** False outside the part. */
	public abstract boolean func_197835_b(int x, int y, int z);

	public abstract void func_199625_a(int x, int y, int z, boolean expandBounds, boolean filled);
}
