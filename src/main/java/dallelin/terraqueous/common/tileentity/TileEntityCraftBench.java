/*
 * Runs a crafting bench whose 3x3 pattern is a ghost matrix of single template items, while the
 * real ingredients come from the bench's own 30-slot inventory and, when a player crafts, from
 * that player's inventory. In that inventory the output is at slot 0, storage at 1–27 and two
 * buffer slots at 28–29. getSourceSlots matches each pattern slot to a real stack, and doCraft
 * copies one item from each into a fresh matrix and resolves the selected recipe. It then fires
 * the crafting hooks, takes the items, and stores or drops whatever the recipe leaves behind. The
 * recipe list is filled lazily by getRecipe and reset by onCraftMatrixChanged, and recipeIndex
 * picks among its matches and is saved with the pattern.
 */
package dallelin.terraqueous.common.tileentity;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fml.hooks.BasicEventHooks;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.inventory.InventoryCraftBench;

public class TileEntityCraftBench extends TileEntityCrafting
{
	/**
	 * Made on first use by a craft with no player on a server world and then reused, so the
	 * crafting hooks still get a player.
	 */
	private FakePlayer fakePlayer;
	/**
	 * Template only: in this code its items are read and saved, never consumed.
	 */
	public GhostMatrix ghostMatrix = new GhostMatrix(this);
	public boolean isCloud;

	public TileEntityCraftBench(boolean isCloud)
	{
		super(isCloud ? Values.tileCloudCraftBench : Values.tileCraftBench);

		this.isCloud = isCloud;
		this.inventory = new InventoryCraftBench(this, isCloud);

		InventoryCraftBench inv = (InventoryCraftBench) this.inventory;
		// Wrapper 0 is the basic view, 1 the output and 2 the storage, so output faces bottom and
		// east, storage faces top and west, and the basic view faces north and south.
		this.sidedWrapper = new ISidedWrapper.SidedWrapper(2, new InvWrapper[] {inv.getWrapperBasic(), inv.getWrapperOutput(), inv.getWrapperStorage()});
		this.sidedWrapper.setFaceIndex(Direction.DOWN, 1);
		this.sidedWrapper.setFaceIndex(Direction.UP, 2);
		this.sidedWrapper.setFaceIndex(Direction.NORTH, 0);
		this.sidedWrapper.setFaceIndex(Direction.SOUTH, 0);
		this.sidedWrapper.setFaceIndex(Direction.WEST, 2);
		this.sidedWrapper.setFaceIndex(Direction.EAST, 1);
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		super.buildNBT(nbtTag);
		nbtTag.func_74757_a("isCloud", isCloud);
		ghostMatrix.writeToNBT(nbtTag);
		// Saved with the pattern so the chosen recipe among several matches survives a reload.
		nbtTag.func_74768_a("index", recipeIndex);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		super.processNBT(nbtTag);
		isCloud = nbtTag.func_74767_n("isCloud");
		ghostMatrix.readFromNBT(nbtTag);
		recipeIndex = nbtTag.func_74762_e("index");
	}

	@Override
	protected void processNBT_SaveOnly(CompoundNBT nbtTag)
	{
		// A tag with none of these three keys goes to the parent reader; otherwise the separately
		// stored output, 27 chest stacks and 2 buffer stacks are merged into the single 30-slot
		// layout.
		if (!nbtTag.func_74764_b("itemOutput") && !nbtTag.func_74764_b("itemsChest") && !nbtTag.func_74764_b("itemsBuffer"))
		{
			super.processNBT_SaveOnly(nbtTag);
			return;
		}

		ItemStack itemOutput = itemReader(nbtTag, "itemOutput");
		// Type 10 requests a list of compound tags, and listReader gets the expected slot count.
		ItemStack[] itemsChest = listReader(nbtTag.func_150295_c("itemsChest", 10), 27);
		ItemStack[] itemsBuffer = listReader(nbtTag.func_150295_c("itemsBuffer", 10), 2);
		ItemStack[] contents = new ItemStack[30];

		contents[0] = itemOutput;
		// For example itemsChest[0] lands in slot 1 and itemsBuffer[1] in slot 29.
		System.arraycopy(itemsChest, 0, contents, 1, 27);
		System.arraycopy(itemsBuffer, 0, contents, 28, 2);
		((InventoryCraftBench) this.inventory).setContents(contents);
	}

	public void setCraftResult(ItemStack stack)
	{
		inventory.func_70299_a(0, stack);
	}

	/**
	 * The player's inventory is also searched, so this can succeed where canCraft fails.
	 */
	public boolean ghostCraftCanTakeStack(PlayerEntity player)
	{
		return getSourceSlots(player) != null;
	}

