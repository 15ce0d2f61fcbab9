/*
 * Checks the mod's three flower pot sizes and the host's plain flower pot. The mod pots keep their
 * plant in a TileEntityFlowerPot, which plant reads. The host pot instead swaps its block for a
 * potted variant. Both tests drive right-clicks through GardenKit's use. They then count items in
 * the inventory with count and on the ground with drops, which also removes the item entities it
 * counts.
 */
package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

class FlowerPotTest
{
	/**
	 * Casts the tile entity at pos, so pos must hold one of the mod's pots or the cast throws.
	 */
	static ItemStack plant(BlockPos pos) { return ((TileEntityFlowerPot) world().func_175625_s(pos)).getPlantStack(); }

	/** B18: each pot size takes a block item from the hand; another one swaps it back; sneaking with an empty hand takes it out; breaking drops pot and plant. */
	@Test
	void flowerPotsHoldAPlant()
	{
		PlayerEntity player = TestHost.newPlayer(2450, 64, 5);
		int x = 2450;
		// x starts at 2450 and grows by 2 before each pot, so the pots stand at 2452, 2454 and
		// 2456. The loop leaves x on the large pot.
		for (Block pot : new Block[] { Values.blockSmallFlowerPot, Values.blockMediumFlowerPot, Values.blockLargeFlowerPot })
		{
			BlockPos pos = new BlockPos(x += 2, 64, 0);
			set(pos, pot.func_176223_P());
			// Two flowers, so the checks below can see exactly one of them go into the pot.
			ItemStack flowers = new ItemStack(Items.field_221619_aU, 2);
			assertEquals(ActionResultType.SUCCESS, use(player, pos, flowers));
			assertSame(Items.field_221619_aU, plant(pos).func_77973_b());
			assertEquals(1, flowers.func_190916_E());
		}
		// This is the large pot, the last one placed by the loop.
		BlockPos pos = new BlockPos(x, 64, 0);
		player.field_71071_by.func_174888_l();
		// A different block item on a filled pot swaps the two: the new item goes in and the
		// flower comes back to the player.
		use(player, pos, new ItemStack(Items.field_221592_t));
		assertSame(Items.field_221592_t, plant(pos).func_77973_b());
		assertEquals(1, count(player, Items.field_221619_aU));

		// Sneaking with an empty hand takes the plant out, and SUCCESS is the expected result.
		player.func_226284_e_(true);
		assertEquals(ActionResultType.SUCCESS, use(player, pos, ItemStack.field_190927_a));
		assertTrue(plant(pos).func_190926_b());
		assertEquals(1, count(player, Items.field_221592_t));

		// Refills the large pot so that breaking it has a plant to drop.
		use(player, pos, new ItemStack(Items.field_221619_aU));
		// Breaks with drops on, so the pot and the plant both land as item entities within reach
		// of drops.
		world().func_175655_b(pos, true);
		assertEquals(1, drops(pos, Items.field_221619_aU));
		assertEquals(1, drops(pos, Values.blockLargeFlowerPot.func_199767_j()));
	}

	/** The host's empty pot takes a mod flower, gives it back, takes it again; a survival player breaking it gets the pot and the flower. A non-plant item changes nothing. */
	@Test
	void hostFlowerPotHoldsModPlants()
	{
		ServerPlayerEntity player = TestHost.newPlayer(13000, 64, 5);
		BlockPos pos = new BlockPos(13000, 64, 0);
		// The rose is looked up by its registry name; no field of Values holds it.
		Block pot = Blocks.field_150457_bL, rose = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("terraqueous:rose"));
		set(pos, pot.func_176223_P());
		ItemStack dirt = new ItemStack(Blocks.field_150346_d);
		// Dirt is no plant: the block stays the plain pot and the stack keeps its one item.
		use(player, pos, dirt);
		assertSame(pot, at(pos).func_177230_c());
		assertEquals(1, dirt.func_190916_E());

		ItemStack roses = new ItemStack(rose, 2);
		// A rose turns the block into the registered potted_rose block and uses one of the two
		// roses.
		use(player, pos, roses);
		assertEquals(new ResourceLocation("terraqueous:potted_rose"), at(pos).func_177230_c().getRegistryName());
		assertEquals(1, roses.func_190916_E());
		// An empty hand takes the rose back and leaves the plain pot, with the rose now in the
		// main hand.
		use(player, pos, ItemStack.field_190927_a);
		assertSame(pot, at(pos).func_177230_c());
		assertSame(rose.func_199767_j(), player.func_184614_ca().func_77973_b());

		// Replants the rose from the hand, then empties the hand so the break below is
		// bare-handed.
		use(player, pos, player.func_184614_ca());
		player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		// The break goes through the player, so the drops checked are those of a player break.
		assertTrue(TestHost.breakBlock(player, pos));
		assertEquals(1, drops(pos, pot.func_199767_j()));
		assertEquals(1, drops(pos, rose.func_199767_j()));
	}
}
