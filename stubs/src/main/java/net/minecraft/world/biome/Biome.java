// Stand-in for the host's API (Minecraft 1.16): a biome's climate and scale as the mod reads them.
package net.minecraft.world.biome;

import net.minecraft.world.gen.PerlinNoiseGenerator;

public class Biome
{
	public enum RainType { NONE, RAIN, SNOW }

	public enum Category { EXTREME_HILLS, JUNGLE, PLAINS, FOREST, BEACH, RIVER, NETHER, THEEND, DESERT, ICY }

	/** The noise the flower providers read. */
	public static final PerlinNoiseGenerator field_180281_af = new PerlinNoiseGenerator();

	public static class Climate
	{
		public final RainType field_242460_b;
		public final float field_242461_c;
		public final float field_242463_e;

		public Climate(RainType precipitation, float temperature, float downfall)
		{
			this.field_242460_b = precipitation;
			this.field_242461_c = temperature;
			this.field_242463_e = downfall;
		}
	}

	private final Climate climate;
	private final float depth;
	private final float scale;

	public Biome(Climate climate, float depth, float scale)
	{
		this.climate = climate;
		this.depth = depth;
		this.scale = scale;
	}

	/** Downfall. */
	public final float func_76727_i() { return climate.field_242463_e; }
	/** Precipitation. */
	public RainType func_201851_b() { return climate.field_242460_b; }
	public boolean func_76736_e() { return climate.field_242463_e > 0.85F; }
	/** The kind of biome; PLAINS unless a maker of the biome sets it. */
	public Category category = Category.PLAINS;
	public Category func_201856_r() { return category; }
	/** Base temperature. */
	public final float func_242445_k() { return climate.field_242461_c; }
	/** Depth. */
	public final float func_185355_j() { return depth; }
	/** Scale. */
	public final float func_185360_m() { return scale; }
}
