package dallelin.terraqueous.common.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

import dallelin.terraqueous.common.block.BlockEndimium;

/**
 * Drunk, displacement throws the drinker to a random spot nearby, like touching endimium. Thrown,
 * EventHandler swaps the thrower and the mobs around the impact, then calls bottleSmash.
 */
public class EffectDisplacement extends Effect
{
	public EffectDisplacement()
	{
		super(EffectType.NEUTRAL, 0x2E8B74);
	}

	@Override
	public void func_76394_a(LivingEntity entity, int amplifier)
	{
		if (!entity.field_70170_p.field_72995_K) BlockEndimium.teleportEntity(entity.field_70170_p, entity.func_233580_cy_(), entity, 16);
	}

	/** The potion lasts one tick, so it acts on that tick. */
	@Override
	public boolean func_76397_a(int duration, int amplifier) { return true; }

	/**
	 * The thrower lands at the smashed bottle like an ender pearl's thrower: fall distance is reset
	 * and the landing hurts, 5 points at level I, less at higher levels.
	 */
	public static void bottleSmash(LivingEntity entity, int amplifier)
	{
		entity.field_70143_R = 0.0F;
		entity.func_70097_a(DamageSource.field_76379_h, 5.0F / (amplifier + 1));
	}
}
