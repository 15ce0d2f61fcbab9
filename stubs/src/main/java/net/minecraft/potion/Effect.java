// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A status effect. Vanilla effects are markers here: only the mod's own override the hooks. */
public class Effect extends ForgeRegistryEntry<Effect>
{
	private final EffectType type;
	private final int color;

	protected Effect(EffectType type, int color)
	{
		this.type = type;
		this.color = color;
	}

	public EffectType func_220303_e() { return type; }

	public int func_76401_j() { return color; }

	/** Instant effects act once (the host's InstantEffect): instant health and saturation here. */
	public boolean func_76403_b() { return this == Effects.field_76432_h || this == Effects.field_76443_y; }

	/** Whether to act on this tick of the remaining duration. */
	public boolean func_76397_a(int duration, int amplifier) { return false; }

	public void func_76394_a(LivingEntity entity, int amplifier) { }
}
