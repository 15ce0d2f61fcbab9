/*
 * Checks that the mod's vine, cactus, pineapple, grass and flowers grow by random ticks and bone
 * meal, and the day, night and planter rules that limit them. day sets the time to 1000 before
 * each test, and restore puts the old time back afterwards, since cactus and flower growth depend
 * on the time of day. floor lays a fresh 7 by 7 patch of ground with air above. around counts one
 * block type in that patch, which is how spreading is measured. The sites built by floor stand 20
 * apart on x, so their patches never overlap.
 */
package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.misc.PlantFunctions;

class PlantGrowthTest
{
	/**
	 * Holds the time of day from before the test, for restore.
	 */
	private long time;

	@BeforeEach
	void day() { time = world().func_72820_D(); world().func_241114_a_(1000); }

	@AfterEach
	void restore() { world().func_241114_a_(time); }

	/** Ground of the block at y 63 around (x, 0), air above. */
	static BlockPos floor(int x, Block ground)
	{
		// Lays the ground at y 63 and air from 64 to 66 for dx and dz from -3 to 3, so blocks left
		// from earlier runs don't touch the plant.
		for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) for (int y = 63; y < 67; y++)
			set(new BlockPos(x + dx, y, dz), (y == 63 ? ground : Blocks.field_150350_a).func_176223_P());
		return new BlockPos(x, 64, 0);
	}

	static int around(BlockPos pos, Block block)
	{
		int n = 0;
		// Scans y 63 to 65 over the floor's columns, so it counts the plant on the floor and
		// anything that spread into the patch.
		for (BlockPos p : BlockPos.func_191531_b(pos.func_177958_n() - 3, 63, -3, pos.func_177958_n() + 3, 65, 3)) if (at(p).func_177230_c() == block) n++;
		return n;
	}

	/** B15: a vine sets fruit (random tick, bone meal) and gives it on right-click; a cactus on sand grows to fruit at night, gives 1-2, pricks the bare-footed; a pineapple grows its fruit above. */
	@Test
	void vinesCactusAndPineappleFruit()
	{
		PlayerEntity player = TestHost.newPlayer(2200, 64, 5);
		// The vine hangs under the dirt placed right above it.
		BlockPos vine = new BlockPos(2200, 66, 0);
		set(vine.func_177984_a(), Blocks.field_150346_d.func_176223_P());
		set(vine, Values.blockPlants.get(PlantType.GRAPEVINE).func_176223_P());
		// Random ticks until fruit is set, at most 500.
		assertTrue(randomTicks(vine, 500, s -> s.func_177229_b(BlockVine.HAS_FRUIT)));
		use(player, vine, ItemStack.field_190927_a);
		// The right-click hands over exactly one fruit; bone meal then sets fruit again.
		assertEquals(1, count(player, Values.itemPlantFruit.get(PlantType.GRAPEVINE)));
		assertTrue(bonemeal(player, vine, 100, s -> s.func_177229_b(BlockVine.HAS_FRUIT)));

		BlockPos cactus = floor(2220, Blocks.field_150354_m);
		set(cactus, Values.blockPlants.get(PlantType.CACTUS).func_176223_P());
		// Time 18000 is night, when the cactus grows.
		world().func_241114_a_(18000);
		assertTrue(randomTicks(cactus, 2000, s -> s.func_177229_b(BlockCactus.VARIANT) == BlockCactus.EnumType.FRUIT));
		use(player, cactus, ItemStack.field_190927_a);
		int fruit = count(player, Values.itemPlantFruit.get(PlantType.CACTUS));
		// The cactus gives one or two fruit, so either count passes.
		assertTrue(fruit == 1 || fruit == 2);
		// Harvesting sets the cactus back to LARGE.
		assertEquals(BlockCactus.EnumType.LARGE, at(cactus).func_177229_b(BlockCactus.VARIANT));
		// Touching it costs the bare-footed player 1.5 health, within 0.01.
		float health = player.func_110143_aJ();
		at(cactus).func_196950_a(world(), cactus, player);
		assertEquals(health - 1.5F, player.func_110143_aJ(), 0.01F);

		BlockPos pineapple = floor(2240, Blocks.field_196658_i);
		set(pineapple, Values.blockPlants.get(PlantType.PINEAPPLE).func_176223_P());
		// Once the stem is LARGE_STEM, its FRUIT sits in the block above.
		assertTrue(randomTicks(pineapple, 3000, s -> s.func_177229_b(BlockPineapple.VARIANT) == BlockPineapple.EnumType.LARGE_STEM));
		assertEquals(BlockPineapple.EnumType.FRUIT, at(pineapple.func_177984_a()).func_177229_b(BlockPineapple.VARIANT));
		set(pineapple.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		// Removing that fruit puts the stem back to LARGE.
		assertEquals(BlockPineapple.EnumType.LARGE, at(pineapple).func_177229_b(BlockPineapple.VARIANT));
	}

	/** B16: mod grass spreads onto free ground nearby and grows into tall grass; a flower grows SIZE 0 -> 1, spreads, and takes bone meal. */
	@Test
	void grassAndFlowersGrowAndSpread()
	{
		// Flower index 3 is used in both flower tests.
		Block grass = Values.blockPlants.get(PlantType.GRASS), flower = Values.blockFlowers.get(3);
		BlockPos pos = floor(2260, Blocks.field_196658_i);
		set(pos, grass.func_176223_P());
		set(pos.func_177984_a(), Blocks.field_150346_d.func_176223_P());
		// Dirt sits over the grass during this loop, which stops as soon as the patch holds a
		// second grass block, within 100 ticks.
		for (int i = 0; i < 100 && around(pos, grass) < 2; i++) randomTick(pos);
		assertEquals(2, around(pos, grass));
		set(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		// With air back above it, ticks turn the grass into tall grass.
		assertTrue(randomTicks(pos, 100, s -> s.func_177230_c() == Blocks.field_196804_gh));

		pos = floor(2280, Blocks.field_196658_i);
		set(pos, flower.func_176223_P());
		// The flower goes from SIZE 0 to 1 within 500 ticks.
		assertTrue(randomTicks(pos, 500, s -> s.func_177229_b(BlockFlowers.SIZE) == 1));
		// The flower then spreads until the patch holds two of it.
		for (int i = 0; i < 500 && around(pos, flower) < 2; i++) randomTick(pos);
		assertEquals(2, around(pos, flower));
		set(pos, flower.func_176223_P());
		// The flower, reset to SIZE 0 on the line before, grows to 1 by bone meal; a new player is
		// made because this test had none.
		assertTrue(bonemeal(TestHost.newPlayer(2280, 64, 5), pos, 100, s -> s.func_177229_b(BlockFlowers.SIZE) == 1));
	}

	/** Growth rules: the cactus grows by night only, flowers by day only; on a planter a flower never spreads; '1 in 0' is never. */
	@Test
	void growthRules()
	{
		BlockPos cactus = floor(2300, Blocks.field_150354_m);
		set(cactus, Values.blockPlants.get(PlantType.CACTUS).func_176223_P());
		// At the daytime set by day, 300 ticks leave the cactus SMALL.
		assertFalse(randomTicks(cactus, 300, s -> s.func_177229_b(BlockCactus.VARIANT) != BlockCactus.EnumType.SMALL));

		Block flower = Values.blockFlowers.get(3);
		BlockPos pos = floor(2320, Blocks.field_196658_i);
		set(pos, flower.func_176223_P());
		// At night, 300 ticks leave a flower at SIZE 0.
		world().func_241114_a_(18000);
		assertFalse(randomTicks(pos, 300, s -> s.func_177229_b(BlockFlowers.SIZE) == 1));
		// Goes back to day before the planter check.
		world().func_241114_a_(1000);
		set(pos.func_177977_b(), Values.blockPlanter.func_176223_P());
		set(pos, flower.func_176223_P().func_206870_a(BlockFlowers.SIZE, 1));
		// On a planter, a full-size flower spreads nowhere in 300 ticks, so the patch still holds
		// one.
		for (int i = 0; i < 300; i++) randomTick(pos);
		assertEquals(1, around(pos, flower));

		// Each of the 1000 tries must give false for both calls; the || turns any single true into
		// a failed assert.
		for (int i = 0; i < 1000; i++)
			assertFalse(PlantFunctions.growFruitFlower(world(), pos, TreeType.COCONUT) || PlantFunctions.dropFruit(world(), pos, TreeType.BANANA));
	}
}
