// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.pathfinding;

/** Paths are movement, which the stand-in does not play. */
public class PathNavigator
{
	public void func_75499_g()
	{
	}
}
