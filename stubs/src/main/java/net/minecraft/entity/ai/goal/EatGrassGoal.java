// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class EatGrassGoal extends Goal
{
	public EatGrassGoal(MobEntity mob)
	{
	}

	/** The game's own grass eating is not played here. */
	@Override
	public boolean func_75250_a()
	{
		return false;
	}

	public int func_151499_f()
	{
		return 0;
	}
}
