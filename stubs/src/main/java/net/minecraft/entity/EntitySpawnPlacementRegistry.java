// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity;

public class EntitySpawnPlacementRegistry
{
	public enum PlacementType
	{
		ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA
	}
}
