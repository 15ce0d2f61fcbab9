// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;

/** A union of boxes in block space (0..1). */
public class VoxelShape
{
	final List<AxisAlignedBB> boxes;

	VoxelShape(List<AxisAlignedBB> boxes)
	{
		this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
	}

	/**
	 * A box of zero volume still counts here, so a shape holding only such a box is not empty;
	 * vanilla judges emptiness by filled voxels.
	 */
	public boolean func_197766_b() { return boxes.isEmpty(); }
	/**
	 * Returns the boxes as stored, overlaps and duplicates included, where vanilla returns boxes
	 * rebuilt from its voxel grid.
	 */
	public List<AxisAlignedBB> func_197756_d() { return boxes; }

	public AxisAlignedBB func_197752_a()
	{
		if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
		double x0 = 1e9, y0 = 1e9, z0 = 1e9, x1 = -1e9, y1 = -1e9, z1 = -1e9;
		for (AxisAlignedBB b : boxes)
		{
			x0 = Math.min(x0, b.field_72340_a); y0 = Math.min(y0, b.field_72338_b); z0 = Math.min(z0, b.field_72339_c);
			x1 = Math.max(x1, b.field_72336_d); y1 = Math.max(y1, b.field_72337_e); z1 = Math.max(z1, b.field_72334_f);
		}
		return new AxisAlignedBB(x0, y0, z0, x1, y1, z1);
	}

	public VoxelShape func_197751_a(double x, double y, double z)
	{
		List<AxisAlignedBB> out = new ArrayList<>();
		for (AxisAlignedBB b : boxes) out.add(b.func_72317_d(x, y, z));
		return new VoxelShape(out);
	}

	/** The slice of the shape at the given face, stretched across that axis. */
	public VoxelShape func_212434_a(Direction face)
	{
		List<AxisAlignedBB> out = new ArrayList<>();
		boolean positive = face.func_82601_c() + face.func_96559_d() + face.func_82599_e() > 0;
		for (AxisAlignedBB b : boxes)
		{
			double lo = face.func_176740_k().func_196051_a(b.field_72340_a, b.field_72338_b, b.field_72339_c);
			double hi = face.func_176740_k().func_196051_a(b.field_72336_d, b.field_72337_e, b.field_72334_f);
			if (positive ? hi < 1 - 1e-7 : lo > 1e-7) continue;
			switch (face.func_176740_k())
			{
				case X: out.add(new AxisAlignedBB(0, b.field_72338_b, b.field_72339_c, 1, b.field_72337_e, b.field_72334_f)); break;
				case Y: out.add(new AxisAlignedBB(b.field_72340_a, 0, b.field_72339_c, b.field_72336_d, 1, b.field_72334_f)); break;
				default: out.add(new AxisAlignedBB(b.field_72340_a, b.field_72338_b, 0, b.field_72336_d, b.field_72337_e, 1));
			}
		}
		return new VoxelShape(out);
	}

	boolean contains(double x, double y, double z)
	{
		for (AxisAlignedBB b : boxes) if (x >= b.field_72340_a && x < b.field_72336_d && y >= b.field_72338_b && y < b.field_72337_e && z >= b.field_72339_c && z < b.field_72334_f) return true;
		return false;
	}

	/** True when the face of this shape on the given side covers the whole block face. */
	public boolean isFaceFull(Direction face)
	{
		VoxelShape slice = func_212434_a(face);
		for (int a = 0; a < 16; a++) for (int b = 0; b < 16; b++)
		{
			double u = (a + 0.5) / 16, v = (b + 0.5) / 16;
			boolean in = face.func_176740_k() == Direction.Axis.X ? slice.contains(0.5, u, v) : face.func_176740_k() == Direction.Axis.Y ? slice.contains(u, 0.5, v) : slice.contains(u, v, 0.5);
			if (!in) return false;
		}
		return true;
	}

	@Override
	public String toString() { return "VoxelShape" + boxes; }
}
