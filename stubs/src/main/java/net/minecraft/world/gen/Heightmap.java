// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen;

public class Heightmap
{
	/** MOTION_BLOCKING: the lowest y above every block that blocks motion or holds fluid. */
	public enum Type { MOTION_BLOCKING }
}
