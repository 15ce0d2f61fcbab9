package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.block.BlockStormForge.StormForgeBlock;

class BlockDropsTest
{
	private static final BlockPos POS = new BlockPos(9000, 64, 0);

	/** Broken mod blocks drop what their loot tables give: a log itself, a door its lower half only, a double slab two, a wall sign its post sign's table; the storm forge, without a table, nothing. */
	@Test
	void brokenBlocksDropTheirLootTables()
	{
		Block log = Values.blockLogs.get(TreeType.APPLE), door = Values.blockWoodDoors.get(TreeType.APPLE), slab = Values.blockWoodSlabs.get(TreeType.APPLE);
		assertEquals(1, destroy(log.func_176223_P(), log.func_199767_j()));
		assertEquals(1, destroy(door.func_176223_P(), door.func_199767_j()));
		assertEquals(0, destroy(door.func_176223_P().func_206870_a(DoorBlock.field_176523_O, DoubleBlockHalf.UPPER), door.func_199767_j()));
		assertEquals(2, destroy(slab.func_176223_P().func_206870_a(SlabBlock.field_196505_a, SlabType.DOUBLE), slab.func_199767_j()));
		assertEquals(1, destroy(Values.blockWoodWallSigns.get(TreeType.APPLE).func_176223_P(), Values.blockWoodSigns.get(TreeType.APPLE).func_199767_j()));
		destroy(Values.blockStormForge.func_176223_P().func_206870_a(BlockStormForge.PART, StormForgeBlock.MONOLITH), null);
		assertTrue(world().func_217357_a(ItemEntity.class, new AxisAlignedBB(POS).func_186662_g(2)).isEmpty());
	}

	/** Sets the state, breaks it with drops as the host does, and counts (and removes) the dropped items of the kind. */
	private static int destroy(BlockState state, Item item)
	{
		set(POS, state);
		world().func_175655_b(POS, true);
		return drops(POS, item);
	}
}
