/*
 * Checks which tree features GenTrees.getFeaturesFor picks from category, climate and terrain
 * scale. Its features helper is shared with the doodad and plant tests, so that whole lists can be
 * compared with assertEquals.
 */
package dallelin.terraqueous.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.biome.Biome.Climate;
import net.minecraft.world.biome.Biome.RainType;
import net.minecraft.world.gen.feature.ConfiguredFeature;

import dallelin.terraqueous.TestHost;

class GenTreesTest
{
	/**
	 * Maps each configured feature to its field_222737_a and keeps the list order, so callers can
	 * compare against Arrays.asList of registry entries.
	 */
	static List<Object> features(List<ConfiguredFeature<?, ?>> list)
	{
		return list.stream().map(feature -> feature.field_222737_a).collect(Collectors.toList());
	}

	/** Cold biomes get no tree, hot ones only the jungle's banana; hills scale adds the hill trees to any category, mountain scale only the peach. */
	@Test
	void treesByClimateCategoryAndScale()
	{
		TestHost.server();
		// Snow rain type makes the climate cold whatever its temperature, so even a jungle gets no
		// tree.
		assertTrue(GenTrees.getFeaturesFor(Category.JUNGLE, new Climate(RainType.SNOW, 0.9F, 0.9F), 0.2F).isEmpty());
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_BANANA_TREE.get()), features(GenTrees.getFeaturesFor(Category.JUNGLE, new Climate(RainType.RAIN, 1.2F, 0.9F), 0.5F)));
		// A forest at scale 0.5, hills range, gets these eight trees in this exact order.
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_APPLE_TREE.get(), WorldGenRegistry.FEATURE_CHERRY_TREE.get(), WorldGenRegistry.FEATURE_ORANGE_TREE.get(), WorldGenRegistry.FEATURE_PEAR_TREE.get(), WorldGenRegistry.FEATURE_PEACH_TREE.get(), WorldGenRegistry.FEATURE_MANGO_TREE.get(), WorldGenRegistry.FEATURE_LEMON_TREE.get(), WorldGenRegistry.FEATURE_PLUM_TREE.get()),
			features(GenTrees.getFeaturesFor(Category.FOREST, new Climate(RainType.RAIN, 0.7F, 0.8F), 0.5F)));
		// At scale 1.5, which BiomeHelperTest counts as mountain, plains get peach followed by
		// mulberry.
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_PEACH_TREE.get(), WorldGenRegistry.FEATURE_MULBERRY_TREE.get()), features(GenTrees.getFeaturesFor(Category.PLAINS, new Climate(RainType.RAIN, 0.8F, 0.4F), 1.5F)));
	}
}
