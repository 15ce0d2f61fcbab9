/*
 * Builds a storm forge in the test world and runs it end to end. Every layout cell from
 * StormForgeHelper is placed except the alter. Using a cloud craft furnace item on the base then
 * completes the structure, and the test checks that the parts took their forge states. The
 * controller then charges a hammer, repairs a sword and smelts clay over counted ticks. Last, the
 * test checks the alter's break speed and breaks it. The test relies on TileEntityCraftFurnaceTest
 * for the clay recipe and items, and on TileEntityCraftBenchTest.use to open the container.
 */
package dallelin.terraqueous.common.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockStormForge;
import dallelin.terraqueous.common.block.BlockStormForge.StormForgeBlock;
import dallelin.terraqueous.common.inventory.ContainerStormForge;
import dallelin.terraqueous.common.misc.StormForgeHelper;

class TileEntitySFControllerTest
{
	/** B6: placing the cloud craft furnace on the altar base of the scroll's layout builds the forge; it charges the hammer, repairs, smelts; breaking the alter (as hardness 5) takes it down. */
	@Test
	void buildRunAndBreakTheStormForge()
	{
		TileEntityCraftFurnaceTest.addRecipe();
		ServerWorld world = TestHost.world();
		// alter and rune are the positions, relative to base, where the finished forge is checked.
		BlockPos base = new BlockPos(3100, 64, 20), alter = base.func_177984_a(), rune = base.func_177982_a(1, 0, -1);
		// Each layer is a 9 x 9 grid of 81 cells centred on base: index 40 gives x offset 40 % 9 -
		// 4 = 0 and z offset 40 / 9 - 4 = 0. Null cells are skipped, and ALTER cells are left
		// empty so that placing the furnace forms the alter.
		for (int layer = 0; layer < 8; layer++)
			for (int index = 0; index < 81; index++)
			{
				StormForgeHelper.SFBlock cell = StormForgeHelper.getSFBlockByIndex(layer, index);
				if (cell != null && cell.getPart() != StormForgeBlock.ALTER) world.func_175656_a(base.func_177982_a(index % 9 - 4, layer, index / 9 - 4), cell.getSourceState());
			}
		ServerPlayerEntity player = TestHost.newPlayer(3100.5D, 65, 22.5D);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Values.blockCloudCraftFurnace));
		// Uses the furnace item against the top face of base, as a player's right click would.
		player.func_184614_ca().func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(3100.5D, 65D, 20.5D), Direction.UP, base, false)));

		assertEquals(StormForgeBlock.ALTER, world.func_180495_p(alter).func_177229_b(BlockStormForge.PART));
		assertEquals(StormForgeBlock.PLATFORM_RUNE, world.func_180495_p(rune).func_177229_b(BlockStormForge.PART));
		TileEntitySFController controller = (TileEntitySFController) world.func_175625_s(alter);
		// Opening the alter must give a ContainerStormForge bound to this same controller.
		assertSame(controller, ((ContainerStormForge) TileEntityCraftBenchTest.use(alter, world.func_180495_p(alter), player)).getAlter());

		ItemStack sword = new ItemStack(Items.field_151048_u);
		// The sword is given one point of wear, so the repair below has something to restore.
		sword.func_196085_b(1);
		// A sword that also smelts, as the host's iron tools do, leaves whole once mended.
		TestHost.addRecipes(new FurnaceRecipe(new ResourceLocation("tmachines", "sword_emerald"), "", Ingredient.func_193369_a(new ItemStack(Items.field_151048_u)), new ItemStack(TileEntityCraftFurnaceTest.EMERALD), 0.5F, 20));
		// Inputs go in slots 0-2; the results are read from 7 (hammer), 8 (sword) and 9 (smelted
		// clay).
		controller.inventory.func_70299_a(0, new ItemStack(Values.itemHammer));
		controller.inventory.func_70299_a(1, sword);
		controller.inventory.func_70299_a(2, new ItemStack(TileEntityCraftFurnaceTest.CLAY));
		TestHost.tick(2);
		assertEquals(25, controller.inventory.func_70301_a(7).func_77978_p().func_74765_d("charge"), "the hammer charged by the forge's lightning");
		// The forge's lightning bolts are removed so that they do not strike during the later
		// ticks or other tests.
		for (Entity entity : world.getEntities()) if (entity instanceof LightningBoltEntity) entity.func_70106_y();

		// One point of wear at 100 ticks per point is mended within these ticks.
		TestHost.tick(100); // ticksPerRepairPoint
		assertSame(Items.field_151048_u, controller.inventory.func_70301_a(8).func_77973_b());
		assertEquals(0, controller.inventory.func_70301_a(8).func_77952_i(), "repaired");
		// 42 ticks cover the 20 x 2 = 40 ticks of cook time.
		TestHost.tick(42); // cook time 20 x smeltingTimeMultiplier 2
		assertEquals(TileEntityCraftFurnaceTest.EMERALD, controller.inventory.func_70301_a(9).func_77973_b());

		// Break progress per tick is tool speed / hardness / 100 when not harvested, so bare hands
		// give 1 / 5 / 100 = 0.002, while a diamond pickaxe that harvests gives 8 / 5 / 30, about
		// 0.053.
		assertEquals(1F / 5F / 100F, world.func_180495_p(alter).func_185903_a(player, world, alter), 1e-7F, "the alter breaks as hardness 5 does: bare-handed, not harvested");
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151046_w));
		assertEquals(8F / 5F / 30F, world.func_180495_p(alter).func_185903_a(player, world, alter), 1e-7F, "with a diamond pickaxe");
		// Breaking the alter without drops must make the whole forge revert, as the rune and base
		// checks show.
		world.func_217377_a(alter, false);
		assertSame(Values.blockBurniumSmooth, world.func_180495_p(rune).func_177230_c(), "pieces turn back into their blocks");
		assertSame(Values.blockEndimium, world.func_180495_p(base).func_177230_c());
	}
}
