/*
 * Checks that a planter takes a shovel, soil or water from the hand, and that each can be got
 * back. The point-of-interest lookup shows the shovel makes the planter the TOOL_PLANTER job site.
 * Whether a pineapple can stand above the planter shows whether soil is in. Each step takes out
 * what the one before put in, so a single block serves all three fills.
 */
package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.PointOfInterestType;

import dallelin.terraqueous.Roster;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;

class PlanterTest
{
	/** B19: a planter takes a shovel (then it is the gardener's job site), soil (then plants stand on it) or water, and gives each back. */
	@Test
	void planterHoldsToolsSoilOrWater()
	{
		PlayerEntity player = TestHost.newPlayer(2500, 64, 5);
		BlockPos pos = new BlockPos(2500, 64, 0);
		BlockState pineapple = Values.blockPlants.get(PlantType.PINEAPPLE).func_176223_P();
		set(pos, Values.blockPlanter.func_176223_P());
		// Using the shovel on the planter makes it the TOOL_PLANTER job site.
		use(player, pos, new ItemStack(Items.field_151037_a));
		assertSame(Roster.POI_TYPES.TOOL_PLANTER.get(), PointOfInterestType.func_221047_b(at(pos)).orElse(null));
		// With no soil in, the pineapple can't stand above.
		assertFalse(pineapple.func_196955_c(world(), pos.func_177984_a()));
		// Sneaking with an empty hand gives the shovel back.
		player.func_226284_e_(true);
		use(player, pos, ItemStack.field_190927_a);
		assertEquals(1, count(player, Items.field_151037_a));

		// Sneaking must be off to put something in.
		player.func_226284_e_(false);
		use(player, pos, new ItemStack(Blocks.field_196658_i.func_199767_j()));
		// Once soil is in, the pineapple can stand above.
		assertTrue(pineapple.func_196955_c(world(), pos.func_177984_a()));
		player.func_226284_e_(true);
		use(player, pos, ItemStack.field_190927_a);
		assertEquals(1, count(player, Blocks.field_196658_i.func_199767_j()));
		// With the soil taken back, the pineapple can't stand again.
		assertFalse(pineapple.func_196955_c(world(), pos.func_177984_a()));

		player.func_226284_e_(false);
		// The planter now holds water as its fluid.
		use(player, pos, new ItemStack(Items.field_151131_as));
		assertSame(Fluids.field_204546_a, world().func_204610_c(pos).func_206886_c());
		// Clicking with whatever filling left in the hand takes the water out and returns the
		// starting item.
		use(player, pos, player.func_184614_ca());
		assertTrue(world().func_204610_c(pos).func_206888_e());
		assertEquals(1, count(player, Items.field_151131_as));
	}
}
