// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class AnimalEntity extends MobEntity
{
	private int growingAge;

	public AnimalEntity(EntityType<? extends AnimalEntity> type, World world)
	{
		super(type, world);
	}

	/** Below 0 while a child: the ticks left to grow up. */
	public int func_70874_b()
	{
		return growingAge;
	}

	public void func_70873_a(int age)
	{
		growingAge = age;
	}

	/** Ages a child by the given seconds (20 ticks each). */
	public void func_175501_a(int seconds, boolean forced)
	{
		if (growingAge < 0)
			growingAge = Math.min(growingAge + seconds * 20, 0);
	}

	@Override
	public boolean func_70631_g_()
	{
		return growingAge < 0;
	}
}
