// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client;

/** A window of 854x480 pixels at GUI scale 2. */
public class MainWindow
{
	public int func_198109_k() { return 854; }

	public int func_198091_l() { return 480; }

	public double func_198100_s() { return 2.0D; }
}
