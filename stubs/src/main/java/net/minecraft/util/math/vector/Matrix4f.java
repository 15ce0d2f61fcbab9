// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.vector;

public final class Matrix4f
{
	/** Row-major. */
	final float[] m = new float[16];

	/**
	 * Starts as the identity, unlike vanilla, whose no-argument matrix is all zeros; the factories
	 * below build on that, so the perspective one clears index 15 itself.
	 */
	public Matrix4f()
	{
		this.m[0] = this.m[5] = this.m[10] = this.m[15] = 1.0F;
	}

	public Matrix4f(Matrix4f other)
	{
		System.arraycopy(other.m, 0, this.m, 0, 16);
	}

	public Matrix4f(Quaternion q)
	{
		float xx = 2 * q.x * q.x, yy = 2 * q.y * q.y, zz = 2 * q.z * q.z;
		float xy = q.x * q.y, yz = q.y * q.z, zx = q.z * q.x, xw = q.x * q.w, yw = q.y * q.w, zw = q.z * q.w;
		this.m[0] = 1 - yy - zz; this.m[1] = 2 * (xy - zw); this.m[2] = 2 * (zx + yw);
		this.m[4] = 2 * (xy + zw); this.m[5] = 1 - zz - xx; this.m[6] = 2 * (yz - xw);
		this.m[8] = 2 * (zx - yw); this.m[9] = 2 * (yz + xw); this.m[10] = 1 - xx - yy;
		this.m[15] = 1.0F;
	}

	public void func_226591_a_()
	{
		java.util.Arrays.fill(this.m, 0.0F);
		this.m[0] = this.m[5] = this.m[10] = this.m[15] = 1.0F;
	}

	/** Perspective projection. */
	public static Matrix4f func_195876_a(double fov, float aspect, float near, float far)
	{
		Matrix4f matrix = new Matrix4f();
		float f = (float) (1.0D / Math.tan(fov * Math.PI / 360.0D));
		matrix.m[0] = f / aspect;
		matrix.m[5] = f;
		matrix.m[10] = (far + near) / (near - far);
		matrix.m[11] = 2.0F * far * near / (near - far);
		matrix.m[14] = -1.0F;
		matrix.m[15] = 0.0F;
		return matrix;
	}

	public static Matrix4f func_226593_a_(float x, float y, float z)
	{
		Matrix4f matrix = new Matrix4f();
		matrix.m[0] = x;
		matrix.m[5] = y;
		matrix.m[10] = z;
		return matrix;
	}

	public static Matrix4f func_226599_b_(float x, float y, float z)
	{
		Matrix4f matrix = new Matrix4f();
		matrix.m[3] = x;
		matrix.m[7] = y;
		matrix.m[11] = z;
		return matrix;
	}

	/** this = this * other */
	public void func_226595_a_(Matrix4f other)
	{
		float[] r = new float[16];
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				for (int k = 0; k < 4; k++) r[row * 4 + col] += this.m[row * 4 + k] * other.m[k * 4 + col];
		System.arraycopy(r, 0, this.m, 0, 16);
	}

	public void func_226596_a_(Quaternion rotation)
	{
		this.func_226595_a_(new Matrix4f(rotation));
	}
}
