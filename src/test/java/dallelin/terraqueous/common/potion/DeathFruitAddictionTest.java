/*
 * Follows death-fruit addiction over time by calling the player's own tick directly, so only this
 * player and its effects advance. One of two fruits is eaten, then waits of 6000, 200 and 3600
 * ticks step through the boost, the crash and withdrawal. A second fruit clears withdrawal.
 * Finally addiction is set just below its cap to check that effect durations stay bounded there.
 */
package dallelin.terraqueous.common.potion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;

class DeathFruitAddictionTest
{
	private static void live(ServerPlayerEntity player, int ticks)
	{
		for (int i = 0; i < ticks; i++) player.func_70071_h_();
	}

	/** R3: eating death fruit boosts the player; waiting brings the crash, then withdrawal, as addiction builds up; another fruit ends it. */
	@Test
	void eatingThenWaitingGivesCrashThenWithdrawal()
	{
		TestHost.world().func_175656_a(new BlockPos(5100, 63, 5100), Blocks.field_150346_d.func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(5100.5, 64, 5100.5);
		ItemStack fruit = new ItemStack(Values.itemPlantFruit.get(PlantAPI.PlantType.DEATHVINE), 2);

		fruit.func_77973_b().func_77654_b(fruit, player.func_71121_q(), player);
		assertEquals(1, fruit.func_190916_E());
		assertTrue(player.func_70644_a(Effects.field_76420_g));
		// A single fruit raises the addiction attribute to exactly 2.
		assertEquals(2D, player.func_110148_a(Values.attributeDeathFruitAddiction).func_111126_e());

		live(player, 6000);
		assertFalse(player.func_70644_a(Values.effectDeathFruitCrash));
		live(player, 200);
		// Together with the check at 6000 ticks, this places the crash's start between 6000 and
		// 6200 ticks after eating.
		assertTrue(player.func_70644_a(Values.effectDeathFruitCrash));
		assertFalse(player.func_70644_a(Values.effectDeathFruitWithdraw));
		live(player, 3600);
		assertFalse(player.func_70644_a(Values.effectDeathFruitCrash));
		assertTrue(player.func_70644_a(Values.effectDeathFruitWithdraw));
		// Addiction keeps rising during withdrawal, past the 2 set by the first fruit.
		assertTrue(player.func_110148_a(Values.attributeDeathFruitAddiction).func_111126_e() > 2D);

		fruit.func_77973_b().func_77654_b(fruit, player.func_71121_q(), player);
		assertFalse(player.func_70644_a(Values.effectDeathFruitWithdraw));
		assertTrue(player.func_70644_a(Effects.field_76420_g));

		// At the cap of addiction the crash's effects still end.
		player.func_110148_a(Values.attributeDeathFruitAddiction).func_111128_a(199D);
		// With addiction set to 199 and the timer to 30, 100 ticks must bring addiction to the cap
		// of 200. Every active effect must then last no longer than 20000 ticks.
		player.func_110148_a(Values.attributeDeathFruitTimer).func_111128_a(30D);
		live(player, 100);
		assertEquals(200D, player.func_110148_a(Values.attributeDeathFruitAddiction).func_111126_e());
		for (EffectInstance effect : player.func_70651_bq()) assertTrue(effect.func_76459_b() <= 20000, effect.toString());
	}
}
