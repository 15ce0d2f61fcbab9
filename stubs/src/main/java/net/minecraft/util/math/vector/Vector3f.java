// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.vector;

public class Vector3f
{
	public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);
	public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);
	public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F);

	final float x, y, z;

	public Vector3f(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Rotation about this axis, in degrees. */
	public Quaternion func_229187_a_(float degrees)
	{
		return new Quaternion(this, degrees, true);
	}

	/** Rotation about this axis, in radians. */
	public Quaternion func_229193_c_(float radians)
	{
		return new Quaternion(this, radians, false);
	}
}
