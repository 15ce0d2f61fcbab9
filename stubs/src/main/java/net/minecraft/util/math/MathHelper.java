// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper
{
	/**
	 * This and the cosine below call Math.sin and Math.cos directly; vanilla reads a precomputed
	 * sine table, so results can differ slightly.
	 */
	public static float func_76126_a(float f) { return (float) Math.sin(f); }
	public static float func_76134_b(float f) { return (float) Math.cos(f); }
	public static float func_76129_c(float f) { return (float) Math.sqrt(f); }
	public static int func_76128_c(double d) { return (int) Math.floor(d); }
	public static int func_76141_d(float f) { return (int) Math.floor(f); }
	public static int func_76123_f(float f) { return (int) Math.ceil(f); }
	public static int func_76143_f(double d) { return (int) Math.ceil(d); }
	public static int func_76140_b(double d) { return (int) Math.floor(d); }
	public static float func_226164_h_(float f) { return f - (float) Math.floor(f); }
	public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }
	public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }
	public static double func_151237_a(double v, double min, double max) { return v < min ? min : v > max ? max : v; }
	public static float func_219799_g(float t, float a, float b) { return a + t * (b - a); }
	public static double func_151238_b(double a, double b, double t) { return t < 0 ? a : t > 1 ? b : a + (b - a) * t; }
	public static boolean func_180185_a(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }
	public static int func_76136_a(Random rand, int min, int max) { return min >= max ? min : rand.nextInt(max - min + 1) + min; }
	public static float func_76142_g(float f) { f %= 360; if (f >= 180) f -= 360; if (f < -180) f += 360; return f; }
}
