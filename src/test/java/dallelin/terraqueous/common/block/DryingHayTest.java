/*
 * Checks that sneaking with grass in hand lays drying hay on top of the ground, and that the
 * server's scheduled ticks then raise its PROGRESS step by step until it becomes a hay pile.
 * layGrass posts a right-click event on the Forge event bus, and progress reads the block above
 * the ground. Before each test, noRandomTicks saves a game rule and sets it to 0; restore puts the
 * saved value back afterwards. Because random ticks are off, the tick counts passed to
 * TestHost.tick alone decide each step.
 */
package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class DryingHayTest
{
	/**
	 * Holds the rule's value from before the test, so restore puts back whatever the host had
	 * rather than a fixed default.
	 */
	private int speed;

	/** Random ticks dry it too: off, so only the scheduled ones count. */
	@BeforeEach
	void noRandomTicks() { speed = world().func_82736_K().get(GameRules.field_223610_m); world().func_82736_K().set(GameRules.field_223610_m, 0); }

	/**
	 * Runs even when an assertion fails, so later tests in the shared world still see the original
	 * rule.
	 */
	@AfterEach
	void restore() { world().func_82736_K().set(GameRules.field_223610_m, speed); }

	/** Sneaking, right-clicks the top of ground with grass; true if taken. */
	static boolean layGrass(PlayerEntity player, BlockPos ground)
	{
		// Sneaking must be on before the event is posted. The stack of 4 lets the caller see
		// exactly one grass used, leaving 3.
		player.func_226284_e_(true);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_221674_ay, 4));
		set(ground, Blocks.field_150346_d.func_176223_P());
		// Forge's post returns true when a handler cancels the event, and the tests read that as
		// the hay having been laid.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP));
	}

	/**
	 * Reads PROGRESS from the block above the ground, where the hay sits. Reading it fails once
	 * that block is no longer drying hay.
	 */
	static int progress(BlockPos ground) { return at(ground.func_177984_a()).func_177229_b(BlockDryingHay.PROGRESS); }

	/** B17: sneaking with grass lays drying hay, which scheduled ticks dry step by step into a hay pile. */
	@Test
	void dryingHayBecomesAHayPile()
	{
		PlayerEntity player = TestHost.newPlayer(2400, 64, 5);
		BlockPos ground = new BlockPos(2400, 63, 0), hay = ground.func_177984_a();
		assertTrue(layGrass(player, ground));
		// One of the four grass items went into the hay.
		assertEquals(3, player.func_184614_ca().func_190916_E());
		// In a plain biome, 900 ticks give exactly one step, from 0 to 1.
		TestHost.tick(900);
		assertEquals(1, progress(ground));
		set(hay, at(hay).func_206870_a(BlockDryingHay.PROGRESS, 9));
		// PROGRESS was jumped to 9 to skip the middle steps, so one more 900-tick step turns the
		// block into the hay pile.
		TestHost.tick(900);
		assertEquals(Values.blockHayPile.func_176223_P(), at(hay));
	}

	/** Drying rules: no hay in a snowy biome; the nether dries in 400 ticks a step; rain pauses drying. */
	@Test
	void dryingDependsOnPlaceAndWeather()
	{
		PlayerEntity player = TestHost.newPlayer(2410, 64, 5);
		// The three grounds stand two blocks apart on x, each with its own biome or weather.
		BlockPos snowy = new BlockPos(2410, 63, 0), nether = snowy.func_177965_g(2), wet = snowy.func_177965_g(4);
		world().setBiome(snowy, new Biome(new Biome.Climate(Biome.RainType.SNOW, 0.0F, 0.5F), 0.1F, 0.1F));
		// A biome of SNOW rain type refuses the hay, so the event stays uncanceled.
		assertFalse(layGrass(player, snowy));
		Biome hell = new Biome(new Biome.Climate(Biome.RainType.NONE, 2.0F, 0.5F), 0.1F, 0.1F);
		hell.category = Biome.Category.NETHER;
		world().setBiome(nether, hell);
		assertTrue(layGrass(player, nether));
		// After 399 ticks PROGRESS is still 0, and the 400th tick moves it to 1, which pins the
		// nether step at exactly 400.
		TestHost.tick(399);
		assertEquals(0, progress(nether));
		TestHost.tick(1);
		assertEquals(1, progress(nether));

		assertTrue(layGrass(player, wet));
		// Starts rain before the 900 ticks below, during which the wet plot must stay at 0.
		world().func_241113_a_(0, 2000, true, false);
		try
		{
			TestHost.tick(900);
			assertEquals(0, progress(wet));
		}
		finally { world().func_241113_a_(6000, 0, false, false); }
		// With the rain gone, the same 900 ticks move the wet plot to 1.
		TestHost.tick(900);
		assertEquals(1, progress(wet));
	}
}
