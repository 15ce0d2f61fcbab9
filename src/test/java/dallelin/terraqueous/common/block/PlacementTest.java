/*
 * Checks that the concrete columns, capitals and edges of every dye color place from their items.
 * It then checks the states that sneaking, the clicked face and the player's yaw give them.
 * GardenKit's place supplies the click. prop reads a property by its name, because the test cannot
 * reach the blocks' own property fields.
 */
package dallelin.terraqueous.common.block;

import static dallelin.terraqueous.common.block.GardenKit.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.state.Property;
import net.minecraft.state.properties.StairsShape;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class PlacementTest
{
	/** A property the block keeps private, by name. */
	static String prop(BlockState state, String name)
	{
		// Compares property names and returns the value as text. It returns null when the state
		// has no property of that name, which makes any string compare below fail.
		for (Property<?> p : state.func_235904_r_()) if (p.func_177701_a().equals(name)) return String.valueOf(state.func_177229_b(p));
		return null;
	}

	/** B21: every concrete column, capital and edge places from its item. */
	@Test
	void decorativeSetsPlace()
	{
		// x grows by one per block, so 16 colors times 3 kinds fill 48 blocks in a row from 2700.
		PlayerEntity player = TestHost.newPlayer(2700, 64, 5);
		int x = 2700;
		for (DyeColor color : DyeColor.values())
			for (Block block : new Block[] { Values.blockConcreteColumns.get(color), Values.blockConcreteCapitals.get(color), Values.blockConcreteEdges.get(color) })
				assertSame(block, place(player, new BlockPos(x++, 64, 0), block, Direction.UP).func_177230_c());
	}

	/** Sneaking makes column ends (LOWER on a top or east face, turning with the column) and capitals that face the clicked side; edges make outer and inner corners. */
	@Test
	void placementRules()
	{
		PlayerEntity player = TestHost.newPlayer(2800, 64, 5);
		Block column = Values.blockConcreteColumns.get(DyeColor.WHITE), capital = Values.blockConcreteCapitals.get(DyeColor.WHITE), edge = Values.blockConcreteEdges.get(DyeColor.WHITE);
		// Without sneaking, a column is placed as a middle piece and a capital faces DOWN.
		assertEquals("middle", prop(place(player, new BlockPos(2800, 64, 0), column, Direction.UP), "type"));
		assertEquals(Direction.DOWN, place(player, new BlockPos(2801, 64, 0), capital, Direction.UP).func_177229_b(BlockColumnCapital.field_176387_N));
		player.func_226284_e_(true);
		// Clicking a bottom face makes an upper end.
		assertEquals("upper", prop(place(player, new BlockPos(2802, 64, 0), column, Direction.DOWN), "type"));
		// An east-face click gives a lower end along x.
		BlockState state = place(player, new BlockPos(2803, 64, 0), column, Direction.EAST);
		assertEquals("lower/x", prop(state, "type") + "/" + prop(state, "axis"));
		// A clockwise quarter turn changes that state to an upper end along z, so rotating can
		// swap which end it is.
		state = state.func_185907_a(Rotation.CLOCKWISE_90);
		assertEquals("upper/z", prop(state, "type") + "/" + prop(state, "axis"));
		// At yaw 270, a sneaking top-face click gives a capital facing up with rotate true.
		player.field_70177_z = 270F;
		state = place(player, new BlockPos(2804, 64, 0), capital, Direction.UP);
		assertEquals("up/true", prop(state, "facing") + "/" + prop(state, "rotate"));
		// Turns sneaking off so the edges below are placed normally.
		player.func_226284_e_(false);

		// At yaw 180, a, the block west of a, and b are placed.
		player.field_70177_z = 180F;
		BlockPos a = new BlockPos(2810, 64, 0), b = new BlockPos(2814, 64, 0);
		for (BlockPos pos : new BlockPos[] { a, a.func_177976_e(), b }) place(player, pos, edge, Direction.UP);
		// At yaw 90, one edge goes north of a and one south of b.
		player.field_70177_z = 90F;
		place(player, a.func_177978_c(), edge, Direction.UP);
		place(player, b.func_177968_d(), edge, Direction.UP);
		// The result is an outer corner at a, an inner corner at b, and a straight edge west of a.
		assertEquals(StairsShape.OUTER_LEFT, at(a).func_177229_b(BlockEdge.SHAPE));
		assertEquals(StairsShape.INNER_LEFT, at(b).func_177229_b(BlockEdge.SHAPE));
		assertEquals(StairsShape.STRAIGHT, at(a.func_177976_e()).func_177229_b(BlockEdge.SHAPE));
	}
}
