/*
 * Builds the cactus pear and pineapple plant features from the plant settings and picks which of
 * them a biome receives. prep() must run first. It fills both static fields and passes each one to
 * Registry.func_218322_a under a terraqueous id. getFeaturesFor() only copies those field
 * references into a new list, so calling it before prep() would put nulls in the list.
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

public class GenPlants extends WorldGenerator
{
	private final static Configuration.Menu_Generator.SubMenu_Plants config = Configuration.GENERATOR.PLANTS;

	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_PRICKLYPEAR_PLANT;

	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_PINEAPPLE_PLANT;

	static void prep()
	{
		// Attempts and chance are read once, here, and fixed into an AtSurfaceWithExtraConfig with
		// an extra count of 0, so config changes after prep() do not alter this feature.
		CONFIGURED_FEATURE_PRICKLYPEAR_PLANT = WorldGenRegistry.FEATURE_PRICKLYPEAR_PLANT.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_CactusPear.get(), config.chance_CactusPear.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:cactuspear"), CONFIGURED_FEATURE_PRICKLYPEAR_PLANT);

		CONFIGURED_FEATURE_PINEAPPLE_PLANT = WorldGenRegistry.FEATURE_PINEAPPLE_PLANT.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Pineapple.get(), config.chance_Pineapple.get().floatValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:pineapple"), CONFIGURED_FEATURE_PINEAPPLE_PLANT);
	}

	static List<ConfiguredFeature<?, ?>> getFeaturesFor(Category category, Climate climate)
	{
		// A new list is built on each call; if both toggles are off or no biome test passes, the
		// result is empty.
		List<ConfiguredFeature<?, ?>> list = new ArrayList<>();

		if (config.generate_Pineapple.get() && category == Category.JUNGLE)
		{
			list.add(CONFIGURED_FEATURE_PINEAPPLE_PLANT);
		}

		// Cactus pear needs a climate that BiomeHelper reports as both hot and dry, and the biome
		// category is not consulted.
		if (config.generate_CactusPear.get() && BiomeHelper.isHot(climate) && BiomeHelper.isDry(climate))
		{
			list.add(CONFIGURED_FEATURE_PRICKLYPEAR_PLANT);
		}

		return list;
	}
}
