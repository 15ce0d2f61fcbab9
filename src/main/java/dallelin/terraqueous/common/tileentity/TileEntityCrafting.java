/*
 * Shared base for the crafting block entities: it holds the inventory and sided wrapper, saves
 * them and serves per-side item handlers as capabilities. Subclasses must set inventory and
 * sidedWrapper in their constructors, since the methods here use them without checks. Smelting
 * lookups feed a private one-slot inventory to the world's furnace recipes, and getOutputSlot uses
 * them to place results into an output array.
 */
package dallelin.terraqueous.common.tileentity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.tileentity.TileEntityBase;

public abstract class TileEntityCrafting extends TileEntityBase implements ISidedWrapper
{
	public InventoryInternal inventory;
	ISidedWrapper.SidedWrapper sidedWrapper;
	/**
	 * Scratch one-slot inventory that holds a copy of the item being looked up, so recipe matching
	 * never touches the real inventory.
	 */
	private final IInventory processSlot;

	protected TileEntityCrafting(TileEntityType<?> type)
	{
		super(type);
		this.processSlot = new InventoryInternal(this, "furnace_process", 1, 1, "");
	}

	protected void buildNBT(CompoundNBT nbtTag)
	{
		this.sidedWrapper.writeToNBT(nbtTag);
	}

	protected void buildNBT_SaveOnly(CompoundNBT nbtTag)
	{
		this.inventory.writeToNBT(nbtTag, "items");
	}

	protected void processNBT(CompoundNBT nbtTag)
	{
		this.sidedWrapper.readFromNBT(nbtTag);
	}

	protected void processNBT_SaveOnly(CompoundNBT nbtTag)
	{
		this.inventory.readFromNBT(nbtTag, "items");
	}

	@Override
	public void func_145836_u()
	{
		super.func_145836_u();
		// Dropping the cached handlers here makes the next getCapability rebuild them.
		invalidateCaps();
	}

	@Override
	protected void invalidateCaps()
	{
		super.invalidateCaps();
		cachedCapabilityMap.values().forEach(LazyOptional::invalidate);
		cachedCapabilityMap.clear();
	}

	/**
	 * One handler per side, a null side included; each is built on first request from the facing
	 * at that moment and kept until invalidateCaps.
	 */
	private final Map<Direction, LazyOptional<IItemHandler>> cachedCapabilityMap = new HashMap<>();

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side)
	{
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			if (!cachedCapabilityMap.containsKey(side))
			{
				cachedCapabilityMap.put(side, this.sidedWrapper.getWrapper(getFacing(), side));
			}

			LazyOptional<?> handler = cachedCapabilityMap.get(side);

			// Sides whose wrapper is absent fall back to the base class capabilities.
			if (handler != null && handler.isPresent())
			{
				return handler.cast();
			}
		}

		return super.getCapability(capability, side);
	}

	public SidedWrapper getSidedWrapper()
	{
		return this.sidedWrapper;
	}

	protected Direction getFacing()
	{
		BlockState state = this.func_195044_w();
		// Blocks without a horizontal facing are treated as facing SOUTH.
		return state.func_177230_c() instanceof HorizontalBlock ? state.func_177229_b(HorizontalBlock.field_185512_D) : Direction.SOUTH;
	}

	ItemStack itemReader(CompoundNBT nbtTag, String name)
	{
		INBT compound = nbtTag.func_74781_a(name);
		return compound instanceof CompoundNBT ? ItemStack.func_199557_a((CompoundNBT)compound) : ItemStack.field_190927_a;
	}

	/**
	 * Returns exactly length stacks: unlisted slots stay empty and entries whose byte "slot" tag
	 * is out of range are skipped.
	 */
	ItemStack[] listReader(ListNBT listStacks, int length)
	{
		ItemStack[] stacks = new ItemStack[length];
		Arrays.fill(stacks, ItemStack.field_190927_a);

		for(byte index = 0; index < listStacks.size(); ++index)
		{
			CompoundNBT entry = listStacks.func_150305_b(index);
			int slot = entry.func_74771_c("slot");
			if (slot >= 0 && slot < length) stacks[slot] = ItemStack.func_199557_a(entry);
		}

		return stacks;
	}

	/**
	 * Makes two passes over the outputs: first merging into a matching stack with room, then
	 * taking the first empty slot; unstackable items take empty slots in both passes. Example:
	 * outputs [4 coal, empty] with 1 coal give 0, while a sword gives 1. Returns -1 for an empty
	 * item or no room; with smelted set, the smelting result is placed instead.
	 */
	public byte getOutputSlot(ItemStack[] itemsOutput, ItemStack item, boolean smelted)
	{
		if (smelted) item = getSmelted(item).getLeft();

		if (!item.func_190926_b())
		{
			boolean useFreeSlot = !item.func_77985_e();
			for (byte pass = 0; pass < 2; pass++)
			{
				for (byte slot = 0; slot < itemsOutput.length; slot++)
				{
					if (canPlaceInSlot(itemsOutput[slot], item, useFreeSlot)) return slot;
				}

				useFreeSlot = true;
			}
		}

		return -1;
	}

	boolean canPlaceInSlot(ItemStack output, ItemStack item, boolean useFreeSlot)
	{
		if (useFreeSlot)
			return output.func_190926_b();
		else if (!output.func_190926_b() && output.func_77969_a(item) && output.func_190916_E()+item.func_190916_E() <= item.func_77976_d())
			return true;

		return false;
	}

	public boolean isSmeltable(ItemStack input)
	{
		return !getSmelted(input).getLeft().func_190926_b();
	}

	@Nonnull
	public Triple<ItemStack, Float, Integer> getSmelted(ItemStack input)
	{
		if (this.field_145850_b != null && !input.func_190926_b())
		{
			this.processSlot.func_70299_a(0, input.func_77946_l());

			FurnaceRecipe recipe = this.field_145850_b.func_199532_z().func_215371_a(IRecipeType.field_222150_b, this.processSlot, this.field_145850_b).orElse(null);

			if (recipe != null)
			{
				ItemStack result= recipe.func_77572_b(this.processSlot);
				if (!result.func_190926_b()) return Triple.of(result, recipe.func_222138_b(), recipe.func_222137_e());
			}
		}

		return Triple.of(ItemStack.field_190927_a, 0F, 0);
	}

	public void addExtraDrops(List<ItemStack> drops)
	{
		for (ItemStack stack : this.inventory.getContents())
		{
			if (!stack.func_190926_b()) drops.add(stack);
		}
	}
}
