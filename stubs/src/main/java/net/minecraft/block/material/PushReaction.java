// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block.material;

public enum PushReaction
{
	NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
