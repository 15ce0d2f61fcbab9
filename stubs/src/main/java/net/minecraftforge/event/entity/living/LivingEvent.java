// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent
{
	private final LivingEntity entityLiving;

	public LivingEvent(LivingEntity entity)
	{
		super(entity);
		entityLiving = entity;
	}

	public LivingEntity getEntityLiving()
	{
		return entityLiving;
	}

	/** Posted by the host at the start of every living entity's tick. */
	@Cancelable
	public static class LivingUpdateEvent extends LivingEvent
	{
		public LivingUpdateEvent(LivingEntity entity)
		{
			super(entity);
		}
	}
}
