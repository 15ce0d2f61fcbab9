package dallelin.terraqueous.common.misc;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Configuration.Menu_Plants;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

/**
 * Growth rules for the mod's plants and trees, read from the common config by load(). Plant
 * chances are percentages (0-100) with a rain value, or for the cactus a night value; tree chances
 * are '1 in x', where 0 means never. Until load() has run nothing grows.
 */
public class PlantFunctions
{
	private static final Map<PlantType, int[]> PLANT_GROW = new EnumMap<>(PlantType.class);
	private static final Map<PlantType, int[]> PLANT_SPREAD = new EnumMap<>(PlantType.class);
	private static final Map<PlantType, int[]> FRUIT_GROW = new EnumMap<>(PlantType.class);

	private static int[] saplingGrow, flowerGrow, fruitGrow, fruitFall;
	private static boolean fruitStaysOnTrees = true;

	/**
	 * Runs on every load and reload of the common config.
	 */
	public static void load()
	{
		Menu_Plants.SubMenu_PlantGrow grow = Configuration.PLANTS.PLANT_GROW;
		PLANT_GROW.clear();
		PLANT_GROW.put(PlantType.FLOWER, new int[] { grow.flower_normal.get(), grow.flower_rain.get() });
		PLANT_GROW.put(PlantType.GRASS, new int[] { grow.grass_normal.get(), grow.grass_rain.get() });
		PLANT_GROW.put(PlantType.PINEAPPLE, new int[] { grow.pineapple_normal.get(), grow.pineapple_rain.get() });
		PLANT_GROW.put(PlantType.CACTUS, new int[] { grow.cactus_day.get(), grow.cactus_night.get() });

		Menu_Plants.SubMenu_PlantSpread spread = Configuration.PLANTS.PLANT_SPREAD;
		PLANT_SPREAD.clear();
		PLANT_SPREAD.put(PlantType.FLOWER, new int[] { spread.flower_normal.get(), spread.flower_rain.get() });
		PLANT_SPREAD.put(PlantType.GRASS, new int[] { spread.grass_normal.get(), spread.grass_rain.get() });
		PLANT_SPREAD.put(PlantType.GRAPEVINE, new int[] { spread.grapevine_normal.get(), spread.grapevine_rain.get() });
		PLANT_SPREAD.put(PlantType.LIFEVINE, new int[] { spread.lifevine_normal.get(), spread.lifevine_rain.get() });
		PLANT_SPREAD.put(PlantType.DEATHVINE, new int[] { spread.deathvine_normal.get(), spread.deathvine_rain.get() });

		Menu_Plants.SubMenu_FruitGrow fruit = Configuration.PLANTS.FRUIT_GROW;
		FRUIT_GROW.clear();
		FRUIT_GROW.put(PlantType.PINEAPPLE, new int[] { fruit.pineapple_normal.get(), fruit.pineapple_rain.get() });
		FRUIT_GROW.put(PlantType.CACTUS, new int[] { fruit.cactus_day.get(), fruit.cactus_night.get() });
		FRUIT_GROW.put(PlantType.GRAPEVINE, new int[] { fruit.grapevine_normal.get(), fruit.grapevine_rain.get() });
		FRUIT_GROW.put(PlantType.LIFEVINE, new int[] { fruit.lifevine_normal.get(), fruit.lifevine_rain.get() });
		FRUIT_GROW.put(PlantType.DEATHVINE, new int[] { fruit.deathvine_normal.get(), fruit.deathvine_rain.get() });

		saplingGrow = Configuration.TREES.SAPLING_GROW.getValues();
		flowerGrow = Configuration.TREES.FLOWER_GROW.getValues();
		fruitGrow = Configuration.TREES.FRUIT_GROW.getValues();
		fruitFall = Configuration.TREES.FRUIT_FALL.getValues();
		fruitStaysOnTrees = Configuration.TREES.fruitStaysOnTrees.get();
	}

	public static boolean canGrow(World world, BlockPos pos, PlantType type) { return rollPercent(world, pos, type, PLANT_GROW.get(type)); }

	public static boolean canSpread(World world, BlockPos pos, PlantType type) { return rollPercent(world, pos, type, PLANT_SPREAD.get(type)); }

	public static boolean canGrowFruit(World world, BlockPos pos, PlantType type) { return rollPercent(world, pos, type, FRUIT_GROW.get(type)); }

	public static boolean canSaplingGrow(World world, BlockPos pos, TreeType type) { return rollOneIn(world, saplingGrow, type); }

	public static boolean growFruitFlower(World world, BlockPos pos, TreeType type) { return rollOneIn(world, flowerGrow, type); }

	public static boolean growFruit(World world, BlockPos pos, TreeType type) { return rollOneIn(world, fruitGrow, type); }

	public static boolean dropFruit(World world, BlockPos pos, TreeType type) { return !fruitStaysOnTrees && rollOneIn(world, fruitFall, type); }

	/**
	 * Spots a spreading plant tries per spread; each failed try moves the origin to the spot tried.
	 */
	public static byte getMaxPlacementAttempts(World world, BlockPos pos, PlantType type)
	{
		return type == PlantType.FLOWER ? (byte) 8 : type == PlantType.GRASS ? (byte) 4 : (byte) 1;
	}

	/**
	 * {horizontal, vertical}; a radius r gives offsets from -(r-1) to r-1, so each must be 1 or more.
	 */
	public static byte[] getSpreadRadius(World world, BlockPos pos, PlantType type)
	{
		return type == PlantType.FLOWER ? new byte[] { 3, 2 } : type == PlantType.GRASS ? new byte[] { 2, 2 } : new byte[] { 1, 1 };
	}

	/**
	 * The second value applies in rain, or for the cactus at night.
	 */
	private static boolean rollPercent(World world, BlockPos pos, PlantType type, int[] chances)
	{
		if (chances == null) return false;
		boolean alt = type == PlantType.CACTUS ? !world.func_72935_r() : world.func_175727_C(pos);
		return world.field_73012_v.nextInt(100) < chances[alt ? 1 : 0];
	}

	private static boolean rollOneIn(World world, int[] chances, TreeType type)
	{
		if (chances == null) return false;
		int x = chances[type.ordinal()];
		return x > 0 && world.field_73012_v.nextInt(x) == 0;
	}
}
