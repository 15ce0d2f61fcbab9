// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class SilverfishEntity extends MobEntity
{
	public SilverfishEntity(EntityType<? extends SilverfishEntity> type, World world)
	{
		super(type, world);
	}
}
