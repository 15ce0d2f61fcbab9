package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.block.BlockLeaves.EnumType;
import dallelin.terraqueous.common.entity.EntityCoconut;

class LeavesTest
{
	@BeforeAll
	static void boot() { TestHost.server(); }

	static BlockState leaves(TreeType type) { return Values.blockLeaves.get(type).func_176223_P().func_206870_a(BlockLeavesBase.PERSISTENT, true); }

	static boolean is(BlockState state, EnumType type) { return state.func_177229_b(BlockLeaves.VARIANT) == type; }

	static BlockLeavesBanana.EnumType banana(BlockPos pos) { return at(pos).func_177229_b(BlockLeavesBanana.VARIANT); }

	/** B14: a fruit leaf flowers and fruits by random ticks and bone meal, gives its fruit on right-click and drops it by itself. */
	@Test
	void fruitLeavesFlowerFruitAndAreHarvested()
	{
		PlayerEntity player = TestHost.newPlayer(2100, 64, 5);
		BlockPos pos = new BlockPos(2100, 70, 0);
		Item apple = Values.itemTreeFruit.get(TreeType.APPLE);
		set(pos, leaves(TreeType.APPLE));
		assertTrue(randomTicks(pos, 2000, s -> is(s, EnumType.FLOWER)));
		assertTrue(randomTicks(pos, 2000, s -> is(s, EnumType.FRUIT)));
		use(player, pos, ItemStack.field_190927_a);
		assertEquals(1, count(player, apple));
		assertTrue(is(at(pos), EnumType.NORMAL));
		assertTrue(bonemeal(player, pos, 100, s -> is(s, EnumType.FRUIT)));
		assertTrue(randomTicks(pos, 2000, s -> is(s, EnumType.NORMAL)));
		assertEquals(1, drops(pos, apple));
	}

	/** B14: banana leaves beside a banana trunk hang a flower, which becomes a stalk over a new flower; the stalk ripens to fruit. */
	@Test
	void bananaLeavesGrowAChain()
	{
		BlockPos log = new BlockPos(2120, 70, 0), leaf = log.func_177985_f(2);
		for (int y = 0; y < 4; y++) set(log.func_177979_c(y), Values.blockLogs.get(TreeType.BANANA).func_176223_P());
		for (BlockPos pos : new BlockPos[] { log.func_177984_a(), log.func_177976_e(), leaf }) set(pos, leaves(TreeType.BANANA));
		randomTick(leaf);
		assertEquals(BlockLeavesBanana.EnumType.FLOWER, banana(leaf.func_177977_b()));
		randomTick(leaf.func_177977_b());
		assertEquals("stalk_bare/flower", banana(leaf.func_177977_b()) + "/" + banana(leaf.func_177979_c(2)));
		for (int i = 0; i < 5000 && banana(leaf.func_177977_b()) != BlockLeavesBanana.EnumType.FRUIT; i++) randomTick(leaf.func_177977_b());
		assertEquals(BlockLeavesBanana.EnumType.FRUIT, banana(leaf.func_177977_b()));
	}

	/** B14: coconut leaves over an empty corner beside a coconut log drop one coconut, and no second while it lies there. */
	@Test
	void coconutLeavesSpawnCoconuts()
	{
		BlockPos pos = new BlockPos(2140, 70, 0);
		set(pos.func_177982_a(-1, -1, -1), Values.blockLogs.get(TreeType.COCONUT).func_176223_P());
		for (BlockPos leaf : new BlockPos[] { pos, pos.func_177982_a(-1, -1, 0), pos.func_177982_a(0, -1, -1) }) set(leaf, leaves(TreeType.COCONUT));
		for (int i = 0; i < 3000; i++) randomTick(pos);
		AxisAlignedBB box = new AxisAlignedBB(pos).func_186662_g(3);
		assertEquals(1, world().func_217357_a(EntityCoconut.class, box).size());
		world().func_217357_a(EntityCoconut.class, box).get(0).func_70106_y();
	}

	/** B14: leaves keep their distance to the nearest log by scheduled ticks, and decay with drops once it is gone. */
	@Test
	void leavesDecayWithoutALog()
	{
		BlockPos log = new BlockPos(2160, 70, 0), far = log.func_177965_g(2);
		Block cherry = Values.blockLeaves.get(TreeType.CHERRY);
		set(log, Values.blockLogs.get(TreeType.CHERRY).func_176223_P());
		set(log.func_177974_f(), cherry.func_176223_P());
		set(far, cherry.func_176223_P());
		TestHost.tick(3);
		assertEquals(2, at(far).func_177229_b(BlockLeavesBase.DISTANCE).intValue());
		assertFalse(randomTicks(far, 50, s -> s.func_177230_c() != cherry));
		set(log, Blocks.field_150350_a.func_176223_P());
		TestHost.tick(10);
		assertEquals(7, at(far).func_177229_b(BlockLeavesBase.DISTANCE).intValue());
		randomTick(far);
		assertTrue(at(far).func_196958_f());
		assertEquals(1, drops(far, cherry.func_199767_j()));
	}
}
