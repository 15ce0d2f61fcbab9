// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.brain.memory;

import net.minecraft.util.math.BlockPosWrapper;

public class WalkTarget
{
	public final BlockPosWrapper target;
	public final float speed;
	public final int distance;

	public WalkTarget(BlockPosWrapper target, float speed, int distance)
	{
		this.target = target;
		this.speed = speed;
		this.distance = distance;
	}
}
