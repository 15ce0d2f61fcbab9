/*
 * Builds five surface doodad features from configured attempts and chances, registers each under a
 * terraqueous id, and picks which of them a biome gets. prep() fills the static feature fields,
 * which stay null until it runs, so getFeaturesFor would add nulls if called first. getFeaturesFor
 * checks generate flags for the nether and end doodads. It adds stone to every other category,
 * sticks to jungles and forests, and bones where the climate is both hot and dry.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;

import dallelin.terraqueous.Configuration;

public class GenDoodads extends WorldGenerator
{
	/**
	 * prep() reads the attempts and chance settings once, so later changes do not reach the
	 * features already built. getFeaturesFor reads the generate flags on every call.
	 */
	private static final Configuration.Menu_Generator.SubMenu_Doodads config = Configuration.GENERATOR.DOODADS;
	
	// Assigned and registered in prep()
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_BURNIUM_DOODAD;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_ENDIMIUM_DOODAD;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_STICK_DOODAD;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_STONE_DOODAD;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE_BONE_DOODAD;
	
	/**
	 * Every doodad is built the same way. The registered feature is given
	 * IFeatureConfig.field_202429_e, then a PLACEMENT_SURFACE_WITH_CHANCE placement holding that
	 * doodad's attempts, its chance and 0. The result is stored in its field and registered in the
	 * WorldGenRegistries.field_243653_e registry.
	 */
	static void prep()
	{
		// The chance setting is unboxed to double and narrowed to float for the
		// AtSurfaceWithExtraConfig constructor. For example, attempts 3 and chance 0.25 give new
		// AtSurfaceWithExtraConfig(3, 0.25f, 0).
		CONFIGURED_FEATURE_BURNIUM_DOODAD = WorldGenRegistry.FEATURE_BURNIUM_DOODAD.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Burnium.get(), (float)config.chance_Burnium.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:burnium"), CONFIGURED_FEATURE_BURNIUM_DOODAD);
		
		CONFIGURED_FEATURE_ENDIMIUM_DOODAD = WorldGenRegistry.FEATURE_ENDIMIUM_DOODAD.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Endimium.get(), (float)config.chance_Endimium.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:endimium"), CONFIGURED_FEATURE_ENDIMIUM_DOODAD);
		
		CONFIGURED_FEATURE_STICK_DOODAD = WorldGenRegistry.FEATURE_STICK_DOODAD.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Stick.get(), (float)config.chance_Stick.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:stick"), CONFIGURED_FEATURE_STICK_DOODAD);
		
		CONFIGURED_FEATURE_STONE_DOODAD = WorldGenRegistry.FEATURE_STONE_DOODAD.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Stone.get(), (float)config.chance_Stone.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:stone"), CONFIGURED_FEATURE_STONE_DOODAD);
		
		CONFIGURED_FEATURE_BONE_DOODAD = WorldGenRegistry.FEATURE_BONE_DOODAD.get().func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(WorldGenRegistry.PLACEMENT_SURFACE_WITH_CHANCE.get().func_227446_a_(new AtSurfaceWithExtraConfig(config.attempts_Bone.get(), (float)config.chance_Bone.get().doubleValue(), 0)));
		Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("terraqueous:bone"), CONFIGURED_FEATURE_BONE_DOODAD);
	}
	
	/**
	 * Returns a new list on each call and may return it empty, as for a NETHER biome with Burnium
	 * turned off. The climate matters only for the bone doodad.
	 */
	static List<ConfiguredFeature<?, ?>> getFeaturesFor(Biome.Category category, Biome.Climate climate)
	{
		List<ConfiguredFeature<?, ?>> list = new ArrayList<>();
		
		// Burnium and Endimium are the only doodads behind a generate flag here; stone, stick and
		// bone have no flag checked in this method.
		if (config.generate_Burnium.get() && category == Biome.Category.NETHER) list.add(CONFIGURED_FEATURE_BURNIUM_DOODAD);
		if (config.generate_Endimium.get() && category == Biome.Category.THEEND) list.add(CONFIGURED_FEATURE_ENDIMIUM_DOODAD);
		
		// Every category other than NETHER and THEEND gets stone, including ones not named
		// anywhere in this method.
		if (category != Biome.Category.NETHER && category != Biome.Category.THEEND)
		{
			list.add(CONFIGURED_FEATURE_STONE_DOODAD);
			// Sticks depend on category alone, with no climate test, so a cold FOREST still gets
			// them.
			if (category == Biome.Category.JUNGLE || category == Biome.Category.FOREST) list.add(CONFIGURED_FEATURE_STICK_DOODAD);
			// Both tests must pass. Temperature 2.0 with downfall 0.0 adds bones. Temperature 2.0
			// with downfall 0.5 and a rain type other than NONE does not, because it fails isDry.
			if (BiomeHelper.isHot(climate) && BiomeHelper.isDry(climate)) list.add(CONFIGURED_FEATURE_BONE_DOODAD);
		}
		
		return list;
	}
}
