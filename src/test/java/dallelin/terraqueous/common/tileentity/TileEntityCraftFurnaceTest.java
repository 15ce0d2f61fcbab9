/*
 * Tests the craft furnace tile entity inside the shared test host world. Each test places the
 * block through place(), which also registers the clay-to-emerald recipe. It then writes straight
 * into inventory slots, advances the world with TestHost.tick and checks slots, the LIT state,
 * experience orbs and the item handlers. The assertions rely on this layout: fuel in 0-2, inputs
 * in 3-8, smelts in progress in 9 and 10, and output in 11. Each test uses its own x coordinate so
 * that blocks left by one test do not touch another.
 */
package dallelin.terraqueous.common.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFurnace;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;

public class TileEntityCraftFurnaceTest
{
	/**
	 * TileEntitySFControllerTest reuses these items and addRecipe.
	 */
	public static final Item CLAY = Items.field_151119_aD, EMERALD = Items.field_151166_bC;

	/** Clay smelts to emerald in 20 ticks, 0.5 experience each. */
	public static void addRecipe()
	{
		// The recipe gives 0.5 experience per smelt and cooks in 20 ticks, and the timings and
		// experience totals asserted below are worked out from these two numbers.
		TestHost.addRecipes(new FurnaceRecipe(new ResourceLocation("tmachines", "clay_emerald"), "", Ingredient.func_193369_a(new ItemStack(CLAY)), new ItemStack(EMERALD), 0.5F, 20));
	}

	static TileEntityCraftFurnace place(Block block, BlockPos pos)
	{
		// The recipe is registered before the block is placed, so the tile entity can already
		// smelt clay on its first tick.
		addRecipe();
		TestHost.world().func_175656_a(pos, block.func_176223_P());
		// The cast throws ClassCastException if the placed block's tile entity is of another type.
		return (TileEntityCraftFurnace) TestHost.world().func_175625_s(pos);
	}

	/** B4: fuel burns, two inputs smelt side by side, outputs fill, LIT follows, and the experience is paid on opening. */
	@Test
	void smeltsTwoAtOnceWithFuelAndPaysExperience()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(3010, 64, 0);
		TileEntityCraftFurnace furnace = place(Values.blockCraftFurnace, pos);
		furnace.inventory.func_70299_a(0, new ItemStack(Values.itemCoalDust, 2));
		furnace.inventory.func_70299_a(3, new ItemStack(CLAY, 3));

		// One tick is enough to move two clay into the working slots 9 and 10, burn one of the two
		// fuel items and light the block.
		TestHost.tick(1);
		assertEquals(CLAY, furnace.inventory.func_70301_a(9).func_77973_b());
		assertEquals(CLAY, furnace.inventory.func_70301_a(10).func_77973_b());
		assertEquals(1, furnace.inventory.func_70301_a(0).func_190916_E(), "one fuel burns");
		assertTrue(world.func_180495_p(pos).func_177229_b(BlockFurnace.LIT));

		// Each smelt takes 1.5 x 20 = 30 ticks, so the 1 + 31 ticks so far finish both at once;
		// the third clay needs another 30, covered by the next 32 ticks, after which the furnace
		// is idle and unlit.
		TestHost.tick(31);
		assertEquals(2, furnace.inventory.func_70301_a(11).func_190916_E(), "both smelts done in 1.5 x 20 ticks");
		TestHost.tick(32);
		assertEquals(3, furnace.inventory.func_70301_a(11).func_190916_E());
		assertFalse(world.func_180495_p(pos).func_177229_b(BlockFurnace.LIT));
		assertEquals(1, furnace.inventory.func_70301_a(0).func_190916_E(), "no fuel used when idle");

		ServerPlayerEntity player = TestHost.newPlayer(3010.5D, 65, 2);
		assertTrue(TileEntityCraftBenchTest.use(pos, world.func_180495_p(pos), player) instanceof ContainerCraftFurnace);
		// Orbs near the furnace are summed and removed so that they do not add to later tests;
		// three smelts at 0.5 each store 1.5 experience.
		int exp = 0;
		for (Entity entity : world.getEntities())
			if (entity instanceof ExperienceOrbEntity && entity.func_233580_cy_().func_177951_i(pos) < 4) { exp += ((ExperienceOrbEntity) entity).field_70530_e; entity.func_70106_y(); }
		assertEquals(2, exp, "1.5 stored experience pays out as 2");
	}

	/** B4: the cloud craft furnace needs no fuel and works three times as fast in a thunderstorm. */
	@Test
	void cloudFurnaceNeedsNoFuelAndHurriesInThunder()
	{
		ServerWorld world = TestHost.world();
		TileEntityCraftFurnace furnace = place(Values.blockCloudCraftFurnace, new BlockPos(3012, 64, 0));
		// No fuel is given, because this furnace runs without it.
		furnace.inventory.func_70299_a(3, new ItemStack(CLAY, 2));
		try
		{
			// Starts a thunderstorm; the finally block ends it so that later tests do not run in
			// the storm.
			world.func_241113_a_(0, 6000, true, true);
			TestHost.tick(21);
			assertEquals(2, furnace.inventory.func_70301_a(11).func_190916_E(), "60 ticks of work in 20");
		}
		finally
		{
			world.func_241113_a_(6000, 0, false, false);
		}
	}

	/** Shift-click sends fuel to 0-2 and smeltables to 3-8, nothing else; hoppers put fuel in and take only outputs. */
	@Test
	void shiftClickAndHandlersRouteBySlotRange()
	{
		TileEntityCraftFurnace furnace = place(Values.blockCraftFurnace, new BlockPos(3014, 64, 0));
		ServerPlayerEntity player = TestHost.newPlayer(3014.5D, 65, 1);
		// The container is built directly with window id 1 rather than opened through the block.
		ContainerCraftFurnace container = new ContainerCraftFurnace(1, player.field_71071_by, furnace);
		Item[] items = { Values.itemCoalDust, CLAY, Items.field_151055_y };
		for (int i = 0; i < 3; i++)
		{
			// The test relies on container slot 17 + i showing player inventory slot 9 + i, so
			// each item is shift-clicked from its own slot.
			player.field_71071_by.func_70299_a(9 + i, new ItemStack(items[i], 5));
			container.func_184996_a(17 + i, 0, ClickType.QUICK_MOVE, player);
		}
		assertEquals(5, furnace.inventory.func_70301_a(0).func_190916_E());
		assertEquals(5, furnace.inventory.func_70301_a(3).func_190916_E());
		// The stick is refused, so all 5 stay in the player's slot 11.
		assertEquals(5, player.field_71071_by.func_70301_a(11).func_190916_E(), "a stick neither burns nor smelts");

		furnace.inventory.func_70299_a(11, new ItemStack(EMERALD, 2));
		// orElse(null) means that a missing capability fails the test with a NullPointerException
		// at first use.
		IItemHandler top = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
		IItemHandler bottom = furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).orElse(null);
		// insertItem returns what it could not insert, so an empty remainder means the fuel was
		// fully taken.
		assertTrue(top.insertItem(1, new ItemStack(Values.itemCoalDust), false).func_190926_b(), "fuel goes in above");
		// Handler slot 3 of the bottom face reaches the two emeralds in inventory slot 11, so
		// handler indices differ from inventory indices.
		assertEquals(2, bottom.extractItem(3, 64, false).func_190916_E(), "outputs come out");
	}
}
