// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.merchant.villager;

public class VillagerData
{
	private final VillagerProfession profession;

	public VillagerData(VillagerProfession profession)
	{
		this.profession = profession;
	}

	public VillagerProfession func_221130_b()
	{
		return profession;
	}
}
