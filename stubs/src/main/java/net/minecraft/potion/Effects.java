// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.potion;

public class Effects
{
	public static final Effect field_76424_c = register("speed", EffectType.BENEFICIAL, 8171462);
	public static final Effect field_76421_d = register("slowness", EffectType.HARMFUL, 5926017);
	public static final Effect field_76419_f = register("mining_fatigue", EffectType.HARMFUL, 4866583);
	public static final Effect field_76420_g = register("strength", EffectType.BENEFICIAL, 9643043);
	public static final Effect field_76432_h = register("instant_health", EffectType.BENEFICIAL, 16262179);
	public static final Effect field_76430_j = register("jump_boost", EffectType.BENEFICIAL, 2293580);
	public static final Effect field_76431_k = register("nausea", EffectType.HARMFUL, 5578058);
	public static final Effect field_76428_l = register("regeneration", EffectType.BENEFICIAL, 13458603);
	public static final Effect field_76426_n = register("fire_resistance", EffectType.BENEFICIAL, 14981690);
	public static final Effect field_76427_o = register("water_breathing", EffectType.BENEFICIAL, 3035801);
	public static final Effect field_76441_p = register("invisibility", EffectType.BENEFICIAL, 8356754);
	public static final Effect field_76440_q = register("blindness", EffectType.HARMFUL, 2039587);
	public static final Effect field_76439_r = register("night_vision", EffectType.BENEFICIAL, 2039713);
	public static final Effect field_76438_s = register("hunger", EffectType.HARMFUL, 5797459);
	public static final Effect field_76437_t = register("weakness", EffectType.HARMFUL, 4738376);
	public static final Effect field_82731_v = register("wither", EffectType.HARMFUL, 3484199);
	public static final Effect field_180152_w = register("health_boost", EffectType.BENEFICIAL, 16284963);
	public static final Effect field_76443_y = register("saturation", EffectType.BENEFICIAL, 16262179);
	public static final Effect field_188423_x = register("glowing", EffectType.NEUTRAL, 9740385);
	public static final Effect field_188425_z = register("luck", EffectType.BENEFICIAL, 3381504);
	public static final Effect field_204839_B = register("slow_falling", EffectType.BENEFICIAL, 16773073);
	public static final Effect field_205136_C = register("conduit_power", EffectType.BENEFICIAL, 1950417);
	public static final Effect field_206827_D = register("dolphins_grace", EffectType.BENEFICIAL, 8954814);

	/**
	 * These seven get colour 0 and no field, and levitation counts as beneficial here, whereas the
	 * game gives each effect its own colour and makes levitation harmful.
	 */
	static
	{
		// Named only by the mod's config (trickster bloom effects), looked up by name.
		for (String name : new String[] { "haste", "resistance", "poison", "absorption", "levitation", "unluck", "hero_of_the_village" })
			register(name, name.equals("poison") || name.equals("unluck") ? EffectType.HARMFUL : EffectType.BENEFICIAL, 0);
	}

	private static Effect register(String name, EffectType type, int color)
	{
		Effect effect = new Effect(type, color);
		effect.setRegistryName("minecraft:" + name);
		net.minecraftforge.registries.ForgeRegistries.POTIONS.register(effect);
		return effect;
	}
}
