// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal
{
	final int priority;
	private final Goal goal;
	boolean running;

	public PrioritizedGoal(int priority, Goal goal)
	{
		this.priority = priority;
		this.goal = goal;
	}

	public Goal func_220772_j()
	{
		return goal;
	}
}
