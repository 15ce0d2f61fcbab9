/*
 * Checks the cloud staff's whole water cycle in the shared server world. A player above a floor
 * block looks straight down and uses the staff on that floor twice: the first use takes up the
 * water source above the floor, and the second places a light cloud in the same cell. Breaking
 * that cloud then gives the water back. The staff's stored block count is read after each step, so
 * the same stack must be both held by the player and passed to the use helper.
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.core.common.Function;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI.CloudType;
import dallelin.terraqueous.common.item.ItemCloudStaff.EnumMode;

class ItemCloudStaffTest
{
	/** I3: the staff takes up a water source, spends it on a cloud of its mode, and breaking that cloud gives the water back. */
	@Test
	void staffCollectsWaterPlacesCloudAndAbsorbsIt()
	{
		ServerWorld world = TestHost.world();
		// Each test in these files works in its own x range of the shared world, so the blocks
		// placed here do not meet another test's blocks; above is the one cell the staff acts on.
		BlockPos floor = new BlockPos(4060, 61, 0), above = floor.func_177984_a();
		world.func_175656_a(floor, Blocks.field_150346_d.func_176223_P());
		world.func_175656_a(above, Blocks.field_150355_j.func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(4060.5, 63, 0.5);
		// Pitch 90 points the view straight down at the floor, which matches the faked hit on the
		// floor's top face.
		player.func_70012_b(4060.5, 63, 0.5, 0F, 90F);
		ItemStack staff = ItemCloudStaff.newTool(EnumMode.LIGHT, false);
		player.func_184611_a(Hand.MAIN_HAND, staff);

		// The staff starts empty, so this use takes up the water: the cell turns to air and the
		// count goes from 0 to 1.0, which is one bucket in LIGHT mode.
		assertEquals(ActionResultType.SUCCESS, use(player, staff, floor));
		assertTrue(world.func_175623_d(above));
		assertEquals(1.0D, ItemCloudStaff.getBlockCount(staff));

		// The second use spends that 1.0 on one light cloud in the same cell, leaving 0.0.
		assertEquals(ActionResultType.SUCCESS, use(player, staff, floor));
		Block light = Values.blockClouds.get(CloudType.LIGHT);
		assertSame(light, world.func_180495_p(above).func_177230_c());
		assertEquals(0.0D, ItemCloudStaff.getBlockCount(staff));

		// Breaking the cloud while the staff is held puts its cost back, so the count returns to
		// 1.0.
		TestHost.breakBlock(player, above);
		assertTrue(world.func_175623_d(above));
		assertEquals(1.0D, ItemCloudStaff.getBlockCount(staff));
		player.func_70106_y();
	}

	/** Costs by mode: one bucket is 4 vapour, 1 light, 1/4 dense or 1/16 storm block, and whole blocks come out as items. */
	@Test
	void blockCostFollowsMode()
	{
		TestHost.server();
		ItemStack staff = ItemCloudStaff.newTool(EnumMode.DENSE, true);
		assertEquals(8.0D, ItemCloudStaff.getBlockCount(staff));
		ItemCloudStaff staffItem = (ItemCloudStaff) staff.func_77973_b();
		staffItem.changeMode(null, staff, false);
		assertEquals(2.0D, ItemCloudStaff.getBlockCount(staff));
		staffItem.changeMode(null, staff, false);
		assertEquals(128.0D, ItemCloudStaff.getBlockCount(staff));
		ItemStack vapour = ItemCloudStaff.extractBlocks(staff, 5, true);
		assertSame(Values.blockWaterVapor.func_199767_j(), vapour.func_77973_b());
		assertEquals(5, vapour.func_190916_E());
		assertEquals(123.0D, ItemCloudStaff.getBlockCount(staff));
	}

	/**
	 * Builds a use context from a faked hit on the top face of pos, in the main hand, and calls
	 * the item's use-on-block method directly.
	 */
	private static ActionResultType use(ServerPlayerEntity player, ItemStack stack, BlockPos pos)
	{
		return stack.func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, Function.fakeMOP(pos, Direction.UP)));
	}
}
