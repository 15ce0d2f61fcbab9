/*
 * Menu for a crafting bench whose 3×3 grid is a ghost pattern. Clicking a grid slot stores a
 * one-item copy of the cursor stack in bench.ghostMatrix without taking anything from the player.
 * On the server, func_75130_a asks the bench for a recipe, stores the result in craftResult and in
 * the bench, and sends it to the client as slot 9. Slots: grid 0–8, result 9, bench storage 10–36
 * (bench indices 1–27), outputs 37–38 (bench 28–29), main inventory 39–65, hotbar 66–74. Taking
 * the result depends on ghostCraftOnPickupFromSlot to use up the ingredients.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.CraftingResultSlot;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.network.play.server.SSetSlotPacket;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.IGhostSlots;
import dallelin.core.common.inventory.IOutputSlot;
import dallelin.core.common.inventory.SidedContainer;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;

public class ContainerCraftBench extends SidedContainer<TileEntityCraftBench>
{
	private final TileEntityCraftBench bench;
	private final PlayerInventory invPlayer;
	private final GhostMatrixCrafting craftMatrix;
	private final CraftResultInventory craftResult = new CraftResultInventory();
	/**
	 * Contents of the last clicked ghost slot before it was overwritten; a double-click replaces
	 * every grid slot equal to it.
	 */
	private ItemStack lastStackInSlot;

	public ContainerCraftBench(int id, PlayerInventory invPlayer, TileEntityCraftBench tile)
	{
		super(Values.Container.CRAFTBENCH, id, tile);

		this.bench = tile;
		this.invPlayer = invPlayer;
		// A view over bench.ghostMatrix, so every read and write goes to the bench's inventory.
		this.craftMatrix = new GhostMatrixCrafting(bench.ghostMatrix);

		int x,y;
		// Here x is the row and y the column, giving slot index y + x*3.
		for (x=0; x < 3; ++x) for (y=0; y < 3; ++y) this.func_75146_a(new IGhostSlots.SlotGhost(craftMatrix, y + x * 3, 38 + y * 18, 11 + x * 18));
		// Becomes container slot 9, the index that the click handling and the result packet use.
		this.func_75146_a(new SlotGhostCrafting(this, 0, 128, 16));

		for (x=0; x < 3; ++x) for (y=0; y < 9; ++y) this.func_75146_a(new Slot(bench.inventory, y + x * 9 + 1, 11 + y * 18, 70 + x * 18));
		this.func_75146_a(new IOutputSlot.SlotOutput(bench.inventory, 28, 119, 40, null));
		this.func_75146_a(new IOutputSlot.SlotOutput(bench.inventory, 29, 137, 40, null));

		for (x=0; x < 3; ++x) for (y=0; y < 9; ++y) this.func_75146_a(new Slot(invPlayer, y + x * 9 + 9, 11 + y * 18, 146 + x * 18));
		for (x=0; x < 9; ++x) this.func_75146_a(new Slot(invPlayer, x, 11 + x * 18, 204));

		// Works out the first result from the pattern already stored in the bench.
		func_75130_a(craftMatrix);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) { return bench.inventory.func_70300_a(player); }

	@Override
	public ItemStack func_184996_a(int slotId, int mouseButton, ClickType clickType, PlayerEntity player)
	{
		// Negative ids have no slot and take the else branch.
		Slot slot = slotId < 0 ? null : (Slot)this.field_75151_b.get(slotId);

		// A middle click on a ghost slot goes to the normal handling instead.
		if (slot instanceof IGhostSlots && mouseButton != 2) // If ghost slot, but not middle click
		{
			// Fill all slots of same type
			if (mouseButton == 0 && clickType == ClickType.PICKUP_ALL) // Left Click - Double Click
			{
				ItemStack stack = ItemStack.field_190927_a;

				// A copy of the cursor stack, so the player's own stack is never changed.
				try { stack = player.field_71071_by.func_70445_o().func_77946_l(); }
				catch  (NullPointerException e ) { }

				// Ghost slots hold one item: a cursor of 16 stores 1.
				if (!stack.func_190926_b() && stack.func_190916_E() > 1) stack.func_190920_e(1);

				if (!lastStackInSlot.func_190926_b())
				{
					for (byte index=0; index < craftMatrix.func_70302_i_(); index++)
					{
						// Example: with four planks in the grid, the first click of a double-click
						// stores sticks in one slot and remembers planks. The PICKUP_ALL click
						// then turns the other planks into sticks.
						if (Function.areItemStacksEqual(craftMatrix.func_70301_a(index), lastStackInSlot)) craftMatrix.func_70299_a(index, stack);
					}
				}
			}

			// Set item in crafting matrix
			if (mouseButton == 0 || mouseButton == 1 || clickType == ClickType.QUICK_CRAFT)
			{
				// Saved before the slot is overwritten, for the double-click step.
				this.lastStackInSlot = slot.func_75211_c();

				ItemStack stack = ItemStack.field_190927_a;

				try { stack = player.field_71071_by.func_70445_o().func_77946_l(); }
				catch  (NullPointerException e ) { }

				if (!stack.func_190926_b() && stack.func_190916_E() > 1) stack.func_190920_e(1);

				// An empty cursor clears the ghost slot.
				slot.func_75215_d(stack);
			}

			// Recomputes the result after every ghost edit; the argument isn't read.
			func_75130_a(null);
			return slot.func_75211_c();
		}
		else
		{
			// The result slot's contents are copied and restored around the superclass call so
			// that call can't change them. On PICKUP_ALL, the slot is emptied first so a
			// double-click can't gather from it.
			Slot output = (Slot)this.field_75151_b.get(9);
			ItemStack crafted = output.func_75211_c().func_77946_l();
			if (clickType == ClickType.PICKUP_ALL) output.func_75215_d(ItemStack.field_190927_a); // Prevent with a.k.a Rubbish Bin
			ItemStack result = super.func_184996_a(slotId, mouseButton, clickType, player);
			output.func_75215_d(crafted);
			return result;
		}
	}

	@Nonnull
	@Override
	public ItemStack func_82846_b(PlayerEntity player, int slotId)
	{
		ItemStack returnStack;
		Slot clickedSlot = (Slot)this.field_75151_b.get(slotId);

		if (clickedSlot == null || !clickedSlot.func_75216_d()) return ItemStack.field_190927_a; // No Slot, or empty slot

		ItemStack itemInSlot = clickedSlot.func_75211_c();
		// Identity check against the shared empty constant.
		if (itemInSlot == ItemStack.field_190927_a) return ItemStack.field_190927_a;

		returnStack = itemInSlot.func_77946_l();

		// Bench storage and its two outputs (10–38) merge into the player slots from 39, filling
		// from the end.
		if (slotId > 9 && slotId < 39) // Main Inventory
		{
			if (!this.func_75135_a(itemInSlot, 39, this.field_75151_b.size(), true)) return ItemStack.field_190927_a;
		}
		else if (slotId > 38 && slotId < this.field_75151_b.size()) // Hotbar
		{
			// Player slots merge into 10–36 only, since the end index 37 is exclusive, never into
			// the outputs or the grid. Grid and result slots 0–9 match neither branch, so nothing
			// moves and empty is returned.
			if (!this.func_75135_a(itemInSlot, 10, 37, false)) return ItemStack.field_190927_a;
		}

		if (itemInSlot.func_190916_E() == 0) clickedSlot.func_75215_d(ItemStack.field_190927_a);
		else clickedSlot.func_75218_e();

		if (itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;

		return returnStack;
	}

	@Override
	public void func_75130_a(@Nullable IInventory inventory)
	{
		// Runs only on the server; the client gets the result through the packet below.
		if (this.invPlayer.field_70458_d instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity serverplayerentity = (ServerPlayerEntity)this.invPlayer.field_70458_d;

			bench.onCraftMatrixChanged(craftMatrix);
			ICraftingRecipe recipe = bench.getRecipe(craftMatrix, 0);
			ItemStack stack = ItemStack.field_190927_a;

			// Without a recipe, or if the result inventory refuses it for this player, the result
			// is empty.
			if (recipe != null && this.craftResult.func_201561_a(serverplayerentity.field_70170_p, serverplayerentity, recipe))
				stack = recipe.func_77572_b(craftMatrix);

			this.craftResult.func_70299_a(0, stack);
			bench.setCraftResult(stack);

			// Writes slot 9 for this window id straight to the client.
			serverplayerentity.field_71135_a.func_147359_a(new SSetSlotPacket(this.field_75152_c, 9, stack));
		}
	}

	public static class SlotGhostCrafting extends CraftingResultSlot
	{
		/**
		 * Set only by the package-private constructor.
		 */
		private ContainerCraftBench container;

		/** "Decoy" constructor */
		public SlotGhostCrafting(PlayerEntity player, CraftingInventory craftMatrix)
		{
			// Takes no container and uses its own empty result inventory.
			super(player, craftMatrix, new CraftResultInventory(), 0, 128, 16);
		}

		SlotGhostCrafting(ContainerCraftBench container, int slotId, int posX, int posY)
		{
			super(container.invPlayer.field_70458_d, container.craftMatrix, container.craftResult, slotId, posX, posY);
			this.container = container;
		}

		@Override
		public boolean func_82869_a(PlayerEntity player) { return container.bench.ghostCraftCanTakeStack(player); }

		@Override
		public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
		{
			container.bench.ghostCraftOnPickupFromSlot(player, stack);

			//MAKE SURE THE CRAFT MATRIX IS CONSUMED IN ghostCraftOnPickupFromSlot !!!

			container.func_75142_b(); // Clear Sync
			container.func_75130_a(container.craftMatrix); // Set Result

			return stack;
		}

		/**
		 * Reports the whole stack count as the crafted amount.
		 */
		public void onPlayerCrafting(ItemStack stack) { this.func_75210_a(stack, stack.func_190916_E()); }
	}

	public static class GhostMatrixCrafting extends CraftingInventory
	{
		private final IInventory inventory;

		/**
		 * Reads and writes go to the wrapped inventory, which must hold at least 9 slots for the
		 * 3×3 grid.
		 */
		public GhostMatrixCrafting(IInventory inventory) { super(new ContainerNoInteract(), 3, 3); this.inventory = inventory; }

		@Override
		public int func_70297_j_() { return 1; }

		@Override
		public ItemStack func_70301_a(int index) { return inventory.func_70301_a(index); }

		@Override
		public void func_70299_a(int index, ItemStack stack) { inventory.func_70299_a(index, stack); }

		@Override
		public ItemStack func_70298_a(int index, int amount) { return inventory.func_70298_a(index, amount); }
	}

	private static class ContainerNoInteract extends Container
	{
		/**
		 * No menu type and id 0; it only serves as the owner of the grid inventory, and
		 * func_75145_c always returns false.
		 */
		protected ContainerNoInteract() { super(null, 0); }

		@Override
		public boolean func_75145_c(PlayerEntity player) { return false; }
	}
}
