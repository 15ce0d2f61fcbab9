package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class BlockEndimiumTest
{
	/** Touches the block at pos standing on it, off centre; returns how far the entity went (0 when it stayed). */
	private static double touch(Block block, BlockPos pos, LivingEntity entity)
	{
		ServerWorld world = TestHost.world();
		world.func_175656_a(pos, block.func_176223_P());
		entity.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.8); // a landing spot is a block centre
		Vector3d before = entity.func_213303_ch();
		block.func_176199_a(world, pos, entity);
		BlockPos at = entity.func_233580_cy_();
		assertTrue(world.func_175623_d(at) && world.func_180495_p(at.func_177977_b()).func_185904_a().func_76230_c(), "lands on solid ground: " + at);
		return Math.sqrt(before.func_72436_e(entity.func_213303_ch()));
	}

	/** B11: endimium and its ore teleport a living entity that touches them onto solid ground, once per cooldown; endermen stay. */
	@Test
	void teleportsOnTouch()
	{
		ServerWorld world = TestHost.world();
		for (int x = -18; x <= 18; x++) for (int z = -18; z <= 18; z++) world.func_175656_a(new BlockPos(1130 + x, 63, z), Blocks.field_150346_d.func_176223_P());
		PlayerEntity player = TestHost.newPlayer(1130.5, 68, 0.5);
		// Standing 4 above the ground, a target (at most 4 lower) never starts inside it.
		BlockPos pos = new BlockPos(1130, 67, 0);
		double far = touch(Values.blockEndimium, pos, player);
		assertTrue(far > 0 && far < 24, "went " + far);
		assertEquals(0, touch(Values.blockEndimium, pos, player), "cooldown");
		assertTrue(touch(Values.blockEndimiumOre, pos, player) > 0, "the ore keeps its own cooldown");

		EndermanEntity enderman = new EndermanEntity(EntityType.field_200803_q, world);
		world.func_217376_c(enderman);
		assertEquals(0, touch(Values.blockEndimium, pos, enderman));
		enderman.func_70106_y();
		player.func_70106_y();
	}
}
