// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class EnderDragonEntity extends MobEntity
{
	public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World world)
	{
		super(type, world);
	}
}
