/*
 * Checks that apple and coconut saplings grow into their trees on their own ground. It also checks
 * that an axe turns a cherry log into its stripped form, but only once. Each test starts the
 * server through TestHost.server first. Growth is driven by GardenKit's randomTicks, and stripping
 * by BlockKit.place, whose result and the state it leaves are both checked.
 */
package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.ToolType;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

class SaplingTest
{
	/** B13: an apple sapling on grass and a coconut sapling on sand grow their trees by random ticks; only the coconut takes sand. */
	@Test
	void saplingsGrowTheirTrees()
	{
		TestHost.server();
		// The apple sapling stands on grass at 2000 and the coconut on sand at 2020.
		for (TreeType type : new TreeType[] { TreeType.APPLE, TreeType.COCONUT })
		{
			BlockPos pos = new BlockPos(type == TreeType.APPLE ? 2000 : 2020, 64, 0);
			set(pos.func_177977_b(), (type == TreeType.APPLE ? Blocks.field_196658_i : Blocks.field_150354_m).func_176223_P());
			Block sapling = Values.blockSaplings.get(type);
			set(pos, sapling.func_176223_P());
			// Stops once the sapling block is gone, at most 500 ticks.
			assertTrue(randomTicks(pos, 500, s -> s.func_177230_c() != sapling));
			// A log of the same tree takes the sapling's place.
			assertSame(Values.blockLogs.get(type), at(pos).func_177230_c());
			int leaves = 0;
			// Counts that tree's leaves in the eleven blocks straight above; one or more shows the
			// tree grew a crown.
			for (int y = 1; y < 12; y++) if (at(pos.func_177981_b(y)).func_177230_c() == Values.blockLeaves.get(type)) leaves++;
			assertTrue(leaves > 0);
		}
		BlockPos onSand = new BlockPos(2030, 64, 0);
		set(onSand.func_177977_b(), Blocks.field_150354_m.func_176223_P());
		// Sand alone can't hold an apple sapling.
		assertFalse(Values.blockSaplings.get(TreeType.APPLE).func_176223_P().func_196955_c(world(), onSand));
	}

	/** B13: a player's axe strips a mod log, keeping the axis; a stripped log or another tool gives nothing. */
	@Test
	void axeStripsModLogs()
	{
		TestHost.server();
		BlockPos pos = new BlockPos(12100, 64, 0);
		ItemStack axe = new ItemStack(Items.field_151056_x);
		// Axis X, so the check below can see the axis kept.
		BlockState log = Values.blockLogs.get(TreeType.CHERRY).func_176223_P().func_206870_a(BlockTrunk.field_176298_M, Direction.Axis.X);
		set(pos, log);
		// CONSUME is the result the axe use must return.
		assertEquals(ActionResultType.CONSUME, BlockKit.place(TestHost.newPlayer(12100.5, 65, 2.5), axe, pos, Direction.UP));
		BlockState stripped = at(pos);
		assertEquals(Values.blockStrippedLogs.get(TreeType.CHERRY).func_176223_P().func_206870_a(BlockTrunk.field_176298_M, Direction.Axis.X), stripped);
		// A stripped log gives null for the axe, so it can't be stripped again.
		assertNull(stripped.func_177230_c().getToolModifiedState(stripped, world(), pos, null, axe, ToolType.AXE));
		// A shovel on the plain log gives null as well.
		assertNull(log.func_177230_c().getToolModifiedState(log, world(), pos, null, axe, ToolType.SHOVEL));
	}
}
