/*
 * Checks burnium blocks as hazards, as furnace fuel and as ore that remembers its nether base. The
 * first test places each block in turn and touches a fresh-health player to it, checking the
 * damage and fire time. The second places the ore from an item carrying a base and reads the base
 * back from the world and from pick-block.
 */
package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemBlockOre;

class BlockBurniumTest
{
	/** B11: burnium and its ore burn what touches them (the ore half as long), and both are furnace fuel. */
	@Test
	void burnsAndFuels()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1100.5, 65, 0.5);
		BlockPos pos = new BlockPos(1100, 64, 0);
		// Expected fire time per block, in the loop's order: the ore burns half as long as
		// burnium.
		int[] fire = { 80, 40 };
		int i = 0;
		for (BlockState state : new BlockState[] { Values.blockBurnium.func_176223_P(), Values.blockBurniumOre.func_176223_P() })
		{
			world.func_175656_a(pos, state);
			// Health and fire are reset for each block, so each pass measures only that block's
			// effect.
			player.func_70606_j(20F);
			player.func_70066_B();
			state.func_177230_c().func_176199_a(world, pos, player);
			// Both blocks take exactly one point from 20.
			assertEquals(19F, player.func_110143_aJ());
			assertEquals(fire[i++], player.func_223314_ad());
		}
		assertEquals(20000, ForgeHooks.getBurnTime(new ItemStack(Values.blockBurnium)));
		// The ore's burn time is 6000, not half of burnium's 20000.
		assertEquals(6000, ForgeHooks.getBurnTime(new ItemStack(Values.blockBurniumOre)));
		// A block that is not fuel reads 0.
		assertEquals(0, ForgeHooks.getBurnTime(new ItemStack(Values.blockEndimium)));
		// Removes the player the test created.
		player.func_70106_y();
	}

	/** B11: the ore item places the ore in its nether base, and pick-block keeps the base. */
	@Test
	void oreKeepsItsBase()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1104.5, 65, 2.5);
		BlockPos pos = new BlockPos(1104, 64, 0);
		ItemStack stack = ItemBlockOre.setOreBase(new ItemStack(Values.blockBurniumOre), EnumOreBase.BASALT);
		// Placed against the block below, on its top face, so the ore lands at pos.
		assertTrue(BlockKit.place(player, stack, pos.func_177977_b(), Direction.UP).func_226246_a_());
		BlockState state = world.func_180495_p(pos);
		assertEquals(EnumOreBase.BASALT, state.func_177229_b(EnumOreBase.NETHER_BASE));
		ItemStack picked = Values.blockBurniumOre.func_185473_a(world, pos, state);
		// Pick-block writes the base into the stack's BlockStateTag, so placing the picked item
		// restores basalt.
		assertEquals("basalt", picked.func_179543_a("BlockStateTag").func_74779_i("ore_base"));
		// The default state's base is netherrack.
		assertEquals(EnumOreBase.NETHERRACK, Values.blockBurniumOre.func_176223_P().func_177229_b(EnumOreBase.NETHER_BASE));
		player.func_70106_y();
	}
}
