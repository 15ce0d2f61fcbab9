// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PigEntity extends AnimalEntity
{
	public PigEntity(EntityType<? extends PigEntity> type, World world)
	{
		super(type, world);
	}
}
