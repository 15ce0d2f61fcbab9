/*
 * Global static holder for the mod's blocks, items, tile entity types, effects, potions,
 * attributes, sounds and creative tab, shared by the rest of the mod. Most fields start null or as
 * empty collections and are filled by other code, so reading one too early yields null or a
 * missing key. By contrast, the three entity types and the recipe serializers are built when their
 * class first loads, and Forge injects the container types through ObjectHolder. CURIO_SCANNER is
 * a replaceable hook with a do-nothing default.
 */
package dallelin.terraqueous;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.SpecialRecipeSerializer;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.registries.ObjectHolder;

import dallelin.core.common.MyCreativeTab;
import dallelin.core.common.MyDamageSource;
import dallelin.terraqueous.api.cloud.CloudAPI.CloudType;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.crafting.CloudStaffOutputRecipe;
import dallelin.terraqueous.common.crafting.UnblockedShapedRecipe;
import dallelin.terraqueous.common.crafting.UnblockedShapelessRecipe;
import dallelin.terraqueous.common.entity.EntityBoat;
import dallelin.terraqueous.common.entity.EntityChestBoat;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.entity.EnumBoatVariant;
import dallelin.terraqueous.common.inventory.ContainerCloudFurnace;
import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.inventory.ContainerStormForge;

