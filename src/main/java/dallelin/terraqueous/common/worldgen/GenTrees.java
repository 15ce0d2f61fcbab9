/*
 * Builds eleven fruit-tree features and decides, per biome, which of them to offer. prep() creates
 * every feature once from the tree settings and passes each to Registry.func_218322_a under a
 * terraqueous id. getFeaturesFor() then only selects among those static fields, so it must not run
 * before prep(). Selection rests on the climate through BiomeHelper's cold and hot tests, on the
 * biome category, and on a terrain scale value that BiomeHelper classifies as hills or mountain.
 * Each tree also sits behind its own generate toggle.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.biome.Biome.Climate;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;

import dallelin.terraqueous.Configuration;

public class GenTrees extends WorldGenerator
{
	private final static Configuration.Menu_Generator.SubMenu_Trees config = Configuration.GENERATOR.TREES;

	/**
	 * These static slots are filled by prep() and stay null until it runs.
	 */
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_APPLE_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_CHERRY_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_ORANGE_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_PEAR_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_PEACH_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_MANGO_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_LEMON_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_PLUM_TREE;

	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_BANANA_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_COCONUT_TREE;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_MULBERRY_TREE;

	/**
	 * Spawn settings are shared by group rather than set per species. Apple, pear and mango read
	 * the Forest attempts and chance, while cherry, orange, lemon and plum read the Hills values.
	 * Peach reads the Mountain values, and banana, coconut and mulberry read Jungle, Beach and
	 * Plains. Each value is read once and fixed into its AtSurfaceWithExtraConfig with an extra
	 * count of 0.
	 */
	static void prep()
	{
		CONFIGURED_FEATURE_APPLE_TREE = WorldGenRegistry.FEATURE_APPLE_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Forest.get(), config.chance_Forest.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:forest_apple_tree"), CONFIGURED_FEATURE_APPLE_TREE);
		CONFIGURED_FEATURE_CHERRY_TREE = WorldGenRegistry.FEATURE_CHERRY_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Hills.get(), config.chance_Hills.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:hills_cherry_tree"), CONFIGURED_FEATURE_CHERRY_TREE);
		CONFIGURED_FEATURE_ORANGE_TREE = WorldGenRegistry.FEATURE_ORANGE_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Hills.get(), config.chance_Hills.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:hills_orange_tree"), CONFIGURED_FEATURE_ORANGE_TREE);
		CONFIGURED_FEATURE_PEAR_TREE = WorldGenRegistry.FEATURE_PEAR_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Forest.get(), config.chance_Forest.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:forest_pear_tree"), CONFIGURED_FEATURE_PEAR_TREE);
		// Peach takes the Mountain attempts and chance, and getFeaturesFor() also offers it on
		// hills-scale terrain, so hills biomes receive it at the Mountain rate.
		CONFIGURED_FEATURE_PEACH_TREE = WorldGenRegistry.FEATURE_PEACH_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Mountain.get(), config.chance_Mountain.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:mountain_peach_tree"), CONFIGURED_FEATURE_PEACH_TREE);
		CONFIGURED_FEATURE_MANGO_TREE = WorldGenRegistry.FEATURE_MANGO_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Forest.get(), config.chance_Forest.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:forest_mango_tree"), CONFIGURED_FEATURE_MANGO_TREE);
		CONFIGURED_FEATURE_LEMON_TREE = WorldGenRegistry.FEATURE_LEMON_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Hills.get(), config.chance_Hills.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:hills_lemon_tree"), CONFIGURED_FEATURE_LEMON_TREE);
		CONFIGURED_FEATURE_PLUM_TREE = WorldGenRegistry.FEATURE_PLUM_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Hills.get(), config.chance_Hills.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:hills_plum_tree"), CONFIGURED_FEATURE_PLUM_TREE);

		CONFIGURED_FEATURE_BANANA_TREE = WorldGenRegistry.FEATURE_BANANA_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Jungle.get(), config.chance_Jungle.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:jungle_banana_tree"), CONFIGURED_FEATURE_BANANA_TREE);
		CONFIGURED_FEATURE_COCONUT_TREE = WorldGenRegistry.FEATURE_COCONUT_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Beach.get(), config.chance_Beach.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:beach_coconut_tree"), CONFIGURED_FEATURE_COCONUT_TREE);
		CONFIGURED_FEATURE_MULBERRY_TREE = WorldGenRegistry.FEATURE_MULBERRY_TREE.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Plains.get(), config.chance_Plains.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:plains_mulberry_tree"), CONFIGURED_FEATURE_MULBERRY_TREE);
	}

	/**
	 * Returns a new list in the fixed order banana, apple, cherry, orange, pear, peach, mango,
	 * lemon, plum, coconut, mulberry, keeping only entries whose toggle is on and whose biome test
	 * passes. Example: take a forest biome that is neither cold nor hot, whose scale BiomeHelper
	 * counts as hills, with every toggle on. It yields apple, cherry, orange, pear, peach, mango,
	 * lemon and plum. The same biome with a scale that is neither hills nor mountain yields only
	 * apple, pear and mango.
	 */
	static List<ConfiguredFeature<?, ?>> getFeaturesFor(Category category, Climate climate, float scale)
	{
		List<ConfiguredFeature<?, ?>> list = new ArrayList<>();

		// A cold climate skips every branch, so cold biomes always get an empty list.
		if (!BiomeHelper.isCold(climate))
		{
			// JUNGLE ONLY
			{
				// Banana sits outside the not-hot check, so a hot jungle can still get it; it is
				// the only tree offered in hot climates.
				if (config.generate_Banana.get() && category == Category.JUNGLE)
				{
					list.add(CONFIGURED_FEATURE_BANANA_TREE);
				}
			}

			// CAN SPAWN EXCEPT IN HOT
			if (!BiomeHelper.isHot(climate))
			{
				// This is computed once and reused by the four hills-only trees and by peach.
				boolean isHills = BiomeHelper.isHills(scale);

				if (config.generate_Apple.get() && category == Category.FOREST)
				{
					list.add(CONFIGURED_FEATURE_APPLE_TREE);
				}

				if (config.generate_Cherry.get() && isHills)
				{
					list.add(CONFIGURED_FEATURE_CHERRY_TREE);
				}

				if (config.generate_Orange.get() && isHills)
				{
					list.add(CONFIGURED_FEATURE_ORANGE_TREE);
				}

				if (config.generate_Pear.get() && category == Category.FOREST)
				{
					list.add(CONFIGURED_FEATURE_PEAR_TREE);
				}

				// Peach is the only tree that also accepts mountain-scale terrain.
				if (config.generate_Peach.get() && (isHills || BiomeHelper.isMountain(scale)))
				{
					list.add(CONFIGURED_FEATURE_PEACH_TREE);
				}

				if (config.generate_Mango.get() && category == Category.FOREST)
				{
					list.add(CONFIGURED_FEATURE_MANGO_TREE);
				}

				if (config.generate_Lemon.get() && isHills)
				{
					list.add(CONFIGURED_FEATURE_LEMON_TREE);
				}

				if (config.generate_Plum.get() && isHills)
				{
					list.add(CONFIGURED_FEATURE_PLUM_TREE);
				}

				// BEACH ONLY
				{
					// Coconut and mulberry are still inside the not-hot branch, so a beach or
					// plains biome that BiomeHelper calls hot gets neither.
					if (config.generate_Coconut.get() && category == Category.BEACH)
					{
						list.add(CONFIGURED_FEATURE_COCONUT_TREE);
					}
				}

				// PLAINS ONLY
				{
					if (config.generate_Mulberry.get() && category == Category.PLAINS)
					{
						list.add(CONFIGURED_FEATURE_MULBERRY_TREE);
					}
				}
			}
		}

		return list;
	}
}
