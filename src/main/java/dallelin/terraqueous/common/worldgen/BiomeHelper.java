/*
 * Classifies biomes by climate and terrain scale using fixed thresholds. Each climate test comes
 * in a Biome form and a Biome.Climate form, and both feed one private check, so the cut-off
 * numbers live in one place. isDry and isCold also pass on a rain type of NONE or SNOW whatever
 * the number says.
 */
package dallelin.terraqueous.common.worldgen;

import net.minecraft.world.biome.Biome;

public class BiomeHelper
{
	/**
	 * The bound is strict, so exactly 0.85 is not wet. Wet and dry can both hold: downfall 0.9
	 * with rain type NONE is wet here and also dry through isDry.
	 */
	public static boolean isWet(Biome biome) { return isWet(biome.func_76727_i()); }
	public static boolean isWet(Biome.Climate climate) { return isWet(climate.field_242463_e); }
	private static boolean isWet(float downfall) { return downfall > 0.85F; }
	
	public static boolean isDry(Biome biome) { return isDry(biome.func_76727_i(), biome.func_201851_b()); }
	public static boolean isDry(Biome.Climate climate) { return isDry(climate.field_242463_e, climate.field_242460_b); }
	private static boolean isDry(float downfall, Biome.RainType precipitation) { return downfall < 0.15F || precipitation == Biome.RainType.NONE; }
	
	public static boolean isHot(Biome biome) { return isHot(biome.func_242445_k()); }
	public static boolean isHot(Biome.Climate climate) { return isHot(climate.field_242461_c); }
	private static boolean isHot(float temperature) { return temperature >= 1.0F; }
	
	public static boolean isCold(Biome biome) { return isCold(biome.func_242445_k(), biome.func_201851_b()); }
	public static boolean isCold(Biome.Climate climate) { return isCold(climate.field_242461_c, climate.field_242460_b); }
	/**
	 * Freezing (below 0.15) always implies cold, but not the reverse: temperature 0.2 is cold and
	 * not freezing.
	 */
	private static boolean isCold(float temperature, Biome.RainType precipitation) { return temperature < 0.3F || precipitation == Biome.RainType.SNOW; }
	
	public static boolean isFreezing(Biome biome) { return isFreezing(biome.func_242445_k()); }
	public static boolean isFreezing(Biome.Climate climate) { return isFreezing(climate.field_242461_c); }
	private static boolean isFreezing(float temperature) { return temperature < 0.15F; }
	
	// Terrain shape checks based on the biome scale
	public static boolean isHills(Biome biome) { return isHills(biome.func_185360_m()); }
	/**
	 * The two ranges are half-open and meet at 1.5, so a scale is at most one of hills or
	 * mountain. 1.49 counts as hills, 1.5 as mountain, and anything below 0.4 as neither.
	 */
	public static boolean isHills(float scale) { return scale >= 0.4F && scale < 1.5F; }
	
	public static boolean isMountain(Biome biome) { return isMountain(biome.func_185360_m()); }
	public static boolean isMountain(float scale) { return scale >= 1.5F; }
}
