// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.pathfinding;

public enum PathNodeType
{
	DANGER_CACTUS, DANGER_FIRE;
}
