/*
 * Tests the multi-tool's modes in the shared world: pickaxe area mining with smelted drops, axe
 * felling of joined logs, hoe tilling of a 3x3 area, and the BROKEN state a worn-out tool falls
 * into. The helper fill lays a 3x3 square of one block centred on (cx, y, 0). The helper
 * playerAbove stands a player on that centre looking down, with the tool in hand, so a break at
 * (x, y, 0) hits the square's middle cell. The pickaxe test puts its own recipe list in place for
 * the smelting check and restores the world's list afterwards.
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import dallelin.core.common.Function;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemMultiTool.EnumType;

class ItemMultiToolTest
{
	/** I6: in pickaxe mode one broken ore takes the 8 around it on the face's plane, and all 9 come smelted into the inventory; an extra block whose break event is cancelled stays, whatever was mined before. */
	@Test
	void pickaxeMinesThreeByThreeSmeltedIntoInventory()
	{
		ServerWorld world = TestHost.world();
		// The world's own recipe manager is kept so that finally can restore it. The new manager
		// holds a single furnace recipe, burnium ore to burnium gem, so that is the only smelting
		// the tool can do while it is in place.
		RecipeManager recipes = world.func_199532_z(), smelting = new RecipeManager();
		smelting.func_223389_a(Collections.singletonList(new FurnaceRecipe(new ResourceLocation("test:gem"), "", Ingredient.func_193369_a(new ItemStack(Values.blockBurniumOre)), new ItemStack(Values.itemBurniumGem), 0F, 200)));
		world.setRecipeManager(smelting);
		try
		{
			fill(Values.blockBurniumOre, 4010, 64);
			ServerPlayerEntity player = playerAbove(4010, 64, ItemMultiTool.newTool(EnumType.PICKAXE));
			assertTrue(TestHost.breakBlock(player, new BlockPos(4010, 64, 0)));
			// i / 3 picks x from 4009 to 4011 and i % 3 - 1 picks z from -1 to 1, covering all 9
			// cells; for example i = 5 gives (4010, 64, 1).
			for (int i = 0; i < 9; i++) assertTrue(world.func_175623_d(new BlockPos(4009 + i / 3, 64, i % 3 - 1)));
			ItemStack gems = player.field_71071_by.func_70301_a(1);
			assertSame(Values.itemBurniumGem, gems.func_77973_b());
			// All 9 smelted gems must arrive as one stack in inventory slot 1.
			assertEquals(9, gems.func_190916_E());
			player.func_70106_y();
		}
		finally
		{
			// This runs even when an assertion fails, so later tests see the world's normal
			// recipes again.
			world.setRecipeManager(recipes);
		}

		// The listener cancels only breaks with x within 1 of 14000 and z equal to 1, which is the
		// z = 1 row of the second square.
		MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent event) -> event.setCanceled(Math.abs(event.getPos().func_177958_n() - 14000) <= 1 && event.getPos().func_177952_p() == 1));
		fill(Values.blockBurniumOre, 14000, 64);
		ServerPlayerEntity player = playerAbove(14000, 64, ItemMultiTool.newTool(EnumType.PICKAXE));
		assertTrue(TestHost.breakBlock(player, new BlockPos(14000, 64, 0)));
		// Each cell must still hold ore exactly when i % 3 == 2, that is at z = 1, and the other 6
		// cells must be mined.
		for (int i = 0; i < 9; i++) assertEquals(i % 3 == 2, !world.func_175623_d(new BlockPos(13999 + i / 3, 64, i % 3 - 1)), "cancelled blocks stay");
		player.func_70106_y();
	}

	/** Axe mode fells the logs joined to the broken one; hoe mode hoes the 3x3 around the used block. */
	@Test
	void axeFloodsLogsAndHoeTillsArea()
	{
		ServerWorld world = TestHost.world();
		// Four logs are stacked from y 64 to 67 at x 4020, and one more is placed at (4021, 68,
		// 1). That last log meets the top log only at a corner, differing on all three axes, so
		// the felling must follow such joins to reach it.
		for (int y = 64; y < 68; y++) world.func_175656_a(new BlockPos(4020, y, 0), Blocks.field_196617_K.func_176223_P());
		world.func_175656_a(new BlockPos(4021, 68, 1), Blocks.field_196617_K.func_176223_P());
		ServerPlayerEntity player = playerAbove(4022, 63, ItemMultiTool.newTool(EnumType.AXE));
		// The player stands two blocks east of the column; yaw 90 turns the player toward lower x,
		// facing the logs, and replaces the downward look that playerAbove set.
		player.func_70012_b(4022.5, 64, 0.5, 90F, 0F);
		TestHost.breakBlock(player, new BlockPos(4020, 64, 0));
		for (int y = 64; y < 68; y++) assertTrue(world.func_175623_d(new BlockPos(4020, y, 0)));
		assertTrue(world.func_175623_d(new BlockPos(4021, 68, 1)));

		// Two stacked 3x3 layers are laid at y 63 and y 64, so the top layer that gets hoed has
		// blocks under it.
		fill(Blocks.field_150346_d, 4030, 63);
		fill(Blocks.field_150346_d, 4030, 64);
		ItemStack hoe = ItemMultiTool.newTool(EnumType.HOE);
		player.func_184611_a(Hand.MAIN_HAND, hoe);
		hoe.func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, Function.fakeMOP(new BlockPos(4030, 64, 0), Direction.UP)));
		// Every cell of the top layer around (4030, 64, 0) must become the tilled block, not just
		// the one that was used.
		for (int i = 0; i < 9; i++) assertSame(Blocks.field_150458_ak, world.func_180495_p(new BlockPos(4029 + i / 3, 64, i % 3 - 1)).func_177230_c());
		player.func_70106_y();
	}

	/** Never breaks: worn out it turns BROKEN one below max damage, keeps its count and mode, and repair brings back the pickaxe. */
	@Test
	void wornOutToolBecomesBrokenNotGone()
	{
		TestHost.server();
		ItemStack tool = ItemMultiTool.newTool(EnumType.AXE);
		// Damage is pushed 20 past the maximum. The tool must keep its count of 1, hold damage at
		// the maximum minus 1 and turn BROKEN instead of being used up.
		tool.func_196085_b(tool.func_77958_k() + 20);
		assertEquals(EnumType.BROKEN, ItemMultiTool.getEnumType(tool));
		assertEquals(tool.func_77958_k() - 1, tool.func_77952_i());
		assertEquals(1, tool.func_190916_E());
		// A broken tool has no mode to step to, so changeMode reports false.
		assertFalse(((ItemMultiTool) tool.func_77973_b()).changeMode(null, tool, false));
		// Repairing down to damage 10 brings the type back as PICKAXE, not the AXE it was before.
		tool.func_196085_b(10);
		assertEquals(EnumType.PICKAXE, ItemMultiTool.getEnumType(tool));
	}

	private static void fill(Block block, int cx, int y)
	{
		// i walks the square in rows of three: x = cx - 1 + i / 3 and z = i % 3 - 1, so the square
		// is always centred on z 0.
		for (int i = 0; i < 9; i++) TestHost.world().func_175656_a(new BlockPos(cx - 1 + i / 3, y, i % 3 - 1), block.func_176223_P());
	}

	/** A player standing on the block at z 0, looking straight down at it, holding the stack. */
	private static ServerPlayerEntity playerAbove(int x, int y, ItemStack held)
	{
		ServerPlayerEntity player = TestHost.newPlayer(x + 0.5, y + 1, 0.5);
		player.func_70012_b(x + 0.5, y + 1, 0.5, 0F, 90F);
		player.func_184611_a(Hand.MAIN_HAND, held);
		return player;
	}
}
