package dallelin.terraqueous.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.biome.Biome.Climate;
import net.minecraft.world.biome.Biome.RainType;

import dallelin.terraqueous.TestHost;

class GenPlantsTest
{
	/** Pineapple follows the jungle category, hot or not; prickly pear needs hot and dry, in any category. */
	@Test
	void plantsByCategoryAndClimate()
	{
		TestHost.server();
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_PINEAPPLE_PLANT.get()), GenTreesTest.features(GenPlants.getFeaturesFor(Category.JUNGLE, new Climate(RainType.RAIN, 1.2F, 0.9F))));
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_PRICKLYPEAR_PLANT.get()), GenTreesTest.features(GenPlants.getFeaturesFor(Category.PLAINS, new Climate(RainType.NONE, 2.0F, 0.0F))));
	}
}
