// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class CreeperEntity extends MobEntity
{
	public CreeperEntity(EntityType<? extends CreeperEntity> type, World world)
	{
		super(type, world);
	}
}
