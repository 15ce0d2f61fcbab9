/*
 * Supplies foliage tint colors from four 256 by 256 color maps, each shared by two EnumFoliage
 * variants that read it at different coordinates. The maps are loaded into a static buffer on
 * resource reload. EnumFoliage acts as a ColorResolver, so the world can ask for a tint from a
 * biome's clamped temperature and rainfall, while getRenderColor gives a fixed-climate color where
 * there is no world position. getBiomeColor tries the world lookup first and falls back to that
 * fixed color on any exception.
 */
package dallelin.terraqueous.client.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.ColorMapLoader;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.level.ColorResolver;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.api.plant.PlantAPI;

@OnlyIn(Dist.CLIENT)
public class FoliageColor
{
	private static final ResourceLocation LIGHT_VIBRANT = new ResourceLocation("terraqueous:textures/colormap/lightvibrant.png");
	private static final ResourceLocation DARK_MEDIUM = new ResourceLocation("terraqueous:textures/colormap/darkmedium.png");
	private static final ResourceLocation PLUM_CHERRY = new ResourceLocation("terraqueous:textures/colormap/plumcherry.png");
	private static final ResourceLocation LIFE_DEATH = new ResourceLocation("terraqueous:textures/colormap/lifedeath.png");
	private static final FoliageColor INSTANCE = new FoliageColor();

	public static void onResourceManagerReload()
	{
		// The four maps are loaded into a new array and only then assigned to the static field, so
		// a reader sees either the old set or the complete new one.
		int[][] colorBuffer = new int[4][65536]; // 0x10000=65536

		colorBuffer[0] = get(LIGHT_VIBRANT);
		colorBuffer[1] = get(DARK_MEDIUM);
		colorBuffer[2] = get(PLUM_CHERRY);
		colorBuffer[3] = get(LIFE_DEATH);

		FoliageColor.colorBuffer = colorBuffer;
	}

	private static int[] get(ResourceLocation location)
	{
		try
		{
			return ColorMapLoader.func_217820_a(Minecraft.func_71410_x().func_195551_G(), location);
		}
		catch (Exception e)
		{
			// A map that fails to load becomes all zeros, so its variants return 0 instead of
			// failing the reload.
			return new int[65536];
		}
	}

	private static int[][] colorBuffer = new int[4][65536];

	public static int getRenderColor(EnumFoliage foliage)
	{
		// Uses a fixed temperature of 0.5 and rainfall of 1.0. getFoliagePoint turns these into
		// 0.5 and 0.5 after scaling rainfall by temperature.
		return INSTANCE.getBiomeFoliageColor(0.5, 1.0, foliage);
	}

	public static int getBiomeColor(IBlockDisplayReader world, BlockPos pos, EnumFoliage foliage)
	{
		try
		{
			return world.func_225525_a_(pos, foliage);
		}
		catch (Exception e)
		{
			return getRenderColor(foliage);
		}
	}

	/** Returns foliage render color based on temperature and rainfall */
	private int getBiomeFoliageColor(double temperature, double rainfall, EnumFoliage foliage)
	{
		// Null foliage, which getFoliage returns for unlisted types, yields plain white
		// (0xFFFFFF).
		if (foliage == null) return 16777215;
		int colorPoint = getFoliagePoint(temperature, rainfall, foliage.useAlt());
		return colorBuffer[foliage.getBufferIndex()][colorPoint];
	}

	private int getFoliagePoint(double temperature, double rainfall, boolean useAlt)
	{
		// Rainfall is scaled by temperature, then each value is inverted and scaled to 0..252. The
		// plain variant uses rainfall as the high byte and ORs temperature + 256 into the low
		// bits; the alt variant swaps the axes and adds one to rainfall. With both inputs in [0,
		// 1], the index stays below 65536. Example: temperature 0.5 and rainfall 1.0 give 126 and
		// 126, so the plain point is (126 << 8) | 382 = 32638 and the alt point is (126 << 8) |
		// 127 = 32383.
		rainfall *= temperature;
		int valueT = (int) ((1.0 - temperature) * 252.0);
		int valueR = (int) ((1.0 - rainfall) * 252.0);
		if (useAlt)
		{
			valueR++;
			return (valueT << 8 | valueR);
		}
		valueT += 256;
		return (valueR << 8 | valueT);
	}

	public enum EnumFoliage implements ColorResolver
	{
		/**
		 * Each pair shares one map, and the second of each pair reads it at the alt coordinates.
		 */
		LIGHT(0, false), VIBRANT(0, true), //
		DARK(1, false), MEDIUM(1, true), //
		PLUM(2, false), CHERRY(2, true), //
		LIFE(3, false), DEATH(3, true);

		EnumFoliage(int bufferIndex, boolean useAlt)
		{
			this.bufferIndex = bufferIndex;
			this.useAlt = useAlt;
		}

		private final int bufferIndex;
		private final boolean useAlt;

		private int getBufferIndex()
		{
			return bufferIndex;
		}

		private boolean useAlt()
		{
			return useAlt;
		}

		/** Selects the appropriate color palette based on foliage type **/
		public static EnumFoliage getFoliage(PlantAPI.TreeType type)
		{
			if (type == null) return null;

			switch (type)
			{
				case APPLE:
					return LIGHT;
				case CHERRY:
					return CHERRY;
				case ORANGE:
					return MEDIUM;
				case PEAR:
					return MEDIUM;
				case PEACH:
					return MEDIUM;
				case MANGO:
					return DARK;
				case LEMON:
					return VIBRANT;
				case PLUM:
					return PLUM;
				case COCONUT:
					return VIBRANT;
				case BANANA:
					return LIGHT;
				case MULBERRY:
					return LIGHT;
			}

			// Tree types with no case here get null, which later renders as white.
			return null;
		}

		/** Selects the appropriate color palette based on foliage type **/
		public static EnumFoliage getFoliage(PlantAPI.PlantType type)
		{
			if (type == null) return null;

			switch (type)
			{
				case GRAPEVINE:
					return LIGHT;
				case LIFEVINE:
					return LIFE;
				case DEATHVINE:
					return DEATH;
			}

			return null;
		}

		// Implementation of ColorResolver using the biome's temperature and rainfall values
		public int getColor(Biome biome, double posX, double posZ)
		{
			// Both climate values are clamped to [0, 1] before the lookup, which keeps the
			// computed index inside the map.
			double temperature = MathHelper.func_76131_a(biome.func_242445_k(), 0.0F, 1.0F);
			double rainfall = MathHelper.func_76131_a(biome.func_76727_i(), 0.0F, 1.0F);
			return INSTANCE.getBiomeFoliageColor(temperature, rainfall, this);
		}
	}
}
