/*
 * Checks doodad blocks in the TestHost world near x 1150 to 1154: where a branch may be placed,
 * what it drops when its support is removed, the damage glass shards and burnium do on touch and
 * on landing with and without boots, and which fluid each doodad takes when waterlogged. Placement
 * goes through BlockKit.place. When the target is air, that helper puts dirt there first, so the
 * branch has solid ground the first time it is placed.
 */
package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class BlockDoodadTest
{
	/** B12: a branch doodad goes only on solid ground, and when its ground goes it breaks into the configured sticks. */
	@Test
	void groundClutterAndDrops()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1150.5, 65, 2.5);
		BlockPos pos = new BlockPos(1150, 64, 0);
		// Clicks the top face of the block under pos; BlockKit fills it with dirt, so the branch
		// lands at pos.
		assertTrue(BlockKit.place(player, new ItemStack(Values.blockDoodadBranch), pos.func_177977_b(), Direction.UP).func_226246_a_());
		assertSame(Values.blockDoodadBranch, world.func_180495_p(pos).func_177230_c());
		// Clicking the top of the branch itself gives FAIL, so doodads do not stack.
		assertEquals(ActionResultType.FAIL, BlockKit.place(player, new ItemStack(Values.blockDoodadBranch), pos, Direction.UP), "not on a doodad");

		// Air replaces the ground. The branch must vanish with it and leave item entities within
		// one block of pos.
		world.func_175656_a(pos.func_177977_b(), Blocks.field_150350_a.func_176223_P());
		assertTrue(world.func_180495_p(pos).func_196958_f());
		List<ItemEntity> drops = world.func_175647_a(ItemEntity.class, new AxisAlignedBB(pos).func_186662_g(1), null);
		int sticks = 0;
		for (ItemEntity drop : drops)
		{
			// Every drop must be sticks. Each drop is removed after it is counted, so nothing is
			// left behind in the shared world.
			assertSame(Items.field_151055_y, drop.func_92059_d().func_77973_b());
			sticks += drop.func_92059_d().func_190916_E();
			drop.func_70106_y();
		}
		// The stick count may vary, so only the range 1 to 9 is checked.
		assertTrue(sticks >= 1 && sticks <= 9, "sticks: " + sticks);
		player.func_70106_y();
	}

	/** Touching: shards hurt only the bootless, burnium always; landing on shards hurts less with boots. Waterlogging takes only the doodad's own fluid. */
	@Test
	void hurtAndWaterlog()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1154.5, 64, 0.5);
		BlockPos pos = new BlockPos(1154, 64, 0);
		Block shards = Values.blockDoodadGlassShards, burnium = Values.blockDoodadBurnium;
		// Indexed by boots (0 bare, 1 wearing boots): touching shards costs 1 health bare and
		// nothing with boots, and landing after a fall of 1 costs 2.5 bare and 1 with boots.
		float[] touch = { 1F, 0F }, land = { 2.5F, 1F };
		for (int boots = 0; boots < 2; boots++)
		{
			player.func_184201_a(EquipmentSlotType.FEET, boots == 0 ? ItemStack.field_190927_a : new ItemStack(Items.field_151021_T));
			// Health is reset to 20 before each hit, so each assertion measures a single hit.
			player.func_70606_j(20F);
			shards.func_176223_P().func_196950_a(world, pos, player);
			assertEquals(20F - touch[boots], player.func_110143_aJ());
			player.func_70606_j(20F);
			shards.func_180658_a(world, pos, player, 1F);
			assertEquals(20F - land[boots], player.func_110143_aJ());
			player.func_70606_j(20F);
			burnium.func_176223_P().func_196950_a(world, pos, player);
			// Burnium costs 1 health whether or not boots are worn.
			assertEquals(19F, player.func_110143_aJ());
		}

		BlockState state = Values.blockDoodadBranch.func_176223_P();
		world.func_175656_a(pos, state);
		// The branch refuses lava but takes water. Taking water sets WATERLOGGED, and the world
		// then reports water at pos.
		assertFalse(((BlockDoodad) state.func_177230_c()).func_204509_a(world, pos, state, Fluids.field_204547_b.func_207204_a(false)));
		assertTrue(((BlockDoodad) state.func_177230_c()).func_204509_a(world, pos, state, Fluids.field_204546_a.func_207204_a(false)));
		assertTrue(world.func_180495_p(pos).func_177229_b(BlockDoodad.WATERLOGGED));
		assertSame(Fluids.field_204546_a, world.func_204610_c(pos).func_206886_c());
		// Picking the fluid up returns water and clears WATERLOGGED, which undoes the step before.
		assertSame(Fluids.field_204546_a, ((BlockDoodad) state.func_177230_c()).func_204508_a(world, pos, world.func_180495_p(pos)));
		assertFalse(world.func_180495_p(pos).func_177229_b(BlockDoodad.WATERLOGGED));
		state = burnium.func_176223_P();
		// Burnium is not placed here, only asked; its default state must accept lava.
		assertTrue(((BlockDoodad) burnium).func_204509_a(world, pos, state, Fluids.field_204547_b.func_207204_a(false)), "burnium holds lava");
		player.func_70106_y();
	}
}