public class Values
{
	/*---------- BLOCKS ----------*/
	public static Map<CloudType, Block> blockClouds = new HashMap<>();
	/**
	 * Each cloud block family keeps one block per CloudType in a mutable HashMap; get returns null
	 * for a type that was never put.
	 */
	public static Map<CloudType, Block> blockCloudEdges = new HashMap<>();
	public static Map<CloudType, Block> blockCloudCapitals = new HashMap<>();
	public static Map<CloudType, Block> blockCloudColumns = new HashMap<>();
	public static Map<CloudType, Block> blockCloudSigns = new HashMap<>();
	public static Map<CloudType, Block> blockCloudWallSigns = new HashMap<>();
	public static Map<CloudType, Block> blockCloudTrapDoors = new HashMap<>();
	public static Map<CloudType, Block> blockCloudStairs = new HashMap<>();
	public static Map<CloudType, Block> blockCloudSlabs = new HashMap<>();
	public static Map<CloudType, Block> blockCloudGates = new HashMap<>();
	public static Map<CloudType, Block> blockCloudFences = new HashMap<>();
	public static Map<CloudType, Block> blockCloudDoors = new HashMap<>();
	public static Map<CloudType, Block> blockCloudPlates = new HashMap<>();
	public static Map<CloudType, Block> blockCloudButtons = new HashMap<>();
	public static Map<CloudType, Block> blockCloudChests = new HashMap<>();
	public static Map<CloudType, Block> blockCloudTrapChest = new HashMap<>();
	public static Map<CloudType, Block> blockCloudBarrels = new HashMap<>();
	/**
	 * Plain block fields are null until assigned. Anything that dereferences them, like the
	 * registry suppliers in Roster, must run after assignment.
	 */
	public static Block blockWaterVapor, blockGlowVapor, blockVaporLantern;
	public static Block blockDoodadBone;
	public static Block blockDoodadBranch;
	public static Block blockDoodadBurnium;
	public static Block blockDoodadEndimium;
	public static Block blockDoodadGlassShards;
	public static Block blockDoodadRedSandStone;
	public static Block blockDoodadSandStone;
	public static Block blockDoodadStone;
	public static Block blockGardenWallWave, blockGardenWallSpike, blockGardenWallTransmute, blockGardenWallNecrotic, blockGardenWallSpeed;
	public static Block blockPicketFence;
	public static Block blockIronSpikeFence;
	public static Block blockDryingHay, blockHayPile, blockThresh, blockHay;
	public static Block blockPergolaGate, blockPergolaRoof, blockPergolaWall;
	public static Block blockBurniumOre, blockBurnium, blockBurniumSmooth, blockBurniumMitred, blockBurniumBeveled;
	public static Block blockEndimiumOre, blockEndimium, blockEndimiumSmooth, blockEndimiumMitred, blockEndimiumBeveled;
	public static Block blockCloudCraftBench, blockCloudCraftFurnace;
	public static Block blockCloudFurnace;
	public static Block blockCloudWorkbench;
	public static Block blockCraftBench;
	public static Block blockCraftFurnace;
	public static Block blockEnderTable;
	public static Block blockStormForge;
	/**
	 * blockPlanter is read by the TOOL_PLANTER point-of-interest supplier, and the three flower
	 * pots by the GARDNER profession supplier. All four must be set before those suppliers run.
	 */
	public static Block blockSmallFlowerPot, blockMediumFlowerPot, blockLargeFlowerPot, blockPlanter;
	/**
	 * Unlike the keyed maps, these lists keep insertion order and allow duplicates.
	 */
	public static List<Block> blockFlowers = new ArrayList<>();
	/**
	 * Plants are keyed by PlantType, while the saplings and wood families below are keyed by
	 * TreeType, one block per type.
	 */
	public static Map<PlantType, Block> blockPlants = new HashMap<>();
	public static List<Block> blockPotted = new ArrayList<>();
	public static Map<TreeType, Block> blockSaplings = new HashMap<>();
	public static Map<TreeType, Block> blockLogs = new HashMap<>();
	public static Map<TreeType, Block> blockStrippedLogs = new HashMap<>();
	public static Map<TreeType, Block> blockWoods = new HashMap<>();
	public static Map<TreeType, Block> blockStrippedWoods = new HashMap<>();
	public static Map<TreeType, Block> blockLeaves = new HashMap<>();
	public static Map<TreeType, Block> blockPlanks = new HashMap<>();
	public static Map<TreeType, Block> blockWoodSigns = new HashMap<>();
	public static Map<TreeType, Block> blockWoodWallSigns = new HashMap<>();
	public static Map<TreeType, Block> blockWoodPlates = new HashMap<>();
	public static Map<TreeType, Block> blockWoodTrapDoors = new HashMap<>();
	public static Map<TreeType, Block> blockWoodStairs = new HashMap<>();
	public static Map<TreeType, Block> blockWoodButtons = new HashMap<>();
	public static Map<TreeType, Block> blockWoodSlabs = new HashMap<>();
	public static Map<TreeType, Block> blockWoodGates = new HashMap<>();
	public static Map<TreeType, Block> blockWoodFences = new HashMap<>();
	public static Map<TreeType, Block> blockWoodDoors = new HashMap<>();
	/**
	 * There are chest, trapped chest and barrel blocks per tree type, but the matching tile types
	 * tileChest, tileChestTrapped and tileBarrel are single fields rather than maps.
	 */
	public static Map<TreeType, Block> blockWoodChests = new HashMap<>();
	public static Map<TreeType, Block> blockWoodTrapChest = new HashMap<>();
	public static Map<TreeType, Block> blockWoodBarrels = new HashMap<>();
	public static Block blockPaper;
	public static Block blockGlowPaper;
	public static Block blockPaperLantern;
	/**
	 * Concrete edge, capital and column blocks are keyed by the vanilla DyeColor instead of a mod
	 * enum.
	 */
	public static Map<DyeColor, Block> blockConcreteEdges = new HashMap<>();
	public static Map<DyeColor, Block> blockConcreteCapitals = new HashMap<>();
	public static Map<DyeColor, Block> blockConcreteColumns = new HashMap<>();

	/*---------- ITEMS ----------*/
	public static Item itemBurniumBelt;
	/**
	 * Item fields, like block fields, are null until assigned.
	 */
	public static Item itemCloudStaff, itemAssembledCloudTalisman, itemCloudTalisman;
	public static Item itemColorizer;
	public static Item itemEnderBook;
	public static Item itemEnderMonocle;
	public static Item itemHammer;
	public static Item itemMultiTool;
	public static Item itemScythe;
	public static Item itemToonTrotters;
	public static Item itemWaterPearl;
	public static Item itemLeatherScraps;
	public static Item itemGlassShard;
	public static Item itemBurniumDust, itemBurniumGem;
	public static Item itemEndimiumDust, itemEndimiumGem;
	public static Item itemEnderDust, itemGoldDust, itemCoalDust;
	public static Item itemStormScroll;