	public void ghostCraftOnPickupFromSlot(PlayerEntity player, ItemStack stack)
	{
		doCraft(player, stack);
	}

	public boolean canCraft()
	{
		// With no player only bench slots 1–27 are searched.
		return getSourceSlots(null) != null;
	}

	@Nonnull
	public ItemStack doCraft(PlayerEntity player, ItemStack stack)
	{
		// On the client, or with no world, the stack comes back untouched and nothing is consumed.
		if (field_145850_b == null || field_145850_b.func_201670_d()) return stack;

		PlayerEntity craftPlayer = player;
		short[] sourceSlots = getSourceSlots(craftPlayer);

		if (sourceSlots == null) return ItemStack.field_190927_a;

		// Records where each matrix item came from, so that exactly one item per used slot is
		// taken later; null marks an empty pattern slot.
		Pair<IInventory, Integer>[] stackLocations = new Pair[9];
		GhostMatrix craftMatrix = new GhostMatrix(this);

		// Copy stacks from chest or player inventory
		for (byte index = 0; index < 9; index++)
		{
			int slot = sourceSlots[index];

			if (slot > -1)
			{
				IInventory container = inventory;

				// Codes from getSourceSlots of 1000 and above point into the player inventory,
				// e.g. 1005 is player slot 5.
				if (slot >= 1000 && craftPlayer != null)
				{
					slot -= 1000;
					container = craftPlayer.field_71071_by;
				}

				ItemStack sourceStack = container.func_70301_a(slot);
				// Only a one-item copy goes into the temporary matrix; sources stay untouched
				// until the recipe has been resolved.
				craftMatrix.copyStackTo(index, !sourceStack.func_190926_b() ? sourceStack.func_77946_l().func_77979_a(1) : ItemStack.field_190927_a);
				stackLocations[index] = Pair.of(container, Integer.valueOf(slot));
			}
			else
				craftMatrix.copyStackTo(index, ItemStack.field_190927_a);
		}

		ContainerCraftBench.GhostMatrixCrafting ghostCrafting = new ContainerCraftBench.GhostMatrixCrafting(craftMatrix);
		// An already filled match list is reused; otherwise it is built from these real items.
		ICraftingRecipe recipe = getRecipe(ghostCrafting, recipeIndex);
		ItemStack tempStack = stack;
		if(recipe != null) tempStack = recipe.func_77572_b(ghostCrafting);

		if (recipe != null && !tempStack.func_190926_b())
		{
			// The result takes the count of the stack passed in.
			tempStack.func_190920_e(stack.func_190916_E());
			stack = tempStack;

			// A craft with no player borrows the fake player, which exists only on a server world;
			// otherwise the hooks below are skipped.
			if (craftPlayer == null)
			{
				if (fakePlayer == null && field_145850_b instanceof ServerWorld)
					fakePlayer = new FakePlayer((ServerWorld) field_145850_b, new GameProfile(null, "TerraqueousCraftBench"));

				craftPlayer = fakePlayer;
			}

			if (craftPlayer != null)
			{
				BasicEventHooks.firePlayerCraftingEvent(craftPlayer, stack, ghostCrafting);
				new ContainerCraftBench.SlotGhostCrafting(craftPlayer, ghostCrafting).onPlayerCrafting(stack);
				// The crafting player is set only for the getRemainingItems call and cleared
				// straight after it.
				ForgeHooks.setCraftingPlayer(craftPlayer);
			}

			NonNullList<ItemStack> remainingItems = recipe.func_179532_b(ghostCrafting);
			ForgeHooks.setCraftingPlayer(null);

			// Each matrix slot holds one item, so shrinking it empties it and the leftover, such
			// as an empty container, takes its place. A leftover that can't be placed goes to the
			// player's inventory, or is dropped at the bench when there is no player or no room.
			for (int index = 0; index < remainingItems.size(); index++)
			{
				ItemStack craftStack = craftMatrix.func_70301_a(index);
				ItemStack remainStack = remainingItems.get(index);

				if (!craftStack.func_190926_b())
				{
					craftMatrix.func_70298_a(index, 1);
					craftStack = craftMatrix.func_70301_a(index);
				}

				if (!remainStack.func_190926_b())
				{
					if (craftStack.func_190926_b())
						craftMatrix.func_70299_a(index, remainStack);
					else if (ItemStack.func_179545_c(craftStack, remainStack) && ItemStack.func_77970_a(craftStack, remainStack))
					{
						remainStack.func_190917_f(craftStack.func_190916_E());
						craftMatrix.func_70299_a(index, remainStack);
					}
					else if (craftPlayer == null || !craftPlayer.field_71071_by.func_70441_a(remainStack))
						Function.dropItem(field_145850_b, field_174879_c, remainStack);
				}
			}

			// Each real source now loses one item; whatever is still in the matching matrix slot
			// is a leftover to store.
			for (byte index = 0; index < 9; index++)
			{
				if (stackLocations[index] != null)
				{
					IInventory container = stackLocations[index].getLeft();
					int slot = stackLocations[index].getRight();
					container.func_70298_a(slot, 1);
					ItemStack unusedStack = craftMatrix.func_70301_a(index);

					if (!unusedStack.func_190926_b())
					{
						// Damageable items are written back into the slot they came from.
						if (unusedStack.func_77973_b().func_77645_m())
							container.func_70299_a(slot, unusedStack);
						else
						{
							byte outputSlot = -1;

							// Items with a fluid handler try the two buffer slots first;
							// getOutputSlot gives an index into the array passed, or -1.
							if (FluidUtil.getFluidHandler(unusedStack).isPresent())
							{
								outputSlot = getOutputSlot(new ItemStack[] {inventory.func_70301_a(28), inventory.func_70301_a(29)}, unusedStack, false);

								if (outputSlot > -1)
								{
									ItemStack stackInSlot = inventory.func_70301_a(28 + outputSlot);

									if (!stackInSlot.func_190926_b())
										stackInSlot.func_190917_f(unusedStack.func_190916_E());
									else
										inventory.func_70299_a(28 + outputSlot, unusedStack);
								}
							}

							if (outputSlot == -1)
							{
								// Storage indices are offset by one because slot 0 holds the
								// output; with no fitting slot the item is dropped at the bench.
								ItemStack[] itemsChest = new ItemStack[27];
								System.arraycopy(inventory.getContents(), 1, itemsChest, 0, 27);
								outputSlot = getOutputSlot(itemsChest, unusedStack, false);

								if (outputSlot > -1)
								{
									ItemStack stackInSlot = inventory.func_70301_a(1 + outputSlot);

									if (!stackInSlot.func_190926_b())
										stackInSlot.func_190917_f(unusedStack.func_190916_E());
									else
										inventory.func_70299_a(1 + outputSlot, unusedStack);
								}
								else
									Function.dropItem(field_145850_b, field_174879_c, unusedStack);
							}
						}
					}
				}
			}

			// Marks the bench changed so the altered inventory is saved.
			func_70296_d();
			return stack;
		}
		else if (craftPlayer != null && Function.areItemStacksEqual(craftPlayer.field_71071_by.func_70445_o(), stack))
		{
			// With no usable recipe, a cursor stack equal to the passed stack loses that count or
			// is cleared, e.g. 5 held minus 3 leaves 2.
			if (craftPlayer.field_71071_by.func_70445_o().func_190916_E() > stack.func_190916_E())
				craftPlayer.field_71071_by.func_70445_o().func_190920_e(craftPlayer.field_71071_by.func_70445_o().func_190916_E() - stack.func_190916_E());
			else
				craftPlayer.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		}

		return ItemStack.field_190927_a;
	}

