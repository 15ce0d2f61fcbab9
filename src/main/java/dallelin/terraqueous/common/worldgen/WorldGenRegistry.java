/*
 * Declares the mod's world-gen features, one placement type and seven flower block-state provider
 * types through three DeferredRegisters, and queues the vanilla jigsaw pools for StructureHandler.
 * Each RegistryObject holds only a factory, which runs when the matching registry event fires on
 * the bus passed to register. Because of this, no feature is built when the class loads. register
 * has to be called on the mod event bus before those events; otherwise the RegistryObjects are
 * never filled.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.List;

import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.blockstateprovider.BlockStateProviderType;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.common.worldgen.blockstateprovider.ProviderFlowers;
import dallelin.terraqueous.common.worldgen.feature.FeatureAppleTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureBananaTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureCherryTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureCoconutTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureDoodad;
import dallelin.terraqueous.common.worldgen.feature.FeatureLemonTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureMangoTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureMulberryTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureOrangeTree;
import dallelin.terraqueous.common.worldgen.feature.FeaturePeachTree;
import dallelin.terraqueous.common.worldgen.feature.FeaturePearTree;
import dallelin.terraqueous.common.worldgen.feature.FeaturePlant;
import dallelin.terraqueous.common.worldgen.feature.FeaturePlumTree;
import dallelin.terraqueous.common.worldgen.feature.FeatureTreeBase;
import dallelin.terraqueous.common.worldgen.placement.PlacementSurfaceWithChance;

/**
 * The mod's features, placement and flower providers. The features are built when their registry
 * event runs, after the blocks, since they read Values.
 */
