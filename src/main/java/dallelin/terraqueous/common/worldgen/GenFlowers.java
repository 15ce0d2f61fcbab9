/*
 * Defines flower cluster configs for several flower sets, turns them into surface features for six
 * biome groups, registers them, and picks one for a biome. For each group, prep() builds two
 * features with the same attempts and chance from config. One uses the group's own flower provider
 * and the other uses the shared all-flowers provider. getFeaturesFor reads the perBiomeFlowers
 * setting on each call to choose between the two. It adds nothing for freezing climates or
 * unmatched categories. prep() must run before getFeaturesFor, because the feature fields are null
 * until it assigns them.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.common.worldgen.blockstateprovider.ProviderFlowers;

public class GenFlowers extends WorldGenerator
{
	/**
	 * Attempts and chances are read once, inside prep(). perBiomeFlowers is read on every
	 * getFeaturesFor call, so its value at the moment of each call decides the choice.
	 */
	private static final Configuration.Menu_Generator.SubMenu_Flowers config = Configuration.GENERATOR.FLOWERS;
	
	/**
	 * These seven cluster configs are built when the class loads, before prep(). Each pairs one
	 * ProviderFlowers variant with SimpleBlockPlacer.field_236447_c_. ALL_FLOWERS_CONFIG is shared
	 * by the six all-flowers features built in prep().
	 */
	public static final BlockClusterFeatureConfig ALL_FLOWERS_CONFIG = (new BlockClusterFeatureConfig.Builder(new ProviderFlowers.All(), SimpleBlockPlacer.field_236447_c_)).func_227322_d_();
	public static final BlockClusterFeatureConfig FOREST_FLOWERS_CONFIG = (new BlockClusterFeatureConfig.Builder(new ProviderFlowers.Forest(), SimpleBlockPlacer.field_236447_c_)).func_227322_d_();
	public static final BlockClusterFeatureConfig PLAINS_FLOWERS_CONFIG = (new BlockClusterFeatureConfig.Builder(new ProviderFlowers.Plains(), SimpleBlockPlacer.field_236447_c_)).func_227322_d_();
	public static final BlockClusterFeatureConfig MOUNTAIN_FLOWERS_CONFIG = (new BlockClusterFeatureConfig.Builder(new ProviderFlowers.Mountain(), SimpleBlockPlacer.field_236447_c_)).func_227322_d_();
	public static final BlockClusterFeatureConfig WATER_FLOWERS_CONFIG = (new BlockClusterFeatureConfig.Builder(new ProviderFlowers.Water(), SimpleBlockPlacer.field_236447_c_)).func_227322_d_();
	public static final BlockClusterFeatureConfig JUNGLE_FLOWERS_CONFIG = (new BlockClusterFeatureConfig.Builder(new ProviderFlowers.Jungle(), SimpleBlockPlacer.field_236447_c_)).func_227322_d_();
	public static final BlockClusterFeatureConfig MAGIC_FLOWERS_CONFIG = (new BlockClusterFeatureConfig.Builder(new ProviderFlowers.Magic(), SimpleBlockPlacer.field_236447_c_)).func_227322_d_();
	
	// Assigned and registered in prep()
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_FOREST_FLOWERS;
	/**
	 * The fields come in pairs, one pair per group. The plain field uses the group's own cluster
	 * config and the ALL_ field uses ALL_FLOWERS_CONFIG. Both fields of a pair get identical
	 * placement settings.
	 */
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_FOREST_ALL_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_PLAINS_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_PLAINS_ALL_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_MOUNTAIN_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_MOUNTAIN_ALL_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_WATER_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_WATER_ALL_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_JUNGLE_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_JUNGLE_ALL_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_MAGIC_FLOWERS;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_MAGIC_ALL_FLOWERS;
	
	/**
	 * Builds twelve features. Each starts from Feature.field_227247_y_, takes a cluster config and
	 * a PLACEMENT_SURFACE_WITH_CHANCE placement, and is registered under a distinct terraqueous
	 * id. The two features of a pair differ only in cluster config and id, so changing one group's
	 * attempts or chance setting changes both.
	 */
	static void prep()
	{
		// For example, forest attempts 2 and chance 0.5 give AtSurfaceWithExtraConfig(2, 0.5f, 0)
		// for both forest features. The chance is unboxed to double and then narrowed to float.
		CONFIGURED_FEATURE_FOREST_FLOWERS = Feature.field_227247_y_.func_225566_b_(FOREST_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Forest.get(), (float)config.chance_Forest.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:forest_flowers"), CONFIGURED_FEATURE_FOREST_FLOWERS);
		CONFIGURED_FEATURE_FOREST_ALL_FLOWERS = Feature.field_227247_y_.func_225566_b_(ALL_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Forest.get(), (float)config.chance_Forest.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:forest_all_flowers"), CONFIGURED_FEATURE_FOREST_ALL_FLOWERS);
		
		CONFIGURED_FEATURE_PLAINS_FLOWERS = Feature.field_227247_y_.func_225566_b_(PLAINS_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Plains.get(), (float)config.chance_Plains.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:plains_flowers"), CONFIGURED_FEATURE_PLAINS_FLOWERS);
		CONFIGURED_FEATURE_PLAINS_ALL_FLOWERS = Feature.field_227247_y_.func_225566_b_(ALL_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Plains.get(), (float)config.chance_Plains.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:plains_all_flowers"), CONFIGURED_FEATURE_PLAINS_ALL_FLOWERS);
		
		CONFIGURED_FEATURE_MOUNTAIN_FLOWERS = Feature.field_227247_y_.func_225566_b_(MOUNTAIN_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Mountain.get(), (float)config.chance_Mountain.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:mountain_flowers"), CONFIGURED_FEATURE_MOUNTAIN_FLOWERS);
		CONFIGURED_FEATURE_MOUNTAIN_ALL_FLOWERS = Feature.field_227247_y_.func_225566_b_(ALL_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Mountain.get(), (float)config.chance_Mountain.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:mountain_all_flowers"), CONFIGURED_FEATURE_MOUNTAIN_ALL_FLOWERS);
		
		CONFIGURED_FEATURE_WATER_FLOWERS = Feature.field_227247_y_.func_225566_b_(WATER_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Water.get(), (float)config.chance_Water.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:water_flowers"), CONFIGURED_FEATURE_WATER_FLOWERS);
		CONFIGURED_FEATURE_WATER_ALL_FLOWERS = Feature.field_227247_y_.func_225566_b_(ALL_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Water.get(), (float)config.chance_Water.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:water_all_flowers"), CONFIGURED_FEATURE_WATER_ALL_FLOWERS);
		
		CONFIGURED_FEATURE_JUNGLE_FLOWERS = Feature.field_227247_y_.func_225566_b_(JUNGLE_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Jungle.get(), (float)config.chance_Jungle.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:jungle_flowers"), CONFIGURED_FEATURE_JUNGLE_FLOWERS);
		CONFIGURED_FEATURE_JUNGLE_ALL_FLOWERS = Feature.field_227247_y_.func_225566_b_(ALL_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Jungle.get(), (float)config.chance_Jungle.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:jungle_all_flowers"), CONFIGURED_FEATURE_JUNGLE_ALL_FLOWERS);
		
		// The magic pair reads attempts_Magical and chance_Magical and registers under magical_
		// ids, even though its fields and cluster config say MAGIC. Keep the ids as written when
		// editing.
		CONFIGURED_FEATURE_MAGIC_FLOWERS = Feature.field_227247_y_.func_225566_b_(MAGIC_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Magical.get(), (float)config.chance_Magical.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:magical_flowers"), CONFIGURED_FEATURE_MAGIC_FLOWERS);
		CONFIGURED_FEATURE_MAGIC_ALL_FLOWERS = Feature.field_227247_y_.func_225566_b_(ALL_FLOWERS_CONFIG).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Magical.get(), (float)config.chance_Magical.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:magical_all_flowers"), CONFIGURED_FEATURE_MAGIC_ALL_FLOWERS);
	}
	
	/**
	 * Returns a new list holding at most one feature. Each matching case adds a single entry and
	 * breaks, so the result is either empty or has one element.
	 */
	static List<ConfiguredFeature<?, ?>> getFeaturesFor(Biome.Category category, Biome.Climate climate)
	{
		List<ConfiguredFeature<?, ?>> list = new ArrayList<>();
		// Read once so every case below uses the same value. True picks the group's own flowers
		// and false picks the all-flowers variant of the same group.
		boolean biomeFlowers = config.perBiomeFlowers.get();
		
		// The freezing check wraps the whole switch, so a climate colder than 0.15 gets no flowers
		// in any category. An EXTREME_HILLS climate at 0.1 returns an empty list, while at 0.2 it
		// gets a mountain feature.
		if (!BiomeHelper.isFreezing(climate)) switch (category)
		{
			// EXTREME_HILLS is matched by category alone; BiomeHelper's scale-based isMountain and
			// isHills checks play no part in choosing flowers.
			case EXTREME_HILLS: list.add(biomeFlowers ? CONFIGURED_FEATURE_MOUNTAIN_FLOWERS : CONFIGURED_FEATURE_MOUNTAIN_ALL_FLOWERS); break;
			case JUNGLE: list.add(biomeFlowers ? CONFIGURED_FEATURE_JUNGLE_FLOWERS : CONFIGURED_FEATURE_JUNGLE_ALL_FLOWERS); break;
			case PLAINS: list.add(biomeFlowers ? CONFIGURED_FEATURE_PLAINS_FLOWERS : CONFIGURED_FEATURE_PLAINS_ALL_FLOWERS); break;
			case FOREST : list.add(biomeFlowers ? CONFIGURED_FEATURE_FOREST_FLOWERS : CONFIGURED_FEATURE_FOREST_ALL_FLOWERS); break;
			
			// BEACH has no body and falls through to RIVER, so both categories receive the same
			// water flower feature.
			case BEACH:
			case RIVER: list.add(biomeFlowers ? CONFIGURED_FEATURE_WATER_FLOWERS : CONFIGURED_FEATURE_WATER_ALL_FLOWERS); break;
			
			// Any other category, such as SWAMP or DESERT, adds nothing and leaves the list empty.
			default: break;
		}
		
		return list;
	}
}
