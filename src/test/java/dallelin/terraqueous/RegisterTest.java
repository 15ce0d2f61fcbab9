/*
 * After boot, checks that mod blocks got the same fire values as their vanilla counterparts and
 * that plants and fruit got the expected compost chances. It compares against a vanilla pair where
 * one exists, and against fixed numbers otherwise.
 */
package dallelin.terraqueous;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import dallelin.terraqueous.api.plant.PlantAPI;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.ComposterBlock;
import net.minecraft.block.FireBlock;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

class RegisterTest
{
	/**
	 * Returns the fire block's two values for the block's default state as one array, so
	 * assertArrayEquals checks both in a single assertion.
	 */
	private static int[] fire(Block block)
	{
		FireBlock fire = (FireBlock) Blocks.field_150480_ab;
		return new int[] { fire.func_220275_r(block.func_176223_P()), fire.func_220274_q(block.func_176223_P()) };
	}

	/** L3: mod blocks burn like their vanilla kin, and plants and fruit compost like theirs. */
	@Test
	void fireAndCompostFollowVanillaKin()
	{
		TestHost.server();
		// Comparing against the vanilla block's own values keeps this check valid without
		// restating the numbers.
		assertArrayEquals(fire(Blocks.field_196662_n), fire(Values.blockPlanks.get(PlantAPI.TreeType.CHERRY)));
		assertArrayEquals(fire(Blocks.field_196642_W), fire(Values.blockLeaves.get(PlantAPI.TreeType.BANANA)));
		// With no vanilla pair to compare against, fixed numbers are expected, in the same order
		// fire() returns them.
		assertArrayEquals(new int[] { 20, 30 }, fire(Values.blockPaper));
		// Both values must be 0 for the craft bench.
		assertArrayEquals(new int[] { 0, 0 }, fire(Values.blockCraftBench));

		// The compost chance map is keyed by item, so blocks go through Item.func_150898_a to
		// their item form first.
		assertEquals(0.65F, ComposterBlock.field_220299_b.getFloat(Item.func_150898_a(Values.blockFlowers.get(3))));
		assertEquals(0.85F, ComposterBlock.field_220299_b.getFloat(Item.func_150898_a(Values.blockHay)));
		assertEquals(0.65F, ComposterBlock.field_220299_b.getFloat(Values.itemTreeFruit.get(PlantAPI.TreeType.MANGO)));
		// A vanilla item's chance, checked beside the mango fruit so both are expected to hold the
		// same 0.65.
		assertEquals(0.65F, ComposterBlock.field_220299_b.getFloat(Items.field_151034_e));
	}
}
