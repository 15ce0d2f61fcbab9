package dallelin.terraqueous.common.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

/**
 * Drunk, fire water sets the drinker alight, 4 seconds per level. Thrown, EventHandler sets fire
 * around the impact instead.
 */
public class EffectFirewater extends Effect
{
	public EffectFirewater()
	{
		super(EffectType.HARMFUL, 0xE8641E);
	}

	@Override
	public void func_76394_a(LivingEntity entity, int amplifier)
	{
		if (!entity.field_70170_p.field_72995_K) entity.func_70015_d(4 * (amplifier + 1));
	}

	/** The potion lasts one tick, so it acts on that tick. */
	@Override
	public boolean func_76397_a(int duration, int amplifier) { return true; }
}
