// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class ZombieEntity extends MobEntity
{
	public ZombieEntity(EntityType<? extends ZombieEntity> type, World world)
	{
		super(type, world);
	}
}
