// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerData;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.world.World;

public class ZombieVillagerEntity extends ZombieEntity
{
	public ZombieVillagerEntity(EntityType<? extends ZombieVillagerEntity> type, World world)
	{
		super(type, world);
	}

	private VillagerData villagerData = new VillagerData(VillagerProfession.field_221151_a);

	/**
	 * Only stores it; vanilla also drops saved trade offers on a profession change.
	 */
	public void func_213792_a(VillagerData data) { villagerData = data; }

	public VillagerData func_213700_eh() { return villagerData; }
}
