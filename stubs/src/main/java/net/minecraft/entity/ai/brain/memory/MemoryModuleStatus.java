// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.brain.memory;

public enum MemoryModuleStatus
{
	VALUE_PRESENT,
	VALUE_ABSENT;
}
