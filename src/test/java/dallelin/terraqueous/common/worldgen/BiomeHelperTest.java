/*
 * Checks BiomeHelper's climate and terrain predicates on biomes and climates built directly in the
 * test, not taken from the registry. The cut-off values are pinned by pairs of values just on each
 * side. A second test checks that the Biome and Climate overloads agree on the same climate.
 */
package dallelin.terraqueous.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biome.Climate;
import net.minecraft.world.biome.Biome.RainType;

class BiomeHelperTest
{
	/**
	 * Builds a biome from rain type, temperature, downfall and scale, holding the remaining
	 * constructor argument at 0.1.
	 */
	private static Biome biome(RainType rain, float temperature, float downfall, float scale)
	{
		return new Biome(new Climate(rain, temperature, downfall), 0.1F, scale);
	}

	@Test
	void climateCutOffs()
	{
		// With a temperature of 0.95, the jungle is wet but not hot, so the hot cut-off lies above
		// 0.95.
		Biome jungle = biome(RainType.RAIN, 0.95F, 0.9F, 0.2F);
		assertTrue(BiomeHelper.isWet(jungle));
		assertFalse(BiomeHelper.isHot(jungle));
		assertFalse(BiomeHelper.isDry(jungle));

		Biome desert = biome(RainType.NONE, 2.0F, 0.0F, 0.05F);
		assertTrue(BiomeHelper.isHot(desert));
		assertTrue(BiomeHelper.isDry(desert));
		// cold and freezing go by temperature, not by how dry it is
		assertFalse(BiomeHelper.isCold(desert));
		assertFalse(BiomeHelper.isFreezing(desert));
		// Temperature 0.2 is cold but not freezing, while 0.1 is freezing, so the freezing cut-off
		// lies between them.
		assertTrue(BiomeHelper.isCold(biome(RainType.RAIN, 0.2F, 0.3F, 0.5F)));
		assertFalse(BiomeHelper.isFreezing(biome(RainType.RAIN, 0.2F, 0.3F, 0.5F)));
		assertTrue(BiomeHelper.isFreezing(biome(RainType.RAIN, 0.1F, 0.9F, 0.1F)));

		// no precipitation is dry and snow is cold, whatever the downfall or temperature
		assertTrue(BiomeHelper.isDry(biome(RainType.NONE, 0.5F, 0.9F, 0.1F)));
		assertTrue(BiomeHelper.isCold(biome(RainType.SNOW, 0.5F, 0.5F, 0.1F)));
	}

	@Test
	void biomeAndClimateAgree()
	{
		// One climate object is passed to both overloads, so any disagreement comes from the
		// helper alone.
		Climate climate = new Climate(RainType.RAIN, 0.8F, 0.4F);
		Biome biome = new Biome(climate, 0.1F, 0.2F);
		assertEquals(BiomeHelper.isWet(biome), BiomeHelper.isWet(climate));
		assertEquals(BiomeHelper.isDry(biome), BiomeHelper.isDry(climate));
		assertEquals(BiomeHelper.isHot(biome), BiomeHelper.isHot(climate));
		assertEquals(BiomeHelper.isCold(biome), BiomeHelper.isCold(climate));
		assertEquals(BiomeHelper.isFreezing(biome), BiomeHelper.isFreezing(climate));
	}

	@Test
	void scaleRanges()
	{
		// Hills start at 0.4 inclusive, and 1.5 already counts as mountain, not hills.
		assertFalse(BiomeHelper.isHills(0.39F));
		assertTrue(BiomeHelper.isHills(0.4F));
		assertFalse(BiomeHelper.isHills(1.5F));
		assertTrue(BiomeHelper.isMountain(1.5F));
		assertTrue(BiomeHelper.isMountain(biome(RainType.RAIN, 0.2F, 0.3F, 2.0F)));
	}
}
