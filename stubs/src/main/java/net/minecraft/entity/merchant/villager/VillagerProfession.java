// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.merchant.villager;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.village.PointOfInterestType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession>
{
	/** NONE: a villager without a job site. */
	public static final VillagerProfession field_221151_a = new VillagerProfession("none", null, ImmutableSet.of(), ImmutableSet.of(), null);

	private final String name;
	private final PointOfInterestType pointOfInterest;

	/**
	 * The items, blocks and sound are dropped here, unlike the game's class, which keeps them and
	 * lets callers read them back.
	 */
	public VillagerProfession(String name, PointOfInterestType pointOfInterest, ImmutableSet<Item> specificItems, ImmutableSet<Block> relatedWorldBlocks, @Nullable SoundEvent sound)
	{
		this.name = name;
		this.pointOfInterest = pointOfInterest;
	}

	public PointOfInterestType func_221149_b()
	{
		return pointOfInterest;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
