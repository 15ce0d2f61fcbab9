package dallelin.terraqueous.common.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

/**
 * Marks the crash and withdrawal phases of death fruit addiction. The effect does nothing by
 * itself: DeathFruitHelper reads it and applies the symptoms.
 */
public class EffectDeathFruitAddiction extends Effect
{
	public EffectDeathFruitAddiction(int colour)
	{
		super(EffectType.HARMFUL, colour);
	}
}
