package dallelin.terraqueous.common.worldgen;

import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import dallelin.terraqueous.Configuration;

/**
 * Base of the Gen* classes. load builds their configured features and then hands each biome, as
 * it loads, the features its category and climate call for, unless the config turns the
 * generator off or blacklists the biome.
 */
public class WorldGenerator
{
	private static final Configuration.Menu_Generator CONFIG = Configuration.GENERATOR;

	public static void load()
	{
		GenTrees.prep();
		GenFlowers.prep();
		GenPlants.prep();
		GenDoodads.prep();
		MinecraftForge.EVENT_BUS.addListener(WorldGenerator::onBiomeLoading);
	}

	private static void onBiomeLoading(BiomeLoadingEvent event)
	{
		String biome = String.valueOf(event.getName());
		if (isListed(biome, CONFIG.BIOME_BLACKLIST.global.get())) return;

		if (CONFIG.generateTrees.get() && !isListed(biome, CONFIG.BIOME_BLACKLIST.trees.get()))
			add(event, GenTrees.getFeaturesFor(event.getCategory(), event.getClimate(), event.getScale()));
		if (CONFIG.generateFlowers.get() && !isListed(biome, CONFIG.BIOME_BLACKLIST.flowers.get()))
			add(event, GenFlowers.getFeaturesFor(event.getCategory(), event.getClimate()));
		if (CONFIG.generatePlants.get() && !isListed(biome, CONFIG.BIOME_BLACKLIST.plants.get()))
			add(event, GenPlants.getFeaturesFor(event.getCategory(), event.getClimate()));
		if (CONFIG.generateDoodads.get() && !isListed(biome, CONFIG.BIOME_BLACKLIST.doodads.get()))
			add(event, GenDoodads.getFeaturesFor(event.getCategory(), event.getClimate()));
	}

	private static void add(BiomeLoadingEvent event, List<ConfiguredFeature<?, ?>> features)
	{
		for (ConfiguredFeature<?, ?> feature : features)
			event.getGeneration().func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION, feature);
	}

	/**
	 * False in a dimension on the global or the given blacklist.
	 */
	public static boolean canGenerate(ISeedReader world, BlockPos pos, List<? extends String> blacklist)
	{
		String dimension = String.valueOf(world.func_201672_e().func_234923_W_().func_240901_a_());
		return !isListed(dimension, CONFIG.DIM_BLACKLIST.global.get()) && !isListed(dimension, blacklist);
	}

	public static int getMaxWorldHeight(IWorldReader world)
	{
		return world.func_217301_I();
	}

	/**
	 * Entries are registry names or regular expressions over them.
	 */
	private static boolean isListed(String name, List<? extends String> list)
	{
		for (String entry : list)
		{
			try { if (name.equals(entry) || name.matches(entry)) return true; }
			catch (RuntimeException e) { } // Not a usable pattern: only the exact name counted
		}

		return false;
	}
}
