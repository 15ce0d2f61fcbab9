// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent
{
	private final DamageSource source;
	private final Collection<ItemEntity> drops;
	private final boolean recentlyHit;

	/**
	 * lootingLevel is dropped here, so unlike Forge's event there is no getLootingLevel for
	 * listeners.
	 */
	public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit)
	{
		super(entity);
		this.source = source;
		this.drops = drops;
		this.recentlyHit = recentlyHit;
	}

	public DamageSource getSource()
	{
		return source;
	}

	public Collection<ItemEntity> getDrops()
	{
		return drops;
	}

	public boolean isRecentlyHit()
	{
		return recentlyHit;
	}
}
