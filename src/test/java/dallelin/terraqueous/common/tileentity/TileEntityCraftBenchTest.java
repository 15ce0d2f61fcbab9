/*
 * Tests the craft bench's ghost-grid crafting, its leftover routing, its per-face item handlers
 * and its shift-click ranges. It also provides public helpers for placing, opening and clicking
 * benches. A ghost recipe draws first from the bench's storage and then from the player's
 * inventory. Leftover buckets go to buffer slots and other leftovers go to storage. Hoppers on a
 * face see the slots that face's mode exposes, and faces turn with the block's facing.
 */
package dallelin.terraqueous.common.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;

public class TileEntityCraftBenchTest
{
	/** Sets the block at pos and has the player, standing on it, right-click it; returns the container opened. */
	public static Container use(BlockPos pos, BlockState state, ServerPlayerEntity player)
	{
		// The state is replaced only when it differs, so reopening an existing bench keeps its
		// tile entity and contents.
		if (TestHost.world().func_180495_p(pos) != state) TestHost.world().func_175656_a(pos, state);
		player.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1D, pos.func_177952_p() + 0.5D, 0F, 0F);
		// Activates the block as if the player clicked the centre of its top face with the main
		// hand.
		state.func_227031_a_(TestHost.world(), player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5D, 1D, 0.5D), Direction.UP, pos, false));
		return player.field_71070_bA;
	}

	public static ContainerCraftBench open(BlockPos pos, ServerPlayerEntity player)
	{
		// The bench faces south, so face checks elsewhere have a known orientation.
		return (ContainerCraftBench) use(pos, Values.blockCraftBench.func_176223_P().func_206870_a(BlockCrafting.field_185512_D, Direction.SOUTH), player);
	}

	static IItemHandler side(TileEntityCraftBench bench, Direction side)
	{
		// Returns null when the tile offers no item handler on that face.
		return bench.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).orElse(null);
	}

	/** Clicks a container slot carrying the given stack. */
	static void click(ContainerCraftBench container, ServerPlayerEntity player, int slot, ItemStack carried)
	{
		// Placing the carried stack directly makes the pickup click with button 0 behave as if the
		// player held it.
		player.field_71071_by.func_70437_b(carried);
		container.func_184996_a(slot, 0, ClickType.PICKUP, player);
	}

	/** Clay and a water bucket make two emeralds, leaving the bucket. */
	public static void addRecipe()
	{
		// A shapeless recipe turns clay and a water bucket into 2 emeralds, with the empty bucket
		// left over.
		TestHost.addRecipes(new ShapelessRecipe(new ResourceLocation("tmachines", "clay_water_emerald"), "", new ItemStack(Items.field_151166_bC, 2),
				NonNullList.func_193580_a(Ingredient.field_193370_a, Ingredient.func_193369_a(new ItemStack(Items.field_151119_aD)), Ingredient.func_193369_a(new ItemStack(Items.field_151131_as)))));
	}

	/** B3: a ghost recipe crafts from the bench's storage, then from the player's inventory; hoppers craft too. */
	@Test
	void ghostRecipeCraftsFromStorageThenPlayerAndThroughHandlers()
	{
		addRecipe();
		ServerPlayerEntity player = TestHost.newPlayer(3000, 65, 2);
		ContainerCraftBench container = open(new BlockPos(3000, 64, 0), player);
		TileEntityCraftBench bench = container.getTile();

		// The clicks fill ghost grid slots 0 and 1 without taking anything, so the carried water
		// bucket stays at count 1. Slot 9 then previews the emerald.
		click(container, player, 0, new ItemStack(Items.field_151119_aD, 5));
		click(container, player, 1, new ItemStack(Items.field_151131_as));
		assertEquals(1, player.field_71071_by.func_70445_o().func_190916_E(), "a ghost click takes nothing");
		assertEquals(Items.field_151166_bC, container.func_75139_a(9).func_75211_c().func_77973_b());

		// Storage slots 1 and 2 receive 3 clay and one water bucket, and player slot 0 receives a
		// second water bucket.
		bench.inventory.func_70299_a(1, new ItemStack(Items.field_151119_aD, 3));
		bench.inventory.func_70299_a(2, new ItemStack(Items.field_151131_as));
		player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151131_as));

		// Taking the result: storage gives clay and water, the bucket left over goes to a buffer.
		click(container, player, 9, ItemStack.field_190927_a);
		// Two emeralds are carried, clay drops from 3 to 2, the storage water is used, and its
		// empty bucket goes to buffer slot 28.
		assertEquals(2, player.field_71071_by.func_70445_o().func_190916_E());
		assertEquals(2, bench.inventory.func_70301_a(1).func_190916_E());
		assertTrue(bench.inventory.func_70301_a(2).func_190926_b());
		assertEquals(Items.field_151133_ar, bench.inventory.func_70301_a(28).func_77973_b());

		// Storage has no more water: the player's water bucket is used.
		click(container, player, 9, ItemStack.field_190927_a);
		// The player's water bucket is used this time and clay drops from 2 to 1.
		assertTrue(player.field_71071_by.func_70301_a(0).func_190926_b());
		assertEquals(1, bench.inventory.func_70301_a(1).func_190916_E());

		// A hopper below: buffers first, then the result crafts; one taken, the rest buffered.
		IItemHandler below = side(bench, Direction.DOWN);
		// While a buffer holds anything, taking the result from below yields nothing.
		assertTrue(below.extractItem(0, 1, false).func_190926_b(), "no craft while a buffer holds something");
		// The two buffer slots together hold 2, the empty bucket left by each of the two crafts.
		assertEquals(2, below.extractItem(1, 64, false).func_190916_E() + below.extractItem(2, 64, false).func_190916_E());
		// Inserting water through the top face into handler slot 1 refills storage so that one
		// more craft can run.
		assertTrue(side(bench, Direction.UP).insertItem(1, new ItemStack(Items.field_151131_as), false).func_190926_b());
		// One emerald is taken. Since the recipe makes two, the second goes to buffer slot 29, and
		// the last clay is used up.
		assertEquals(1, below.extractItem(0, 1, false).func_190916_E());
		assertTrue(bench.inventory.func_70301_a(1).func_190926_b(), "clay used up");
		assertEquals(Items.field_151166_bC, bench.inventory.func_70301_a(29).func_77973_b());

		// The ghost grid is kept with the tile.
		TileEntityCraftBench copy = new TileEntityCraftBench(false);
		// A fresh tile loaded from this tile's saved tag must have its ghost grid back.
		copy.func_230337_a_(bench.func_195044_w(), bench.func_189515_b(new CompoundNBT()));
		assertEquals(Items.field_151131_as, copy.ghostMatrix.func_70301_a(1).func_77973_b());
	}

	/** B3: a leftover that holds no fluid (a stick, left by a recipe made for the test) goes to storage, not to a buffer. */
	@Test
	void leftoverHoldingNoFluidGoesToStorage()
	{
		// The anonymous subclass overrides the leftover list to put a stick at grid index 1. A
		// stick holds no fluid, so routing by fluid is what this test checks.
		TestHost.addRecipes(new ShapelessRecipe(new ResourceLocation("tmachines", "clay_feather_emerald"), "", new ItemStack(Items.field_151166_bC),
				NonNullList.func_193580_a(Ingredient.field_193370_a, Ingredient.func_193369_a(new ItemStack(Items.field_151119_aD)), Ingredient.func_193369_a(new ItemStack(Items.field_151008_G))))
		{
			@Override
			public NonNullList<ItemStack> func_179532_b(CraftingInventory inv)
			{
				NonNullList<ItemStack> left = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
				left.set(1, new ItemStack(Items.field_151055_y));
				return left;
			}
		});
		ServerPlayerEntity player = TestHost.newPlayer(10000, 65, 2);
		ContainerCraftBench container = open(new BlockPos(10000, 64, 0), player);
		TileEntityCraftBench bench = container.getTile();
		click(container, player, 0, new ItemStack(Items.field_151119_aD));
		click(container, player, 1, new ItemStack(Items.field_151008_G));
		bench.inventory.func_70299_a(1, new ItemStack(Items.field_151119_aD, 2));
		bench.inventory.func_70299_a(2, new ItemStack(Items.field_151008_G));

		// The emerald is carried. The stick lands in storage slot 2, freed by the feather just
		// used, and buffer slot 28 stays empty.
		click(container, player, 9, ItemStack.field_190927_a);
		assertEquals(Items.field_151166_bC, player.field_71071_by.func_70445_o().func_77973_b());
		assertEquals(Items.field_151055_y, bench.inventory.func_70301_a(2).func_77973_b());
		assertTrue(bench.inventory.func_70301_a(28).func_190926_b());
	}

	/** Side faces turn with the bench's facing and survive saving; shift-click moves storage <-> player only. */
	@Test
	void sidesTurnWithFacingAndShiftClickRanges()
	{
		ServerPlayerEntity player = TestHost.newPlayer(3030, 65, 2);
		ContainerCraftBench container = open(new BlockPos(3030, 64, 0), player);
		TileEntityCraftBench south = container.getTile();
		TestHost.world().func_175656_a(new BlockPos(3032, 64, 0), Values.blockCraftBench.func_176223_P().func_206870_a(BlockCrafting.field_185512_D, Direction.NORTH));
		TileEntityCraftBench north = (TileEntityCraftBench) TestHost.world().func_175625_s(new BlockPos(3032, 64, 0));
		// The south-facing bench's west face exposes the 27 storage slots. The north-facing
		// bench's west face is its turned east face and exposes the 3 output slots.
		assertEquals(27, side(south, Direction.WEST).getSlots(), "west: storage");
		assertEquals(3, side(north, Direction.WEST).getSlots(), "turned: the east face, output");

		// The button id is the face's index times 16 plus 2, which sets the down face to mode 2.
		// After that the down face exposes the 27 storage slots, and a reloaded copy reports face
		// index 2 for it.
		assertTrue(container.func_75140_a(player, Direction.DOWN.func_176745_a() * 16 + 2));
		assertEquals(27, side(south, Direction.DOWN).getSlots());
		TileEntityCraftBench copy = new TileEntityCraftBench(false);
		copy.func_230337_a_(south.func_195044_w(), south.func_189515_b(new CompoundNBT()));
		assertEquals(2, copy.getSidedWrapper().getFaceIndex(Direction.DOWN));

		player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151055_y, 10));
		// Shift-clicking container slot 39, which holds the 10 sticks from player slot 9, moves
		// them to storage slot 1. Shift-clicking container slot 10 sends them back, filling player
		// slot 8, the hotbar's last slot, first.
		container.func_184996_a(39, 0, ClickType.QUICK_MOVE, player);
		assertEquals(10, south.inventory.func_70301_a(1).func_190916_E(), "player -> first storage slot");
		container.func_184996_a(10, 0, ClickType.QUICK_MOVE, player);
		assertEquals(10, player.field_71071_by.func_70301_a(8).func_190916_E(), "storage -> player, hotbar end first");
	}
}
