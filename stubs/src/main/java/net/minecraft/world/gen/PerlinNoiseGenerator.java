// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen;

/** A smooth value in -1..1 over x and z (a sum of waves, not Perlin noise). */
public class PerlinNoiseGenerator
{
	public double func_215464_a(double x, double z, boolean useOffsets)
	{
		return (Math.sin(x * 2.1D + Math.cos(z * 1.3D)) + Math.sin(z * 1.7D - x * 0.6D)) / 2.0D;
	}
}
