/*
 * Checks blocks coloured through the RGB16 tile entity in the TestHost world. The colour on the
 * placing item, or a block's own start colour, is stored on a TileEntityRGB16. It must survive an
 * NBT save and load, change when dyed, feed the block colour tint, and come back on pick-block.
 * Colours are compared as RGB16 palette indices.
 */
package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class BlockRGBTest
{
	private static short colour(BlockPos pos)
	{
		// The cast throws ClassCastException when the tile at pos is some other kind, and a
		// missing tile gives a NullPointerException.
		return ((TileEntityRGB16) TestHost.world().func_175625_s(pos)).getRGB16(null).getIndex();
	}

	/** B2: a paper block takes the item's colour, keeps it in its tile NBT, is dyed, tints and picks back with its colour. */
	@Test
	void paperBlockColour()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1010.5, 65, 2.5);
		BlockPos pos = new BlockPos(1010, 64, 0);
		Block paper = Values.blockPaper;
		// The stack holds two, so the single placement leaves one in the same stack.
		ItemStack stack = RGB16StackHelper.setRGB16(new ItemStack(paper, 2), "lime");
		assertTrue(BlockKit.place(player, stack, pos.func_177977_b(), Direction.UP).func_226246_a_());
		assertEquals(1, stack.func_190916_E());
		short lime = RGB16Helper.getIndexFor(DyeColor.LIME);
		assertEquals(lime, colour(pos));

		BlockState state = world.func_180495_p(pos);
		// The tile is written to NBT and loaded into a new tile with the same state, to check that
		// the colour survives saving.
		CompoundNBT nbt = world.func_175625_s(pos).func_189515_b(new CompoundNBT());
		TileEntityRGB16 loaded = new TileEntityRGB16(Values.tileRGB16);
		loaded.func_230337_a_(state, nbt);
		assertEquals(lime, loaded.getRGB16(null).getIndex());

		// BlockKit.dye hands the player two dyes; exactly one must be used up.
		assertTrue(BlockKit.dye(player, pos, DyeColor.RED), "the dye is used");
		assertEquals(1, player.func_184614_ca().func_190916_E());
		short mixed = colour(pos);
		// A single red dye mixes with lime rather than replacing it.
		assertNotEquals(lime, mixed);
		// Five more red dyes must bring the colour all the way to pure red.
		for (int i = 0; i < 5; i++) BlockKit.dye(player, pos, DyeColor.RED);
		assertEquals(RGB16Helper.getIndexFor(DyeColor.RED), colour(pos), "dyeing again reaches the dye");

		// Tint index 0 gives the stored colour, and index 1 stays plain white 0xFFFFFF.
		assertEquals(RGB16Helper.getColor(colour(pos)), Minecraft.func_71410_x().func_184125_al().func_228054_a_(state, world, pos, 0));
		assertEquals(0xFFFFFF, Minecraft.func_71410_x().func_184125_al().func_228054_a_(state, world, pos, 1));
		// Pick-block carries the current index in the item's colour tag.
		assertEquals(colour(pos), RGB16StackHelper.readColorTag(paper.func_185473_a(world, pos, state)));
		player.func_70106_y();
	}

	/** Lantern, vapour, picket and garden fence: placed colour (or the item's start colour), tint index, dye, pick-block. */
	@Test
	void otherColouredBlocks()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1012.5, 65, 2.5);
		Block[] blocks = { Values.blockPaperLantern, Values.blockWaterVapor, Values.blockPicketFence, Values.blockGardenWallWave };
		// The lantern and vapour tint on index 0, the picket and garden fence on index 1; the
		// other index stays white.
		int[] tints = { 0, 0, 1, 1 };
		for (int i = 0; i < blocks.length; i++)
		{
			String name = String.valueOf(blocks[i].getRegistryName());
			BlockPos pos = new BlockPos(1012 + 2 * i, 64, 0);
			ItemStack stack = new ItemStack(blocks[i]);
			// Index 1, the water vapour, gets no colour on its item and must start at blue.
			if (i != 1) RGB16StackHelper.setRGB16(stack, "orange");
			assertTrue(BlockKit.place(player, stack, pos.func_177977_b(), Direction.UP).func_226246_a_(), name);
			short expected = RGB16Helper.getIndexFor(i == 1 ? DyeColor.BLUE : DyeColor.ORANGE);
			assertEquals(expected, colour(pos), name);
			BlockState state = world.func_180495_p(pos);
			assertEquals(RGB16Helper.getColor(expected), Minecraft.func_71410_x().func_184125_al().func_228054_a_(state, world, pos, tints[i]), name);
			assertEquals(0xFFFFFF, Minecraft.func_71410_x().func_184125_al().func_228054_a_(state, world, pos, 1 - tints[i]), name);
			// Only the first two blocks are checked for pick-block colour.
			if (i < 2) assertEquals(expected, RGB16StackHelper.readColorTag(blocks[i].func_185473_a(world, pos, state)), name);

			assertTrue(BlockKit.dye(player, pos, DyeColor.BLACK), name);
			assertNotEquals(expected, colour(pos), name);
			((dallelin.core.common.rgb16.IRGB16_Block) blocks[i]).recolorBlock(state, world, pos, null, Hand.MAIN_HAND, Direction.UP, Vector3d.field_186680_a, "cyan");
			// Recolouring with a null player and the name "cyan" must set exactly cyan, instead of
			// mixing the way the player's dye did.
			assertEquals(RGB16Helper.getIndexFor(DyeColor.CYAN), colour(pos), "no player: the dye is set, " + name);
		}
		player.func_70106_y();
	}
}
