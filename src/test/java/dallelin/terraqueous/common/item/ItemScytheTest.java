/*
 * Covers the scythe's area cut and the dual-sickle hit. GRASS and FLOWER are fixed cells around
 * (4100, 64, 0), each set on a ground block. plant() resets them before each sweep, so both sweeps
 * start from the same field.
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;

class ItemScytheTest
{
	/**
	 * Three plants of one kind at different offsets from the first one, one of them a block
	 * higher, all expected to fall within a sweep that starts at GRASS[0].
	 */
	private static final BlockPos[] GRASS = { new BlockPos(4100, 64, 0), new BlockPos(4098, 64, -2), new BlockPos(4103, 65, 3) };
	/**
	 * A plant of another kind next to the first grass; block mode is expected to spare it.
	 */
	private static final BlockPos FLOWER = new BlockPos(4101, 64, 1);

	/** I7: the large scythe cutting one plant sweeps the plants around it; in block mode it spares plants of another block. */
	@Test
	void scytheSweepsPlantsByFilter()
	{
		ServerPlayerEntity player = TestHost.newPlayer(4100.5, 64, 4.5);
		ItemStack scythe = ItemScythe.newScythe(false);
		player.func_184611_a(Hand.MAIN_HAND, scythe);
		plant();
		// In the default mode, breaking GRASS[0] clears all three grass cells and the flower as
		// well.
		TestHost.breakBlock(player, GRASS[0]);
		for (BlockPos pos : GRASS) assertTrue(TestHost.world().func_175623_d(pos), pos.toString());
		assertTrue(TestHost.world().func_175623_d(FLOWER));

		// "block" mode limits the sweep to plants of the broken block's kind, so this time the
		// flower must remain.
		scythe.func_196082_o().func_74778_a("mode", "block");
		plant();
		TestHost.breakBlock(player, GRASS[0]);
		for (BlockPos pos : GRASS) assertTrue(TestHost.world().func_175623_d(pos), pos.toString());
		assertSame(Blocks.field_196605_bc, TestHost.world().func_180495_p(FLOWER).func_177230_c());
		player.func_70106_y();
	}

	/** A sickle in each hand: the main hand's hit is the off-hand sickle's extra hit, which also wears the off-hand one. */
	@Test
	void dualSicklesHitWithTheOffHand()
	{
		ServerPlayerEntity player = TestHost.newPlayer(4110.5, 64, 0.5);
		ServerPlayerEntity victim = TestHost.newPlayer(4110.5, 64, 1.5);
		// newScythe(true) gives a sickle, and one is put in each hand.
		ItemStack main = ItemScythe.newScythe(true), off = ItemScythe.newScythe(true);
		player.func_184611_a(Hand.MAIN_HAND, main);
		player.func_184611_a(Hand.OFF_HAND, off);
		assertTrue(main.func_77973_b().onLeftClickEntity(main, player, victim));
		assertTrue(victim.func_110143_aJ() < victim.func_110138_aP());
		// The off-hand sickle's damage went from 0 to 1 because of the hit.
		assertEquals(1, off.func_77952_i());
		victim.func_70106_y();
		player.func_70106_y();
	}

	/**
	 * Sets the ground block under each plant cell and then the plant itself, so a second call
	 * restores the plants the first sweep cut.
	 */
	private static void plant()
	{
		ServerWorld world = TestHost.world();
		for (BlockPos pos : GRASS)
		{
			world.func_175656_a(pos.func_177977_b(), Blocks.field_196658_i.func_176223_P());
			world.func_175656_a(pos, Blocks.field_150349_c.func_176223_P());
		}
		world.func_175656_a(FLOWER.func_177977_b(), Blocks.field_196658_i.func_176223_P());
		world.func_175656_a(FLOWER, Blocks.field_196605_bc.func_176223_P());
	}
}
