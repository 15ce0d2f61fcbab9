/*
 * Two foods whose finish-eating hook adds effects, for players only, after the ItemFood result is
 * computed. LifeFruit heals a player below the base value of Attributes.field_233818_a_; otherwise
 * it tops up func_110139_bj by 2, or grants two timed effects once that is full. DeathFruit clears
 * its own crash and withdrawal effects plus short harmful ones. Then, on the server only, it
 * scales four effects and a timer attribute by the value DeathFruitHelper.addiction returns.
 */
package dallelin.terraqueous.common.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import dallelin.core.client.Localization;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.DeathFruitHelper;

public class ItemEffectFood
{
	public static class LifeFruit extends ItemFood
	{
		public LifeFruit(Item.Properties properties)
		{
			super(properties);
		}

		@Override
		public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving)
		{
			ItemStack result = super.func_77654_b(stack, worldIn, entityLiving);
			if (entityLiving instanceof PlayerEntity)
			{
				ModifiableAttributeInstance attribute = entityLiving.func_110148_a(Attributes.field_233818_a_);
				// Both values are truncated to int before comparing, so 19.5 health against a base
				// of 20 counts as below and takes the healing branch.
				int baseHealth = (int) attribute.func_111125_b();
				int health = (int) entityLiving.func_110143_aJ();
				if (health < baseHealth)
				{
					entityLiving.func_195064_c(new EffectInstance(Effects.field_76432_h, 1, 0, false, false));
					entityLiving.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 0, false, false));
				}
				else
				{
					if (entityLiving.func_110139_bj() < baseHealth)
					{
						// Adds 2 to func_110139_bj, capped at baseHealth; 19 with a base of 20
						// becomes 20, and the next fruit then reaches the effect branch.
						entityLiving.func_110149_m(Math.min(entityLiving.func_110139_bj() + 2f, baseHealth));
					}
					else
					{
						entityLiving.func_195064_c(new EffectInstance(Effects.field_76420_g, 1200, 0, false, false));
						entityLiving.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 0, false, false));
					}
				}
			}

			return result;
		}
	}

	public static class DeathFruit extends ItemFood
	{
		public DeathFruit(Item.Properties properties)
		{
			super(properties);
		}

		@Override
		public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving)
		{
			ItemStack result = super.func_77654_b(stack, worldIn, entityLiving);
			if (entityLiving instanceof PlayerEntity)
			{
				// Clear Negative states
				Collection<EffectInstance> tobeRemoved = new ArrayList<EffectInstance>();
				// Matches are collected first and removed afterwards, so the active-effect
				// collection is not changed while it is iterated. Harmful effects with 300 ticks
				// or fewer left are cleared; longer ones stay.
				for (EffectInstance instance : entityLiving.func_70651_bq())
				{
					Effect effect = instance.func_188419_a();
					if (effect == Values.effectDeathFruitCrash || effect == Values.effectDeathFruitWithdraw)
					{
						tobeRemoved.add(instance);
					}
					else if (instance.func_76459_b() <= 300 && effect.func_220303_e() == EffectType.HARMFUL) tobeRemoved.add(instance);
				}
				for (EffectInstance instance : tobeRemoved)
				{
					entityLiving.func_195063_d(instance.func_188419_a());
				}

				// Apply Positive states and crash timer
				if (!entityLiving.func_130014_f_().field_72995_K)
				{
					// The value from DeathFruitHelper.addiction scales every duration below, so
					// 1.0 gives 6000, 4800, 4800 and 3600 ticks.
					double value = DeathFruitHelper.addiction(entityLiving, 2);

					ModifiableAttributeInstance attTimer = entityLiving.func_110148_a(Values.attributeDeathFruitTimer);
					// The timer attribute is registered on the entity when missing, and its base
					// is set to TIME_TO_CRASH plus TIME_TO_WITHDRAW plus 62 times value,
					// truncated.
					if (attTimer == null)
					{
						entityLiving.func_233645_dx_().func_233779_a_(Values.attributeDeathFruitTimer);
						attTimer = entityLiving.func_110148_a(Values.attributeDeathFruitTimer);
					}

					if (attTimer != null)
					{
						attTimer.func_111128_a(DeathFruitHelper.TIME_TO_CRASH + DeathFruitHelper.TIME_TO_WITHDRAW + (int) (62d * value));
					}

					entityLiving.func_195064_c(new EffectInstance(Effects.field_76439_r, (int) (6000d * value), 0, false, false));
					entityLiving.func_195064_c(new EffectInstance(Effects.field_76424_c, (int) (4800d * value), 1, false, false));
					entityLiving.func_195064_c(new EffectInstance(Effects.field_76430_j, (int) (4800d * value), 0, false, false));
					entityLiving.func_195064_c(new EffectInstance(Effects.field_76420_g, (int) (3600d * value), 2, false, false));
				}
			}

			return result;
		}

		@Override
		public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag advancedTooltips)
		{
			// Adds a single localized line and does not call super.
			tooltip.add(new StringTextComponent(Localization.get("info.terraqueous.deathfruit")));
		}
	}
}