	/**
	 * Copies let getSourceSlots count items down without touching the real inventory.
	 */
	private ItemStack[] inventoryToArray(IInventory inventory)
	{
		ItemStack[] array = new ItemStack[inventory.func_70302_i_()];

		for (int slotId = 0; slotId < array.length; slotId++)
		{
			ItemStack stackInSlot = inventory.func_70301_a(slotId);
			array[slotId] = !stackInSlot.func_190926_b() ? stackInSlot.func_77946_l() : ItemStack.field_190927_a;
		}

		return array;
	}

	/**
	 * Gives one code per pattern slot: -1 for empty, a bench slot 1–27, or a player slot plus
	 * 1000. It returns null if there is no recipe or any item can't be found. Counts drop in the
	 * copies as slots are claimed, so two pattern slots needing planks, with one plank in bench
	 * slot 5, send the second one elsewhere.
	 */
	private short[] getSourceSlots(PlayerEntity player)
	{
		ICraftingRecipe recipe = getRecipe(new ContainerCraftBench.GhostMatrixCrafting(ghostMatrix), recipeIndex);

		if (recipe == null) return null;

		short[] slots = new short[9];
		ItemStack[] matrix = ghostMatrix.getContents();
		ItemStack[] chest = inventoryToArray(inventory);
		ItemStack[] playerInv = player != null ? inventoryToArray(player.field_71071_by) : null;

		for (byte matrixSlot = 0; matrixSlot < 9; matrixSlot++)
		{
			ItemStack target = matrix[matrixSlot];

			if (!target.func_190926_b())
			{
				boolean foundItem = false;

				// Pass 0 searches the bench and pass 1 the player; with no player, a miss in pass
				// 0 ends the search with null.
				for (int pass = 0; pass < 2; pass++)
				{
					if (pass > 0 && playerInv == null) return null;

					int chestSlot = pass == 0 ? findItem(target, null, chest, 1) : findItem(target, null, playerInv, 0);

					// With no exact match, any recipe ingredient that accepts the template may be
					// filled by any other stack it accepts.
					if (chestSlot < 0)
					{
						for (Ingredient ingredient : recipe.func_192400_c())
							if (ingredient.test(target))
							{
								chestSlot = pass == 0 ? findItem(null, ingredient, chest, 1) : findItem(null, ingredient, playerInv, 0);

								if (chestSlot >= 0)
								{
									foundItem = true;
									break;
								}
							}
					}
					else
						foundItem = true;

					if (foundItem)
					{
						if (pass == 0)
						{
							slots[matrixSlot] = (short) (chestSlot);
							chest[chestSlot].func_190918_g(1);
							if (chest[chestSlot].func_190926_b()) chest[chestSlot] = ItemStack.field_190927_a;
						}
						else
						{
							slots[matrixSlot] = (short) (chestSlot + 1000);
							playerInv[chestSlot].func_190918_g(1);
							if (playerInv[chestSlot].func_190926_b()) playerInv[chestSlot] = ItemStack.field_190927_a;
						}

						break;
					}
					else if (pass > 0 || playerInv == null) return null;
				}
			}
			else
				slots[matrixSlot] = -1;
		}

		return slots;
	}

