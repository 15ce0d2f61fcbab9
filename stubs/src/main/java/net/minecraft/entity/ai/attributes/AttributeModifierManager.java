// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * An entity's attributes: only those its type has (given by the entity, plus those added by
 * EntityAttributeModificationEvent) get an instance; others give null, as in the game.
 */
public class AttributeModifierManager
{
	private final Set<Attribute> allowed;
	private final Map<Attribute, ModifiableAttributeInstance> instances = new HashMap<>();

	public AttributeModifierManager(Collection<Attribute> allowed)
	{
		this.allowed = new HashSet<>(allowed);
	}

	@Nullable
	public ModifiableAttributeInstance func_233779_a_(Attribute attribute)
	{
		return allowed.contains(attribute) ? instances.computeIfAbsent(attribute, ModifiableAttributeInstance::new) : null;
	}
}
