// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance
{
	private final Effect potion;
	private int duration;
	private final int amplifier;
	private final boolean ambient, showParticles;

	public EffectInstance(Effect potion) { this(potion, 0, 0); }

	public EffectInstance(Effect potion, int duration) { this(potion, duration, 0); }

	public EffectInstance(Effect potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }

	public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles)
	{
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.showParticles = showParticles;
	}

	public EffectInstance(EffectInstance other) { this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles); }

	public Effect func_188419_a() { return potion; }

	public int func_76459_b() { return duration; }

	public int func_76458_c() { return amplifier; }

	/** One tick on the entity: act when the effect says so, count down; false once it has run out. */
	public boolean func_76455_a(LivingEntity entity, Runnable onChanged)
	{
		if (duration > 0)
		{
			if (potion.func_76397_a(duration, amplifier)) potion.func_76394_a(entity, amplifier);
			--duration;
		}
		return duration > 0;
	}

	@Override
	public String toString() { return potion.getRegistryName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
