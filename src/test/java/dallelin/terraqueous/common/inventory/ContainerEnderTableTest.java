/*
 * Covers the ender table container: bookshelf power, rerolling with an inserted item, paying for
 * enchants with ender dust, two table recipes that take an option's place for matching items, cost
 * refusals and shift-clicks. open builds a table with or without a bookshelf ring and opens it for
 * a new player with 30 levels. player recovers that player from the container. Each scenario uses
 * its own x position, so the rings stay apart.
 */
package dallelin.terraqueous.common.inventory;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBenchTest;

public class ContainerEnderTableTest
{
	/** An ender table at pos, ringed by 16 bookshelves two blocks out when shelves is true; opened by a new player with 30 levels. */
	public static ContainerEnderTable open(BlockPos pos, boolean shelves)
	{
		ServerWorld world = TestHost.world();
		// Cells where max(|x|, |z|) is 2 form the outer ring of a 5x5 square, 25 − 9 = 16 blocks;
		// without shelves they are set to air, which clears any ring left there.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				if (Math.max(Math.abs(x), Math.abs(z)) == 2) world.func_175656_a(pos.func_177982_a(x, 0, z), (shelves ? Blocks.field_150342_X : Blocks.field_150350_a).func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(0, 0, 0);
		player.field_71068_ca = 30;
		return (ContainerEnderTable) TileEntityCraftBenchTest.use(pos, Values.blockEnderTable.func_176223_P(), player);
	}

	static ServerPlayerEntity player(ContainerEnderTable table)
	{
		// Slot 2 is backed by the player's inventory, whose owner is the player that opened the
		// table.
		return (ServerPlayerEntity) ((PlayerInventory) table.func_75139_a(2).field_75224_c).field_70458_d;
	}

	/** B7: bookshelves give power, blaze powder rerolls, ender dust pays for the enchant; the two table recipes come first. */
	@Test
	void enchantsWithShelfPowerDustAndRunsTableRecipes()
	{
		ContainerEnderTable bare = open(new BlockPos(3200, 64, 0), false);
		bare.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151046_w));
		assertTrue(bare.experienceCost[2] <= 8, "no shelves, little power");

		ContainerEnderTable table = open(new BlockPos(3210, 64, 0), true);
		ServerPlayerEntity player = player(table);
		table.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151046_w));
		assertTrue(table.experienceCost[2] >= 30, "15 shelves of power ");
		assertTrue(table.enchantIds[0] > -1);

		// Inserting 2 of the reroll item changes the seed and empties slot 1, after which the
		// inventory holds the item again.
		int seed = table.func_217005_f();
		table.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151065_br, 2));
		assertNotEquals(seed, table.func_217005_f(), "rerolled");
		assertTrue(table.func_75139_a(1).func_75211_c().func_190926_b());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151065_br)), "the rest given back");

		table.func_75139_a(1).func_75215_d(new ItemStack(Values.itemEnderDust, 3));
		// Option 0 with 3 dust enchants the item and uses one dust (3 to 2) and one level (30 to
		// 29).
		assertTrue(table.func_75140_a(player, 0));
		assertFalse(table.func_75139_a(0).func_75211_c().func_77986_q().isEmpty(), "enchanted");
		assertEquals(2, table.func_75139_a(1).func_75211_c().func_190916_E());
		assertEquals(29, player.field_71068_ca);

		// For the assembled talisman, option 0 is a table recipe costing 5 levels and no material:
		// 29 − 5 = 24, and the result is the cloud talisman.
		table.func_75139_a(0).func_75215_d(new ItemStack(Values.itemAssembledCloudTalisman));
		table.func_75139_a(1).func_75215_d(ItemStack.field_190927_a);
		assertEquals(5, table.experienceCost[0]);
		assertTrue(table.func_75140_a(player, 1));
		assertSame(Values.itemCloudTalisman, table.func_75139_a(0).func_75211_c().func_77973_b());
		assertEquals(24, player.field_71068_ca);

		table.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151061_bv));
		table.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151074_bl, 5));
		// With 5 nuggets, option 0 changes nothing; with 10, option 2 costs 9, makes the monocle
		// and leaves 1 nugget.
		table.func_75140_a(player, 0);
		assertTrue(table.func_75139_a(0).func_75211_c().func_77986_q().isEmpty(), "too few nuggets: an ender eye takes no enchantment");
		table.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151074_bl, 10));
		assertEquals(9, table.materialCost[2]);
		assertTrue(table.func_75140_a(player, 2));
		assertSame(Values.itemEnderMonocle, table.func_75139_a(0).func_75211_c().func_77973_b());
		assertEquals(1, table.func_75139_a(1).func_75211_c().func_190916_E());
	}

	/** C2/B7: a tag reload loads the table recipes again; the handler keeps one of each. */
	@Test
	void tagReloadKeepsOneOfEachRecipe()
	{
		TestHost.server();
		// The reload runs the recipe loading again, and the handler must still hold two recipes,
		// one of each.
		MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
		assertEquals(2, EnderTableRecipeHandler.INSTANCE.getTableRecipes().size());
	}

	/** Costs and shift-click: too little material (for a table recipe too), levels (for a table recipe too) or a material that is no ender dust refuses, taking nothing; a creative player passes; shift-click puts one item to enchant in and takes it out. */
	@Test
	void costsAndShiftClick()
	{
		ContainerEnderTable table = open(new BlockPos(3220, 64, 0), true);
		ServerPlayerEntity player = player(table);
		player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151061_bv, 3));
		// Container slot 2 holds inventory slot 9's stack, so this moves one of the 3 into slot 0;
		// shift-clicking slot 0 sends it back, making 3 again.
		table.func_184996_a(2, 0, ClickType.QUICK_MOVE, player);
		assertEquals(1, table.func_75139_a(0).func_75211_c().func_190916_E(), "one item to enchant");
		table.func_184996_a(0, 0, ClickType.QUICK_MOVE, player);
		assertEquals(3, player.field_71071_by.func_70301_a(9).func_190916_E());

		table.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151061_bv));
		table.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151074_bl, 8));
		assertFalse(table.func_75140_a(player, 0), "the fusion needs 9 nuggets");
		assertEquals(8, table.func_75139_a(1).func_75211_c().func_190916_E());
		assertEquals(30, player.field_71068_ca);
		table.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151046_w));

		table.func_75139_a(1).func_75215_d(new ItemStack(Values.itemEnderDust, 2));
		assertFalse(table.func_75140_a(player, 2), "option 3 needs 3 dust");
		// Levels sit just below each need: 1 fails index 1, which needs 2, and 4 fails the fusion
		// at index 2, which needs 5.
		player.field_71068_ca = 1;
		assertFalse(table.func_75140_a(player, 1), "option 2 needs 2 levels");
		player.field_71068_ca = 4;
		table.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151061_bv));
		table.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151074_bl, 9));
		assertFalse(table.func_75140_a(player, 2), "the fusion needs 5 levels");
		player.field_71068_ca = 30;
		table.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151046_w));
		table.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151074_bl, 3));
		assertFalse(table.func_75140_a(player, 2), "gold nuggets are no ender dust");

		// In creative mode, index 2 passes with slot 1 empty.
		player.field_71075_bZ.field_75098_d = true;
		table.func_75139_a(1).func_75215_d(ItemStack.field_190927_a);
		assertTrue(table.func_75140_a(player, 2), "creative needs neither dust nor levels");
	}
}