public class WorldGenRegistry
{
	/**
	 * Features go into the Forge feature registry under the mod id, so "apple_tree" becomes the
	 * mod id followed by ":apple_tree".
	 */
	private static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, Terraqueous.MOD_ID);
	/**
	 * Placement types are registered in Forge's DECORATORS registry.
	 */
	private static final DeferredRegister<Placement<?>> PLACEMENTS = DeferredRegister.create(ForgeRegistries.DECORATORS, Terraqueous.MOD_ID);
	private static final DeferredRegister<BlockStateProviderType<?>> PROVIDERS = DeferredRegister.create(ForgeRegistries.BLOCK_STATE_PROVIDER_TYPES, Terraqueous.MOD_ID);

	/**
	 * All eleven trees are exposed as FeatureTreeBase so callers can treat them alike, and each is
	 * constructed with false.
	 */
	public static final RegistryObject<FeatureTreeBase> FEATURE_APPLE_TREE = FEATURES.register("apple_tree", () -> new FeatureAppleTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_CHERRY_TREE = FEATURES.register("cherry_tree", () -> new FeatureCherryTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_ORANGE_TREE = FEATURES.register("orange_tree", () -> new FeatureOrangeTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_PEAR_TREE = FEATURES.register("pear_tree", () -> new FeaturePearTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_PEACH_TREE = FEATURES.register("peach_tree", () -> new FeaturePeachTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_MANGO_TREE = FEATURES.register("mango_tree", () -> new FeatureMangoTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_LEMON_TREE = FEATURES.register("lemon_tree", () -> new FeatureLemonTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_PLUM_TREE = FEATURES.register("plum_tree", () -> new FeaturePlumTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_BANANA_TREE = FEATURES.register("banana_tree", () -> new FeatureBananaTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_COCONUT_TREE = FEATURES.register("coconut_tree", () -> new FeatureCoconutTree(false));
	public static final RegistryObject<FeatureTreeBase> FEATURE_MULBERRY_TREE = FEATURES.register("mulberry_tree", () -> new FeatureMulberryTree(false));

	/**
	 * Doodads are built through constructor references to nested subclasses, and both crystals sit
	 * under FeatureDoodad.Crystal.
	 */
	public static final RegistryObject<FeatureDoodad> FEATURE_BURNIUM_DOODAD = FEATURES.register("burnium_doodad", FeatureDoodad.Crystal.Burnium::new);
	public static final RegistryObject<FeatureDoodad> FEATURE_ENDIMIUM_DOODAD = FEATURES.register("endimium_doodad", FeatureDoodad.Crystal.Endimium::new);
	public static final RegistryObject<FeatureDoodad> FEATURE_STICK_DOODAD = FEATURES.register("stick_doodad", FeatureDoodad.Stick::new);
	public static final RegistryObject<FeatureDoodad> FEATURE_STONE_DOODAD = FEATURES.register("stone_doodad", FeatureDoodad.Stone::new);
	public static final RegistryObject<FeatureDoodad> FEATURE_BONE_DOODAD = FEATURES.register("bone_doodad", FeatureDoodad.Bone::new);

	/**
	 * The two plants follow the same pattern as the doodads, with nested subclasses of
	 * FeaturePlant.
	 */
	public static final RegistryObject<FeaturePlant> FEATURE_PRICKLYPEAR_PLANT = FEATURES.register("pricklypear_plant", FeaturePlant.PricklyPear::new);
	public static final RegistryObject<FeaturePlant> FEATURE_PINEAPPLE_PLANT = FEATURES.register("pineapple_plant", FeaturePlant.Pineapple::new);

	/**
	 * Only this one placement type is registered, and it is known by the name
	 * "surface_with_chance".
	 */
	public static final RegistryObject<PlacementSurfaceWithChance> PLACEMENT_SURFACE_WITH_CHANCE = PLACEMENTS.register("surface_with_chance", () -> new PlacementSurfaceWithChance(AtSurfaceWithExtraConfig.field_242796_a));

	/**
	 * Each provider type wraps its class's CODEC, which reads and writes that provider wherever a
	 * feature configuration names this registry entry as its type.
	 */
	public static final RegistryObject<BlockStateProviderType<ProviderFlowers.Plains>> PROVIDER_PLAINS_FLOWER = PROVIDERS.register("plains_flower_provider", () -> new BlockStateProviderType<>(ProviderFlowers.Plains.CODEC));
	public static final RegistryObject<BlockStateProviderType<ProviderFlowers.Forest>> PROVIDER_FOREST_FLOWER = PROVIDERS.register("forest_flower_provider", () -> new BlockStateProviderType<>(ProviderFlowers.Forest.CODEC));
	public static final RegistryObject<BlockStateProviderType<ProviderFlowers.Jungle>> PROVIDER_JUNGLE_FLOWER = PROVIDERS.register("jungle_flower_provider", () -> new BlockStateProviderType<>(ProviderFlowers.Jungle.CODEC));
	public static final RegistryObject<BlockStateProviderType<ProviderFlowers.Magic>> PROVIDER_MAGIC_FLOWER = PROVIDERS.register("magic_flower_provider", () -> new BlockStateProviderType<>(ProviderFlowers.Magic.CODEC));
	public static final RegistryObject<BlockStateProviderType<ProviderFlowers.Mountain>> PROVIDER_MOUNTAIN_FLOWER = PROVIDERS.register("mountain_flower_provider", () -> new BlockStateProviderType<>(ProviderFlowers.Mountain.CODEC));
	public static final RegistryObject<BlockStateProviderType<ProviderFlowers.All>> PROVIDER_ALL_FLOWER = PROVIDERS.register("all_flower_provider", () -> new BlockStateProviderType<>(ProviderFlowers.All.CODEC));
	public static final RegistryObject<BlockStateProviderType<ProviderFlowers.Water>> PROVIDER_WATER_FLOWER = PROVIDERS.register("water_flower_provider", () -> new BlockStateProviderType<>(ProviderFlowers.Water.CODEC));

	public static void register(IEventBus bus)
	{
		// Attaching each DeferredRegister to the bus is what makes the factories above run.
		// Leaving one out leaves all of its objects unfilled.
		FEATURES.register(bus);
		PLACEMENTS.register(bus);
		PROVIDERS.register(bus);

		// The vanilla jigsaw pools exist before the mod loads: queue each one, so StructureHandler.load
		// adds the pieces when the common config loads. Its piece lists are private.
		for (JigsawPattern pool : WorldGenRegistries.field_243656_h)
		{
			// Reads the pool's private piece list by reflection under its runtime field name. The
			// value returned is the pool's own list object, not a copy.
			List<JigsawPiece> pieces = ObfuscationReflectionHelper.getPrivateValue(JigsawPattern.class, pool, "field_214953_e"); /// jigsawPieces ///
			// Pools with no pieces are skipped, because the first piece supplies one of the Pool's
			// arguments. The pool's name, a second private field read by reflection, and the live
			// piece list are passed along with it.
			if (!pieces.isEmpty()) StructureHandler.add(new StructureHandler.Pool(pool.func_214947_b(), pieces.get(0).func_214854_c(), ObfuscationReflectionHelper.getPrivateValue(JigsawPattern.class, pool, "field_214952_d"), pieces)); /// rawTemplates ///
		}
	}
}
