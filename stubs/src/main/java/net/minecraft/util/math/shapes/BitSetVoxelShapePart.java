// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

import java.util.BitSet;

public class BitSetVoxelShapePart extends VoxelShapePart
{
	private final int xSize, ySize, zSize;
	private final BitSet parts;

	public BitSetVoxelShapePart(int xSize, int ySize, int zSize)
	{
		this.xSize = xSize; this.ySize = ySize; this.zSize = zSize;
		this.parts = new BitSet(xSize * ySize * zSize);
	}

	@Override
	public void func_199625_a(int x, int y, int z, boolean expandBounds, boolean filled) { parts.set((x * ySize + y) * zSize + z, filled); }
}
