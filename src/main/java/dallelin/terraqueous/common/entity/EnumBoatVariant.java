/*
 * Lists the boat variants, each with a lowercase name and a raft flag, and maps each one to the
 * block, boat item and chest-boat item registered for it in the shared Values maps. Lookups by
 * index or by name never return null: an out-of-range index or an unknown name falls back to a
 * fixed variant, and a missing registration falls back to air.
 */
package dallelin.terraqueous.common.entity;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.plant.PlantAPI;

public enum EnumBoatVariant
{
	/**
	 * Declaration order sets the ordinals that byId indexes, so reordering or inserting constants
	 * changes which variant an id resolves to. The three cloud variants are rafts and all tree
	 * variants are not.
	 */
	LIGHT_CLOUD("light_cloud", true),
	DENSE_CLOUD("dense_cloud", true),
	STORM_CLOUD("storm_cloud", true),
	APPLE("apple", false),
	CHERRY("cherry", false),
	ORANGE("orange", false),
	PEAR("pear", false),
	PEACH("peach", false),
	MANGO("mango", false),
	LEMON("lemon", false),
	PLUM("plum", false),
	COCONUT("coconut", false),
	BANANA("banana", false),
	MULBERRY("mulberry", false);

	private final String name;
	private final boolean isRaft;

	private EnumBoatVariant(String name, boolean isRaft)
	{
		this.name = name;
		this.isRaft = isRaft;
	}

	public String getSerializedName()
	{
		return this.name;
	}

	public String getName()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	/**
	 * Any id outside 0..length-1 becomes 0, so byId(-1) and byId(14) both give LIGHT_CLOUD, the
	 * first constant.
	 */
	public static EnumBoatVariant byId(int id)
	{
		EnumBoatVariant[] types = values();

		if (id < 0 || id >= types.length)
		{
			id = 0;
		}

		return types[id];
	}

	/**
	 * Linear, case-sensitive search; a miss, including a null name, returns APPLE, which differs
	 * from byId's fallback to the first constant.
	 */
	public static EnumBoatVariant byName(String name)
	{
		for (EnumBoatVariant type : values())
		{
			if (type.getName().equals(name))
			{
				return type;
			}
		}

		return APPLE;
	}

	public boolean isRaft()
	{
		return this.isRaft;
	}

	/**
	 * Fruit variants read the planks map keyed by tree type and cloud variants read the clouds map
	 * keyed by cloud type; an absent entry yields air. The default branch is reached only by a
	 * constant that has no case.
	 */
	public Block getBlock()
	{
		Block air = Blocks.field_150350_a;

		switch (this)
		{
			case APPLE:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.APPLE, air);
			case ORANGE:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.ORANGE, air);
			case PEAR:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.PEAR, air);
			case PEACH:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.PEACH, air);
			case MANGO:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.MANGO, air);
			case LEMON:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.LEMON, air);
			case PLUM:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.PLUM, air);
			case CHERRY:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.CHERRY, air);
			case COCONUT:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.COCONUT, air);
			case BANANA:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.BANANA, air);
			case MULBERRY:
				return Values.blockPlanks.getOrDefault(PlantAPI.TreeType.MULBERRY, air);
			case LIGHT_CLOUD:
				return Values.blockClouds.getOrDefault(CloudAPI.CloudType.LIGHT, air);
			case DENSE_CLOUD:
				return Values.blockClouds.getOrDefault(CloudAPI.CloudType.DENSE, air);
			case STORM_CLOUD:
				return Values.blockClouds.getOrDefault(CloudAPI.CloudType.STORM, air);
			default:
				return air;
		}
	}

	/**
	 * Both item getters key directly by this variant and return the air item when nothing is
	 * registered for it.
	 */
	public Item getBoatItem()
	{
		return Values.itemBoats.getOrDefault(this, Items.field_190931_a);
	}

	public Item getChestBoatItem()
	{
		return Values.itemChestBoats.getOrDefault(this, Items.field_190931_a);
	}
}
