/*
 * Checks that GenFlowers.getFeaturesFor gives beaches and rivers the shared water flower config,
 * and gives nothing in freezing climates or unlisted categories.
 */
package dallelin.terraqueous.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.biome.Biome.Climate;
import net.minecraft.world.biome.Biome.RainType;

import dallelin.terraqueous.TestHost;

class GenFlowersTest
{
	/** Beaches and rivers share the water flowers; freezing biomes and unlisted categories get none. */
	@Test
	void flowersByCategoryAndTemperature()
	{
		TestHost.server();
		// The first entry's field_222738_b must be the very WATER_FLOWERS_CONFIG object, not
		// merely an equal one.
		assertSame(GenFlowers.WATER_FLOWERS_CONFIG, GenFlowers.getFeaturesFor(Category.BEACH, new Climate(RainType.RAIN, 0.8F, 0.4F)).get(0).field_222738_b);
		assertSame(GenFlowers.WATER_FLOWERS_CONFIG, GenFlowers.getFeaturesFor(Category.RIVER, new Climate(RainType.RAIN, 0.5F, 0.5F)).get(0).field_222738_b);
		// Plains at temperature 0.1, freezing per BiomeHelperTest, get no flowers, while the same
		// category at 0.8 does.
		assertTrue(GenFlowers.getFeaturesFor(Category.PLAINS, new Climate(RainType.RAIN, 0.1F, 0.4F)).isEmpty());
		assertFalse(GenFlowers.getFeaturesFor(Category.PLAINS, new Climate(RainType.RAIN, 0.8F, 0.1F)).isEmpty());
		assertTrue(GenFlowers.getFeaturesFor(Category.NETHER, new Climate(RainType.RAIN, 0.8F, 0.5F)).isEmpty());
	}
}
