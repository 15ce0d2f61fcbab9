// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;
import net.minecraft.item.crafting.Ingredient;

public class TemptGoal extends Goal
{
	public TemptGoal(MobEntity mob, double speed, Ingredient items, boolean scaredByMovement)
	{
	}

	/** Following the player is movement, which the stand-in does not play. */
	@Override
	public boolean func_75250_a()
	{
		return false;
	}
}
