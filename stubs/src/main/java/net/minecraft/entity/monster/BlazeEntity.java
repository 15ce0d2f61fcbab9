// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class BlazeEntity extends MobEntity
{
	public BlazeEntity(EntityType<? extends BlazeEntity> type, World world)
	{
		super(type, world);
	}
}
