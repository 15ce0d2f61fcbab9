// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates
{
	/** Not a spectating player. */
	public static final Predicate<Entity> field_180132_d = entity -> !(entity instanceof PlayerEntity) || !((PlayerEntity) entity).func_175149_v();
}
