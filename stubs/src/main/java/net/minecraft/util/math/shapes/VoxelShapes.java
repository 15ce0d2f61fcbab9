// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes
{
	private static final VoxelShape EMPTY = new VoxelShape(Collections.<AxisAlignedBB>emptyList());
	private static final VoxelShape FULL = new VoxelShape(Collections.singletonList(new AxisAlignedBB(0, 0, 0, 1, 1, 1)));

	public static VoxelShape func_197880_a() { return EMPTY; }
	public static VoxelShape func_197868_b() { return FULL; }

	/**
	 * A zero-thickness box still makes a non-empty shape here; vanilla returns the empty shape for
	 * it.
	 */
	public static VoxelShape func_197873_a(double x0, double y0, double z0, double x1, double y1, double z1)
	{
		return func_197881_a(new AxisAlignedBB(x0, y0, z0, x1, y1, z1));
	}

	public static VoxelShape func_197881_a(AxisAlignedBB box)
	{
		return new VoxelShape(Collections.singletonList(box));
	}

	/**
	 * Boxes are concatenated rather than merged, unlike vanilla, which combines both shapes into
	 * one voxel grid.
	 */
	public static VoxelShape func_197872_a(VoxelShape a, VoxelShape b)
	{
		List<AxisAlignedBB> out = new ArrayList<>(a.boxes);
		out.addAll(b.boxes);
		return new VoxelShape(out);
	}

	public static VoxelShape func_216384_a(VoxelShape first, VoxelShape... others)
	{
		VoxelShape out = first;
		for (VoxelShape s : others) out = func_197872_a(out, s);
		return out;
	}

	/** True when func holds for some point of the 1/16 grid inside the block. */
	public static boolean func_197879_c(VoxelShape a, VoxelShape b, IBooleanFunction func)
	{
		for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) for (int z = 0; z < 16; z++)
		{
			double px = (x + 0.5) / 16, py = (y + 0.5) / 16, pz = (z + 0.5) / 16;
			if (func.apply(a.contains(px, py, pz), b.contains(px, py, pz))) return true;
		}
		return false;
	}
}