	/*---------- PLANTS/TREES ----------*/
	public static Map<PlantType, Item> itemPlantFruit = new HashMap<>();
	/**
	 * Fruit items are kept per PlantType and per TreeType; get returns null for any type without
	 * an entry.
	 */
	public static Map<TreeType, Item> itemTreeFruit = new HashMap<>();

	/*---------- VEHICLES ----------*/
	public static Map<EnumBoatVariant, Item> itemBoats = new HashMap<>();
	/**
	 * Boat and chest-boat items are keyed by EnumBoatVariant, not by TreeType or CloudType.
	 */
	public static Map<EnumBoatVariant, Item> itemChestBoats = new HashMap<>();

	/*---------- TILES ----------*/
	public static TileEntityType tileCloudCraftBench;
	/**
	 * Tile entity types are held as raw TileEntityType, so callers get no generic type checking
	 * from these fields.
	 */
	public static TileEntityType tileCloudCraftFurnace;
	public static TileEntityType tileCloudFurnace;
	public static TileEntityType tileCraftBench;
	public static TileEntityType tileCraftFurnace;
	public static TileEntityType tileChest;
	public static TileEntityType tileChestTrapped;
	public static TileEntityType tileBarrel;
	public static TileEntityType tileEnderTable;
	public static TileEntityType tileFlowerPot;
	public static TileEntityType tilePergolaGate;
	public static TileEntityType tilePergolaRoof;
	public static TileEntityType tilePlanter;
	public static TileEntityType tileRedstone;
	public static TileEntityType tileRGB16;
	public static TileEntityType tileSign;
	public static TileEntityType tileStormForgeAlter;
	public static TileEntityType tileStormForgeBlock;

	/*---------- ENTITIES ----------*/
	public static final EntityType<EntityBoat> entityBoat = buildEntity("boat", EntityBoat::new, builder -> builder.func_220321_a(1.375F, 0.5625F).setTrackingRange(10));
	/**
	 * The boat and the chest boat share identical builder settings, including a tracking range of
	 * 10.
	 */
	public static final EntityType<EntityChestBoat> entityChestBoat = buildEntity("chest_boat", EntityChestBoat::new, builder -> builder.func_220321_a(1.375F, 0.5625F).setTrackingRange(10));
	/**
	 * The coconut uses different builder calls from the boats and sets no tracking range. All
	 * three entity types are built when Values first loads, and none is registered here.
	 */
	public static final EntityType<EntityCoconut> entityCoconut = buildEntity("coconut", EntityCoconut::new, builder -> builder.func_220321_a(0.3F, 0.3F).func_200705_b());

	/*---------- MISC ----------*/
	public static Effect effectDeathFruitCrash;
	/**
	 * Effects, potions, attributes, sounds and the creative tab are null until assigned elsewhere.
	 */
	public static Effect effectDeathFruitWithdraw;
	public static Effect effectFireWater;
	public static Effect effectDisplacement;
	public static Potion potionFireWater;
	public static Potion potionDisplacement;
	public static Attribute attributeDeathFruitAddiction;
	public static Attribute attributeDeathFruitTimer;
	public static SoundEvent soundArc;
	public static SoundEvent soundSpark;
	public static SoundEvent soundHammer;
	public static SoundEvent soundRattle;
	public static SoundEvent soundSpray;
	public static SoundEvent soundSprayAir;
	public static SoundEvent soundPipette;
	public static MyCreativeTab tabTerraqueous;

