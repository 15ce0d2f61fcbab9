/*
 * Makes an entity shed feathers over time while the chickensMoult tweak is enabled. Undisturbed, a
 * countdown of 1500 to 6000 ticks (0..3000 plus 0..1500 plus 1500) runs down, drops a feather at
 * zero and rerolls. While the entity has an attacker or is burning, the countdown pauses and each
 * tick has a one-in-three chance of a feather, limited by a 20-tick cooldown. Every drop rechecks
 * the start conditions and the mob-loot game rule.
 */
package dallelin.terraqueous.common.entity.ai;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.Items;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;

public class EntityAIMoultFeather extends Goal
{
	private final LivingEntity entity;
	private final World world;
	private int moultTimer;
	/**
	 * Cooldown between hurt-triggered drops; it only changes on disturbed ticks, so it resumes
	 * where it left off.
	 */
	private short hurtTimer;

	public EntityAIMoultFeather(LivingEntity entity)
	{
		this.entity = entity;
		this.world = entity.field_70170_p;
		// Calling the reset method here rolls the first countdown.
		func_75251_c();
	}

	private Random random()
	{
		// Falls back to a shared generator when the entity has no world.
		return this.world != null ? this.world.field_73012_v : Function.random;
	}

	@Override
	public boolean func_75250_a()
	{
		return func_75253_b() && this.entity != null && this.entity.func_70089_S() && this.world != null && !this.world.field_72995_K;
	}

	@Override
	public boolean func_75253_b()
	{
		return Configuration.TWEAKS.chickensMoult.get();
	}

	@Override
	public void func_75251_c()
	{
		this.moultTimer = random().nextInt(3001) + random().nextInt(1501) + 1500;
	}

	@Override
	public void func_75246_d()
	{
		if (this.entity.func_70643_av() == null && !this.entity.func_70027_ad())
		{
			this.moultTimer--;

			if (this.moultTimer < 1)
			{
				func_75251_c();
				dropFeather();
			}
		}
		else
		{
			// Hurt or burning: chance to shed a feather, at most once every 20 ticks
			if (this.hurtTimer < 1 && random().nextInt(3) == 1)
			{
				this.hurtTimer = 20;
				dropFeather();
			}

			this.hurtTimer--;
		}
	}

	private void dropFeather()
	{
		if (func_75250_a() && this.world.func_82736_K().func_223586_b(GameRules.field_223602_e))
		{
			this.entity.func_199703_a(Items.field_151008_G);
		}
	}
}
