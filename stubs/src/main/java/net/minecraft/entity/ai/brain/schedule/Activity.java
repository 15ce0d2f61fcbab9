// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.brain.schedule;

public class Activity
{
	/** CORE: its tasks run whatever the villager is doing. */
	public static final Activity field_221366_a = new Activity();
}
