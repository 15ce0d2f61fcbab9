// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster.piglin;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class PiglinEntity extends MobEntity
{
	public PiglinEntity(EntityType<? extends PiglinEntity> type, World world)
	{
		super(type, world);
	}

	private boolean immuneToZombification;

	public void func_242340_t(boolean immune) { immuneToZombification = immune; }
}
