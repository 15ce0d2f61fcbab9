// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.vector;

public class Quaternion
{
	final float x, y, z, w;

	public Quaternion(Vector3f axis, float angle, boolean degrees)
	{
		if (degrees) angle *= (float) Math.PI / 180F;
		float sin = (float) Math.sin(angle / 2.0F);
		this.x = axis.x * sin;
		this.y = axis.y * sin;
		this.z = axis.z * sin;
		this.w = (float) Math.cos(angle / 2.0F);
	}
}
