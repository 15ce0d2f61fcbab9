/*
 * Checks how pergola walls, roofs and the gate set their properties when placed beside one
 * another. Each block goes in through GardenKit's place, which clicks the given face with the
 * block's item. The states therefore come from the blocks' own placement and neighbour logic. A
 * later placement can change blocks already there, which the asserts read back with at. alt reads
 * a flag from the roof's TileEntityPergolaRoof.
 */
package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPergola.EnumStyle;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaRoof;

class PergolaTest
{
	/**
	 * Casts the tile entity, so pos must hold a pergola roof.
	 */
	static boolean alt(BlockPos pos) { return ((TileEntityPergolaRoof) world().func_175625_s(pos)).useAlt(); }

	/** B20: walls join in a run and style their posts by the walls below; a roof joins roofs, stands a post on a wall, a plate over a lantern; a cross's middle takes the alternate beams; the gate opens and shuts. */
	@Test
	void pergolaPartsConnect()
	{
		PlayerEntity player = TestHost.newPlayer(2600, 64, 5);
		// The roof goes two above the lower wall, right over the wall stacked on it below.
		BlockPos wall = new BlockPos(2600, 64, 0), roof = wall.func_177981_b(2);
		// A lone wall stands on a FULL post.
		assertEquals(EnumStyle.FULL, place(player, wall, Values.blockPergolaWall, Direction.UP).func_177229_b(BlockPergolaWall.POST));
		// Placing a second wall to the east joins the two: the new wall's SOUTH and the first
		// wall's NORTH both turn FULL.
		assertEquals(EnumStyle.FULL, place(player, wall.func_177974_f(), Values.blockPergolaWall, Direction.UP).func_177229_b(BlockPergolaWall.SOUTH));
		assertEquals(EnumStyle.FULL, at(wall).func_177229_b(BlockPergolaWall.NORTH));
		// Stacking a wall splits the post: the upper wall gets TOP and the lower one changes to
		// BOTTOM.
		assertEquals(EnumStyle.TOP, place(player, wall.func_177984_a(), Values.blockPergolaWall, Direction.UP).func_177229_b(BlockPergolaWall.POST));
		assertEquals(EnumStyle.BOTTOM, at(wall).func_177229_b(BlockPergolaWall.POST));

		// A roof right over the upper wall stands a post on it.
		assertTrue(place(player, roof, Values.blockPergolaRoof, Direction.UP).func_177229_b(BlockPergolaRoof.POST));
		// Four more roofs, one on each horizontal side, make a cross with roof in the middle.
		for (Direction side : Direction.Plane.HORIZONTAL) place(player, roof.func_177972_a(side), Values.blockPergolaRoof, Direction.UP);
		assertTrue(at(roof).func_177229_b(BlockPergolaRoof.NORTH) && at(roof).func_177229_b(BlockPergolaRoof.WEST) && at(roof.func_177978_c()).func_177229_b(BlockPergolaRoof.SOUTH));
		// The north arm has no wall under it, so it has no post.
		assertFalse(at(roof.func_177978_c()).func_177229_b(BlockPergolaRoof.POST));
		// The cross's middle takes the alternate beams and an arm does not.
		assertTrue(alt(roof));
		assertFalse(alt(roof.func_177978_c()));
		// The lantern is placed three blocks south of the wall, away from the cross.
		BlockPos lantern = wall.func_177970_e(3);
		place(player, lantern, Values.blockPaperLantern, Direction.UP);
		// A roof right over the paper lantern takes a plate.
		assertTrue(place(player, lantern.func_177984_a(), Values.blockPergolaRoof, Direction.UP).func_177229_b(BlockPergolaRoof.PLATE));

		BlockPos gate = wall.func_177965_g(5);
		// At a yaw of 90 the gate is placed facing WEST.
		player.field_70177_z = 90F;
		assertEquals(Direction.WEST, place(player, gate, Values.blockPergolaGate, Direction.UP).func_177229_b(BlockPergolaGate.FACING));
		// Each use with an empty hand toggles OPEN, first to open and then back to shut.
		use(player, gate, ItemStack.field_190927_a);
		assertTrue(at(gate).func_177229_b(BlockPergolaGate.OPEN));
		use(player, gate, ItemStack.field_190927_a);
		assertFalse(at(gate).func_177229_b(BlockPergolaGate.OPEN));
	}
}
