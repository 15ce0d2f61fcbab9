/*
 * Opens the cloud workbench for a player granted cloud walking and crafts through its container
 * with cursor clicks. Slot 0 shows the result and slots 1 and 5 are grid cells.
 */
package dallelin.terraqueous.common.inventory;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBenchTest;

class ContainerCloudWorkbenchTest
{
	/** B5: the cloud workbench opens a 3x3 crafting grid that crafts as the vanilla table does. */
	@Test
	void craftsInItsGrid()
	{
		// Registers the recipe this grid is to craft; clicking slots 1 and 5 with an item on the
		// cursor drops each item into the grid.
		TileEntityCraftBenchTest.addRecipe();
		ServerPlayerEntity player = TestHost.newPlayer(3024.5D, 65, 2);
		CloudAPI.grantCloudWalk(player, "test"); // only who walks on clouds can use them
		ContainerCloudWorkbench container = (ContainerCloudWorkbench) TileEntityCraftBenchTest.use(new BlockPos(3024, 64, 0), Values.blockCloudWorkbench.func_176223_P(), player);

		player.field_71071_by.func_70437_b(new ItemStack(Items.field_151119_aD));
		container.func_184996_a(1, 0, ClickType.PICKUP, player);
		player.field_71071_by.func_70437_b(new ItemStack(Items.field_151131_as));
		container.func_184996_a(5, 0, ClickType.PICKUP, player);
		assertEquals(Items.field_151166_bC, container.func_75139_a(0).func_75211_c().func_77973_b());

		// Picking up the result puts 2 on the cursor and uses up the slot 1 item, while slot 5
		// keeps a bucket as the leftover.
		container.func_184996_a(0, 0, ClickType.PICKUP, player);
		assertEquals(2, player.field_71071_by.func_70445_o().func_190916_E());
		assertTrue(container.func_75139_a(1).func_75211_c().func_190926_b());
		assertEquals(Items.field_151133_ar, container.func_75139_a(5).func_75211_c().func_77973_b(), "the bucket stays in the grid");
	}
}
