// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/** Posted once on the mod buses after registration; the attributes added here are given to every new entity of the type. */
public class EntityAttributeModificationEvent extends Event
{
	public static final Map<EntityType<?>, List<Attribute>> ADDED = new HashMap<>();

	public void add(EntityType<? extends LivingEntity> type, Attribute attribute)
	{
		ADDED.computeIfAbsent(type, k -> new ArrayList<>()).add(attribute);
	}
}
