// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.vector;

public class Vector3i implements Comparable<Vector3i>
{
	public static final Vector3i field_177959_e = new Vector3i(0, 0, 0);
	protected int x, y, z;

	public Vector3i(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3i(double x, double y, double z)
	{
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int func_177958_n() { return x; }
	public int func_177956_o() { return y; }
	public int func_177952_p() { return z; }

	public double func_177951_i(Vector3i o)
	{
		double dx = x - o.x, dy = y - o.y, dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public int func_218139_n(Vector3i o) { return Math.abs(x - o.x) + Math.abs(y - o.y) + Math.abs(z - o.z); }

	public double func_218140_a(double px, double py, double pz, boolean useCenter)
	{
		double o = useCenter ? 0.5 : 0.0;
		double dx = x + o - px, dy = y + o - py, dz = z + o - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean func_218137_a(net.minecraft.dispenser.IPosition pos, double dist) { return func_218140_a(pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), true) < dist * dist; }

	public boolean func_218141_a(Vector3i o, double dist)
	{
		return func_177951_i(o) < dist * dist;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof Vector3i)) return false;
		Vector3i v = (Vector3i) o;
		return x == v.x && y == v.y && z == v.z;
	}

	@Override
	public int hashCode()
	{
		return (y + z * 31) * 31 + x;
	}

	@Override
	public int compareTo(Vector3i o)
	{
		if (y != o.y) return y - o.y;
		if (z != o.z) return z - o.z;
		return x - o.x;
	}

	/**
	 * Prints [x, y, z]; vanilla uses Guava's toStringHelper, giving text such as Vector3i{x=1,
	 * y=2, z=3}.
	 */
	@Override
	public String toString()
	{
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
