// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class EndermanEntity extends MobEntity
{
	public EndermanEntity(EntityType<? extends EndermanEntity> type, World world)
	{
		super(type, world);
	}
}
