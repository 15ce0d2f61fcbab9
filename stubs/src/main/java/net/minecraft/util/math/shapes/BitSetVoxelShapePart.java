// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

import java.util.BitSet;

public class BitSetVoxelShapePart extends VoxelShapePart
{
	private final BitSet parts;

	public BitSetVoxelShapePart(int xSize, int ySize, int zSize)
	{
		super(xSize, ySize, zSize);
		this.parts = new BitSet(xSize * ySize * zSize);
	}

	@Override
	public boolean func_197835_b(int x, int y, int z)
	{
		return x >= 0 && y >= 0 && z >= 0 && x < xSize && y < ySize && z < zSize && parts.get((x * ySize + y) * zSize + z);
	}

	/**
	 * Ignores expandBounds, which in vanilla widens the part's filled bounds.
	 */
	@Override
	public void func_199625_a(int x, int y, int z, boolean expandBounds, boolean filled) { parts.set((x * ySize + y) * zSize + z, filled); }
}
