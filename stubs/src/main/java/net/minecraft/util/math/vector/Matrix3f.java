// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.vector;

public final class Matrix3f
{
	final float[] m = new float[9];

	public Matrix3f()
	{
		this.func_226119_c_();
	}

	public void func_226119_c_()
	{
		java.util.Arrays.fill(this.m, 0.0F);
		this.m[0] = this.m[4] = this.m[8] = 1.0F;
	}
}