	/**
	 * Scans 27 slots from start and skips empties; target needs an equal stack, ingredient any
	 * stack it accepts, and the first hit wins.
	 */
	private int findItem(ItemStack target, Ingredient ingredient, ItemStack[] inventory, int start)
	{
		for (int slot = start; slot < start + 27; slot++)
		{
			ItemStack stack = inventory[slot];

			if (stack.func_190926_b()) continue;

			if (target != null && Function.areItemStacksEqual(target, stack) || ingredient != null && ingredient.test(stack))
				return slot;
		}

		return -1;
	}

	public ICraftingRecipe getRecipe(CraftingInventory inventory, int index)
	{
		// The sentinel or null means the list isn't built yet, so it is built from the given
		// inventory; a filled list is reused even if that inventory differs.
		if (recipes == null || recipes == EMPTY_LIST)
			onCraftMatrixChanged(inventory);

		// An index past the end, e.g. 2 with two matches, gives null.
		if (!recipes.isEmpty() && index < recipes.size()) return recipes.get(index);

		return null;
	}

	private static final List<ICraftingRecipe> EMPTY_LIST = Collections.emptyList();
	private List<ICraftingRecipe> recipes = EMPTY_LIST;
	private int recipeIndex = 0;

	public void onCraftMatrixChanged(CraftingInventory inventory)
	{
		recipes.clear();
		// The old index may not fit the new recipe list, so it goes back to the first match. An
		// index restored before the first lookup is kept.
		if (recipes != EMPTY_LIST)
			recipeIndex = 0;

		// Without a world the sentinel is kept, so a later getRecipe tries again.
		if (this.field_145850_b != null)
		{
			recipes = this.field_145850_b.func_199532_z().func_215370_b(IRecipeType.field_222149_a, inventory, this.field_145850_b);

			// A null result becomes an empty list, which getRecipe does not rebuild.
			if (recipes == null)
				recipes = new ArrayList<ICraftingRecipe>();
		}
		else
			recipes = EMPTY_LIST;
	}

	/**
	 * Nine-slot holder for both the saved pattern and doCraft's temporary matrix.
	 */
	public static class GhostMatrix extends InventoryInternal
	{
		GhostMatrix(TileEntity invOwner)
		{
			super(invOwner, "ghostmatrix", 9, 1, "CraftBench-CraftMatrix");
		}

		void copyStackTo(int slotId, ItemStack itemStack)
		{
			// An empty stack or bad slot id leaves the slot as it was; anything else is stored as
			// a one-item copy, e.g. 64 becomes 1.
			if (okSlotId(slotId) && !itemStack.func_190926_b())
			{
				this.contents[slotId] = itemStack.func_77946_l();
				this.contents[slotId].func_190920_e(1);
			}
		}
	}
}
