/*
 * Checks door and trapdoor blocks in the TestHost world. The EnumDoorStyle stored on the placing
 * item becomes the block's STYLE property and comes back on pick-block, and a door is refused when
 * its upper half has no room. Reading a style from an item falls back to CLASSIC, and a storm
 * cloud door opens only for a player who has been granted cloud walk.
 */
package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.cloud.CloudAPI.CloudType;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

class BlockDoorTest
{
	/** B9: a door and a trapdoor take the style of the placing item and give it back on pick-block. */
	@Test
	void stylesFromTheItem()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1050.5, 65, 3.5);
		// Index 0 is a door and index 1 a trapdoor; the index also picks which STYLE property is
		// read.
		Block[] blocks = { Values.blockWoodDoors.get(TreeType.CHERRY), Values.blockWoodTrapDoors.get(TreeType.CHERRY) };
		for (int i = 0; i < blocks.length; i++)
		{
			// The positions are two apart (1050, 1052), so the two-block door and the trapdoor do
			// not meet.
			BlockPos pos = new BlockPos(1050 + 2 * i, 64, 0);
			ItemStack stack = EnumDoorStyle.GLASS.setStyle(new ItemStack(blocks[i]));
			assertTrue(BlockKit.place(player, stack, pos.func_177977_b(), Direction.UP).func_226246_a_());
			BlockState state = world.func_180495_p(pos);
			assertSame(blocks[i], state.func_177230_c());
			assertEquals(EnumDoorStyle.GLASS, state.func_177229_b(i == 0 ? BlockDoor.STYLE : BlockTrapDoor.STYLE));
			assertEquals(EnumDoorStyle.GLASS, EnumDoorStyle.getStyle(blocks[i].func_185473_a(world, pos, state)));
		}
		// No room above for the upper half: the door is refused.
		BlockPos low = new BlockPos(1056, 64, 0);
		// Stone one block above the target fills the upper half's space, so the placement must
		// fail and leave the target empty.
		world.func_175656_a(low.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		assertFalse(BlockKit.place(player, new ItemStack(blocks[0]), low.func_177977_b(), Direction.UP).func_226246_a_());
		assertTrue(world.func_175623_d(low));
		player.func_70106_y();
	}

	/** A missing or differently cased style name gives CLASSIC; a cloud door opens only for a cloud walker. */
	@Test
	void styleFallbackAndCloudDoor()
	{
		ServerWorld world = TestHost.world();
		ItemStack stack = new ItemStack(Values.blockWoodDoors.get(TreeType.CHERRY));
		assertEquals(EnumDoorStyle.CLASSIC, EnumDoorStyle.getStyle(stack));
		// Names match case-sensitively: "Temple" falls back to CLASSIC, while "temple" gives
		// TEMPLE.
		stack.func_196082_o().func_74778_a("door_style", "Temple");
		assertEquals(EnumDoorStyle.CLASSIC, EnumDoorStyle.getStyle(stack));
		stack.func_196082_o().func_74778_a("door_style", "temple");
		assertEquals(EnumDoorStyle.TEMPLE, EnumDoorStyle.getStyle(stack));

		PlayerEntity player = TestHost.newPlayer(1054.5, 65, 3.5);
		BlockPos pos = new BlockPos(1054, 64, 0);
		world.func_175656_a(pos, Values.blockCloudDoors.get(CloudType.STORM).func_176223_P());
		// Without cloud walk the right click returns FAIL and the door stays shut.
		assertEquals(ActionResultType.FAIL, BlockKit.activate(player, pos));
		assertFalse(world.func_180495_p(pos).func_177229_b(DoorBlock.field_176519_b));
		CloudAPI.grantCloudWalk(player, "test");
		// The same empty-hand click after the grant opens the door.
		BlockKit.activate(player, pos);
		assertTrue(world.func_180495_p(pos).func_177229_b(DoorBlock.field_176519_b));
		// Revoked under the same key that granted it.
		CloudAPI.revokeCloudWalk(player, "test");
		player.func_70106_y();
	}
}
