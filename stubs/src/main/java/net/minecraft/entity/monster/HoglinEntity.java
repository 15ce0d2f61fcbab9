// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class HoglinEntity extends MobEntity
{
	public HoglinEntity(EntityType<? extends HoglinEntity> type, World world)
	{
		super(type, world);
	}

	private boolean immuneToZombification;

	public void func_234370_t_(boolean immune) { immuneToZombification = immune; }
}
