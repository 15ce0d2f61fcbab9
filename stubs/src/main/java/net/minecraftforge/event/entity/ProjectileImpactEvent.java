// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent
{
	/**
	 * Forge's constructor also takes the RayTraceResult of the hit and exposes it; this stub keeps
	 * only the entity.
	 */
	public ProjectileImpactEvent(Entity entity)
	{
		super(entity);
	}

	@Cancelable
	public static class Throwable extends ProjectileImpactEvent
	{
		private final ThrowableEntity throwable;

		public Throwable(ThrowableEntity throwable)
		{
			super(throwable);
			this.throwable = throwable;
		}

		public ThrowableEntity getThrowable()
		{
			return throwable;
		}
	}
}
