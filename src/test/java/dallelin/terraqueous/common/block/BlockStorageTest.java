/*
 * Checks storage blocks and signs placed through BlockKit in the TestHost world. A wooden chest
 * keeps a TileEntityChest.Normal and opens a ChestContainer whose slots write into that tile. A
 * trapped chest gives redstone power only while a player has it open, and a barrel's open property
 * follows the player while its tile stays. A sign item makes a post sign or a wall sign depending
 * on the clicked face, each backed by a TileEntitySign that reloads from its NBT.
 */
package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BarrelBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.tileentity.TileEntityChest;
import dallelin.terraqueous.common.tileentity.TileEntitySign;

class BlockStorageTest
{
	/**
	 * Places the block from its item on dirt below (x, 64, 0), fails the test if the placement is
	 * refused, and returns the block's position.
	 */
	private static BlockPos placeBlock(PlayerEntity player, Block block, int x)
	{
		BlockPos pos = new BlockPos(x, 64, 0);
		assertTrue(BlockKit.place(player, new ItemStack(block), pos.func_177977_b(), Direction.UP).func_226246_a_());
		return pos;
	}

	/** B8: a mod chest opens onto its own tile; a trapped chest powers redstone while open; a barrel opens its lid and closes it when left. */
	@Test
	void chestTrappedChestAndBarrel()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1032.5, 65, 2.5);
		BlockPos chest = placeBlock(player, Values.blockWoodChests.get(TreeType.APPLE), 1030);
		assertTrue(world.func_175625_s(chest) instanceof TileEntityChest.Normal);
		assertTrue(BlockKit.activate(player, chest).func_226246_a_());
		assertTrue(player.field_71070_bA instanceof ChestContainer);
		// Three sticks put into slot 0 of the open container must show up in slot 0 of the chest's
		// tile.
		player.field_71070_bA.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151055_y, 3));
		assertEquals(3, ((TileEntityChest.Normal) world.func_175625_s(chest)).func_70301_a(0).func_190916_E());
		player.func_71053_j();

		BlockPos trapped = placeBlock(player, Values.blockWoodTrapChest.get(TreeType.APPLE), 1032);
		// The same state object is queried before and after opening, and the results differ, so
		// the power must come from the world and position passed in.
		BlockState state = world.func_180495_p(trapped);
		assertEquals(0, state.func_185911_a(world, trapped, Direction.NORTH));
		BlockKit.activate(player, trapped);
		// While the chest is open, both power queries give 1 upward, but only the first gives 1 to
		// the north side.
		assertEquals(1, state.func_185911_a(world, trapped, Direction.NORTH));
		assertEquals(1, state.func_185893_b(world, trapped, Direction.UP));
		assertEquals(0, state.func_185893_b(world, trapped, Direction.NORTH));
		player.func_71053_j();
		// Closing the container brings the power back to 0.
		assertEquals(0, state.func_185911_a(world, trapped, Direction.NORTH));

		BlockPos barrel = placeBlock(player, Values.blockWoodBarrels.get(TreeType.APPLE), 1034);
		BlockKit.activate(player, barrel);
		// Twelve ticks pass before the lid is checked, and the same wait is used after closing.
		TestHost.tick(12);
		assertTrue(world.func_180495_p(barrel).func_177229_b(BarrelBlock.field_220093_b), "open while the player looks in");
		player.func_71053_j();
		TestHost.tick(12);
		assertFalse(world.func_180495_p(barrel).func_177229_b(BarrelBlock.field_220093_b), "closed after");
		assertTrue(world.func_175625_s(barrel) instanceof TileEntityChest.Barrel, "the tile stays");
		player.func_70106_y();
	}

	/** B8: a sign item puts a post sign on top and a wall sign on a side, both with the mod's sign tile. */
	@Test
	void postAndWallSigns()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1036.5, 65, 3.5);
		ItemStack signs = new ItemStack(Values.blockWoodSigns.get(TreeType.APPLE).func_199767_j(), 2);
		BlockPos ground = new BlockPos(1036, 63, 0);
		// The two-item stack is used twice: on the top face of the dirt for a post sign, then on
		// its south face for a wall sign.
		BlockKit.place(player, signs, ground, Direction.UP);
		BlockKit.place(player, signs, ground, Direction.SOUTH);
		assertSame(Values.blockWoodSigns.get(TreeType.APPLE), world.func_180495_p(ground.func_177984_a()).func_177230_c());
		assertSame(Values.blockWoodWallSigns.get(TreeType.APPLE), world.func_180495_p(ground.func_177968_d()).func_177230_c());
		for (BlockPos pos : new BlockPos[] { ground.func_177984_a(), ground.func_177968_d() })
		{
			TileEntity tile = world.func_175625_s(pos);
			assertTrue(tile instanceof TileEntitySign);
			CompoundNBT nbt = tile.func_189515_b(new CompoundNBT());
			// Building a tile from the saved NBT and the world state must give the mod's sign
			// class again.
			assertTrue(TileEntity.func_235657_b_(world.func_180495_p(pos), nbt) instanceof TileEntitySign, "reloads as the mod's sign");
		}
		player.func_70106_y();
	}
}
