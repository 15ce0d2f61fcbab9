/*
 * Checks that the cloud furnace smelts with no fuel, using the recipe registered by the craft
 * furnace test's helper, and that the block shows as lit while it works.
 */
package dallelin.terraqueous.common.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFurnace;

class TileEntityCloudFurnaceTest
{
	/** B5: the cloud furnace smelts its one input without fuel, in 2.5 times the recipe's time, lit meanwhile. */
	@Test
	void smeltsWithoutFuel()
	{
		TileEntityCraftFurnaceTest.addRecipe();
		BlockPos pos = new BlockPos(3020, 64, 0);
		TestHost.world().func_175656_a(pos, Values.blockCloudFurnace.func_176223_P());
		TileEntityCloudFurnace furnace = (TileEntityCloudFurnace) TestHost.world().func_175625_s(pos);
		furnace.inventory.func_70299_a(0, new ItemStack(TileEntityCraftFurnaceTest.CLAY, 2));

		// After 49 ticks the block is lit and the output is still empty. The 50th tick finishes
		// the item: 50 ticks is 2.5 times a 20-tick recipe.
		TestHost.tick(49);
		assertTrue(TestHost.world().func_180495_p(pos).func_177229_b(BlockFurnace.LIT));
		assertTrue(furnace.inventory.func_70301_a(1).func_190926_b());
		TestHost.tick(1);
		assertEquals(TileEntityCraftFurnaceTest.EMERALD, furnace.inventory.func_70301_a(1).func_77973_b());
		// Only one of the two inputs is used.
		assertEquals(1, furnace.inventory.func_70301_a(0).func_190916_E());
	}
}