	/**
	 * Creates a builder from the factory with MISC classification and lets the caller's consumer
	 * apply its settings. It then builds with the id prefixed by the mod id and sets the same
	 * registry name. For id coconut, the build id is the string terraqueous:coconut and the
	 * registry name is namespace terraqueous with path coconut.
	 */
	private static <T extends Entity> EntityType<T> buildEntity(String id, EntityType.IFactory<T> factory, Consumer<EntityType.Builder<T>> properties)
	{
		EntityType.Builder<T> builder = EntityType.Builder.func_220322_a(factory, EntityClassification.MISC);
		// Settings have to be applied before the build call, because the built EntityType is what
		// gets returned.
		properties.accept(builder);

		EntityType<T> entity = builder.func_206830_a(Terraqueous.MOD_ID + ":" + id);
		// Forge registries need a registry name on each entry, and the build call does not set
		// one.
		entity.setRegistryName(Terraqueous.MOD_ID, id);
		return entity;
	}

	/**
	 * A block sound type built from vanilla sound events with volume 1.0 and pitch 2.0.
	 */
	public static SoundType soundTypePaper = new SoundType(1.0F, 2.0F, SoundEvents.field_187807_fF, SoundEvents.field_187815_fJ, SoundEvents.field_187813_fI, SoundEvents.field_187811_fH, SoundEvents.field_187809_fG);
	/**
	 * Each damage source id is the mod id, a dot and a suffix, so damageCoconut uses
	 * terraqueous.coconut.
	 */
	public static MyDamageSource damageCoconut = new MyDamageSource(Terraqueous.MOD_ID + ".coconut");
	public static MyDamageSource damageMultiTool = new MyDamageSource(Terraqueous.MOD_ID + ".multitool");
	public static MyDamageSource damageScythe = new MyDamageSource(Terraqueous.MOD_ID + ".scythe");
	/**
	 * Starts empty; nothing in this class adds entries.
	 */
	public static Map<String, Byte> flowerpotOverrides = new HashMap<>();
	/**
	 * Both flags start false, and nothing in this class changes them.
	 */
	public static boolean rebuildDustList = false, rebuildGardnerList = false;

	/**
	 * Forge fills each public static final field with the registered ContainerType under the
	 * terraqueous namespace whose path is the field name in lower case. For example, CLOUDFURNACE
	 * receives terraqueous:cloudfurnace. Before injection every field reads as null.
	 */
	@ObjectHolder("terraqueous")
	public static class Container
	{
		public static final ContainerType<ContainerCloudFurnace> CLOUDFURNACE = null;
		public static final ContainerType<ContainerCloudWorkbench> CLOUDWORKBENCH = null;
		public static final ContainerType<ContainerCraftBench> CRAFTBENCH = null;
		public static final ContainerType<ContainerCraftFurnace> CRAFTFURNACE = null;
		public static final ContainerType<ContainerEnderTable> ENDERTABLE = null;
		public static final ContainerType<ContainerStormForge> STORMFORGE = null;
	}

	/**
	 * Unlike Container, these serializers are not injected; each is constructed when this nested
	 * class first loads.
	 */
	public static class RecipeSerializer
	{
		/**
		 * SpecialRecipeSerializer wraps a constructor reference, so every recipe it reads is a new
		 * CloudStaffOutputRecipe built from the recipe id alone.
		 */
		public static final SpecialRecipeSerializer<CloudStaffOutputRecipe> CLOUD_STAFF_OUTPUT = new SpecialRecipeSerializer<>(CloudStaffOutputRecipe::new);
		public static final UnblockedShapedRecipe.Serializer UNBLOCKED_SHAPED_RECIPE = new UnblockedShapedRecipe.Serializer();
		public static final UnblockedShapelessRecipe.Serializer UNBLOCKED_SHAPELESS_RECIPE = new UnblockedShapelessRecipe.Serializer();
	}

	/**
	 * Takes an entity and an item predicate and returns a string-to-stack pair. The default
	 * ignores both and returns null on every call. The field is non-final and can be replaced, so
	 * callers must handle null.
	 */
	public static BiFunction<LivingEntity, Predicate<ItemStack>, Pair<String, ItemStack>> CURIO_SCANNER = (t, u) -> null;
}
