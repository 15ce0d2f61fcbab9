package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

class FlowerPotTest
{
	static ItemStack plant(BlockPos pos) { return ((TileEntityFlowerPot) world().func_175625_s(pos)).getPlantStack(); }

	/** B18: each pot size takes a block item from the hand; another one swaps it back; sneaking with an empty hand takes it out; breaking drops pot and plant. */
	@Test
	void flowerPotsHoldAPlant()
	{
		PlayerEntity player = TestHost.newPlayer(2450, 64, 5);
		int x = 2450;
		for (Block pot : new Block[] { Values.blockSmallFlowerPot, Values.blockMediumFlowerPot, Values.blockLargeFlowerPot })
		{
			BlockPos pos = new BlockPos(x += 2, 64, 0);
			set(pos, pot.func_176223_P());
			ItemStack flowers = new ItemStack(Items.field_221619_aU, 2);
			assertEquals(ActionResultType.SUCCESS, use(player, pos, flowers));
			assertSame(Items.field_221619_aU, plant(pos).func_77973_b());
			assertEquals(1, flowers.func_190916_E());
		}
		BlockPos pos = new BlockPos(x, 64, 0);
		player.field_71071_by.func_174888_l();
		use(player, pos, new ItemStack(Items.field_221592_t));
		assertSame(Items.field_221592_t, plant(pos).func_77973_b());
		assertEquals(1, count(player, Items.field_221619_aU));

		player.func_226284_e_(true);
		assertEquals(ActionResultType.SUCCESS, use(player, pos, ItemStack.field_190927_a));
		assertTrue(plant(pos).func_190926_b());
		assertEquals(1, count(player, Items.field_221592_t));

		use(player, pos, new ItemStack(Items.field_221619_aU));
		world().func_175655_b(pos, true);
		assertEquals(1, drops(pos, Items.field_221619_aU));
		assertEquals(1, drops(pos, Values.blockLargeFlowerPot.func_199767_j()));
	}
}
