// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

public abstract class VoxelShapePart
{
	public abstract void func_199625_a(int x, int y, int z, boolean expandBounds, boolean filled);
}
