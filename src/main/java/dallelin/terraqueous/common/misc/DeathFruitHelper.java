/*
 * Adds two attributes to one entity type and runs a per-player timer that, as it counts down,
 * takes the player through a crash phase and then a withdrawal phase of random effects.
 * onPlayerUpdate acts on every 100th value of field_70173_aa and takes one off the timer
 * attribute. In the last 60 counts it also raises the addiction attribute by one, and once the
 * timer is below 1 it lowers addiction instead. addiction() turns the stored level into a factor
 * that lengthens effects and, below 0.75, allows higher effect levels.
 */
package dallelin.terraqueous.common.misc;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import dallelin.terraqueous.Values;

@Mod.EventBusSubscriber(modid = "terraqueous", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DeathFruitHelper
{
	/**
	 * Both are counts of acting onPlayerUpdate runs: the crash phase covers timer values above 24
	 * up to 60, and withdrawal covers values from 1 up to 24.
	 */
	public static int TIME_TO_CRASH = 36;
	public static int TIME_TO_WITHDRAW = 24;

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event)
	{
		event.add(EntityType.field_200729_aH, Values.attributeDeathFruitAddiction);
		event.add(EntityType.field_200729_aH, Values.attributeDeathFruitTimer);
	}

	/**
	 * Adds adjustment to the stored addiction, which is kept within 0..200, and returns 1 -
	 * addiction/200, but no less than 1/200. For example, 50 gives 0.75 and 100 gives 0.5. Returns 1.0 without storing
	 * anything when the sum is negative or the attribute instance is null.
	 */
	public static double addiction(LivingEntity entity, int adjustment)
	{
		ModifiableAttributeInstance attAddiction = entity.func_110148_a(Values.attributeDeathFruitAddiction);
		double value = 1.0D;

		if (attAddiction != null)
		{
			double addiction = attAddiction.func_111126_e() + ((double) adjustment);
			if (addiction < 0.0D) return 1.0D;
			addiction = MathHelper.func_151237_a(addiction, 0.0D, 200D);
			attAddiction.func_111128_a(addiction);
			value = Math.max(1.0D - (addiction / 200.0D), 1.0D / 200.0D);
		}
		else entity.func_233645_dx_().func_233779_a_(Values.attributeDeathFruitAddiction);

		return value;
	}

	public static void onPlayerUpdate(PlayerEntity player)
	{
		if (player.func_130014_f_().field_72995_K) return;

		int ticks = player.field_70173_aa;
		// Only every 100th value of field_70173_aa passes, so the timer and addiction move by one
		// per 100 of those counts.
		if (ticks % 100 != 0) return;

		ModifiableAttributeInstance attTimer = player.func_110148_a(Values.attributeDeathFruitTimer);

		if (attTimer == null || attTimer.func_111126_e() < 1.0D)
		{
			// With no running timer, addiction falls by one per run; at 0 the sum would be
			// negative, so addiction() stores nothing.
			addiction(player, -1);
			return;
		}

		// remaining holds the value before this run's decrement and is what the phase tests use;
		// the stored timer never goes below 0.
		double remaining = attTimer.func_111126_e();
		attTimer.func_111128_a(Math.max(remaining - 1.0D, 0.0D));

		// Above 60 the timer only counts down; each run inside the phases raises addiction by one,
		// and value falls as addiction rises.
		if (remaining > TIME_TO_CRASH + TIME_TO_WITHDRAW) return;
		Random random = player.func_130014_f_().field_73012_v;
		double value = addiction(player, 1);

		// Crash
		if (remaining > TIME_TO_WITHDRAW && remaining <= TIME_TO_CRASH + TIME_TO_WITHDRAW)
		{
			// Applied once, with a duration spanning the rest of the phase: remaining 60 gives
			// (60-24)*100 = 3600, matching the 36 runs left at 100 per run.
			if (player.func_70660_b(Values.effectDeathFruitCrash) == null) player.func_195064_c(new EffectInstance(Values.effectDeathFruitCrash, (int) ((remaining - TIME_TO_WITHDRAW) * 100.0D), 0, false, false));
			// Duration is 100/value, so addiction 100 (value 0.5) gives 200; above addiction 50
			// the level may be 1.
			addPotion(player, getEffect(random, false), (int) (100.0D / value), value < 0.75D ? random.nextInt(2) : 0);
		}

		// Withdraw
		if (remaining > 0.0D && remaining <= TIME_TO_WITHDRAW)
		{
			if (player.func_70660_b(Values.effectDeathFruitWithdraw) == null) player.func_195064_c(new EffectInstance(Values.effectDeathFruitWithdraw, (int) (remaining * 100.0D), 0, false, false));
			Effect firstEffect = getEffect(random, false);
			// The first withdrawal effect gets level 0 or 1, or up to 2 once value is below 0.75.
			addPotion(player, firstEffect, (int) (100.0D / value), random.nextInt(value < 0.75D ? 3 : 2));
			Effect secondEffect = firstEffect;
			while (secondEffect == firstEffect) secondEffect = getEffect(random, true);
			addPotion(player, secondEffect, (int) (100.0D / value), value < 0.75D ? random.nextInt(2) : 0);
		}
	}

	private static void addPotion(PlayerEntity player, Effect effect, int time, int severity)
	{
		if (effect != null) player.func_195064_c(new EffectInstance(effect, time, severity, false, false));
	}

	private static Effect getEffect(Random random, boolean withdraw)
	{
		// Cases 5 and 6 can only come up when withdraw is true.
		switch (random.nextInt(withdraw ? 7 : 5))
		{
			case 0:
				return Effects.field_76438_s;
			case 1:
				return Effects.field_76421_d;
			case 2:
				return Effects.field_76437_t;
			case 3:
				return Effects.field_76419_f;
			case 4:
				return Effects.field_76440_q;
			case 5:
				return Effects.field_82731_v;
			case 6:
				return Effects.field_76431_k;
		}

		return null;
	}
}
