// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector
{
	private final Set<PrioritizedGoal> field_220892_d = new LinkedHashSet<>();

	public void func_75776_a(int priority, Goal goal)
	{
		field_220892_d.add(new PrioritizedGoal(priority, goal));
	}

	/** Host: each tick, running goals go on or stop, idle ones may start (in order of priority). */
	public void tick()
	{
		List<PrioritizedGoal> goals = new ArrayList<>(field_220892_d);
		goals.sort(Comparator.comparingInt(goal -> goal.priority));

		for (PrioritizedGoal goal : goals)
		{
			if (goal.running && !goal.func_220772_j().func_75253_b())
			{
				goal.running = false;
				goal.func_220772_j().func_75251_c();
			}
			else if (!goal.running && goal.func_220772_j().func_75250_a())
			{
				goal.running = true;
				goal.func_220772_j().func_75249_e();
			}

			if (goal.running)
				goal.func_220772_j().func_75246_d();
		}
	}
}
