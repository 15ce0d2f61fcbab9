/*
 * Runs a furnace that smelts two items at once from a 17-slot inventory: slots 0-2 hold fuel, 3-8
 * the input queue, 9-10 the two items being smelted, and 11-16 output. Each server tick advances
 * both smelt slots, moves finished or unsmeltable items to the output, pulls the next input in,
 * burns new fuel when needed and switches the block's LIT property. The cloud variant uses no fuel
 * and always progresses, gaining extra progress from two world checks, but needs three times the
 * recipe cook time instead of one and a half. furnaceData exposes the timers to the open
 * container.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFurnace;
import dallelin.terraqueous.common.inventory.InventoryCraftFurnace;

public class TileEntityCraftFurnace extends TileEntityAutoCrafting
{
	/**
	 * Progress counters for smelt slots 0 and 1, in ticks; each resets to zero when its item
	 * leaves the slot.
	 */
	private int[] smeltTime = new int[2];
	/**
	 * Ticks of fuel left; burnValue keeps the full burn time of the last fuel so the fuel gauge
	 * can scale burnTime against it.
	 */
	private int burnTime;
	private int burnValue;
	public boolean isCloud;

	/**
	 * Mirrors the block's LIT property so the block state is only rewritten when it has to change.
	 */
	private boolean isSmelting;
	/**
	 * Ticks each smelt slot needs; the constructor values are defaults, recomputed from the recipe
	 * on every tick the slot holds an item.
	 */
	private short[] finishTime;

	public TileEntityCraftFurnace(boolean isCloud)
	{
		super(isCloud ? Values.tileCloudCraftFurnace : Values.tileCraftFurnace);
		this.isCloud = isCloud;

		this.inventory = new InventoryCraftFurnace(this, isCloud);
		InventoryCraftFurnace inv = (InventoryCraftFurnace) this.inventory;

		if (this.isCloud)
		{
			// The cloud variant exposes three wrappers (basic, items, output), and the face
			// indices below pick one per side, e.g. DOWN and EAST reach the output at index 2.
			this.sidedWrapper = new ISidedWrapper.SidedWrapper(0, new InvWrapper[]
			{
					inv.getWrapperBasic(true),
					inv.getWrapperItems (true),
					inv.getWrapperOutput(true)
			});

			this.sidedWrapper.setFaceIndex(Direction.DOWN,  2);
			this.sidedWrapper.setFaceIndex(Direction.UP,    1);
			this.sidedWrapper.setFaceIndex(Direction.NORTH, 1);
			this.sidedWrapper.setFaceIndex(Direction.SOUTH, 0);
			this.sidedWrapper.setFaceIndex(Direction.WEST,  1);
			this.sidedWrapper.setFaceIndex(Direction.EAST,  2);

			this.finishTime = new short[] { 600, 600 };
		}
		else
		{
			// The fuel-burning variant adds separate fuel and input wrappers, so here the output
			// is index 4 and UP and NORTH reach the fuel at index 2.
			this.sidedWrapper = new ISidedWrapper.SidedWrapper(0, new InvWrapper[]
			{
					inv.getWrapperBasic (false),
					inv.getWrapperItems (false),
					inv.getWrapperFuel(),
					inv.getWrapperInputs(),
					inv.getWrapperOutput(false)
			});

			this.sidedWrapper.setFaceIndex(Direction.DOWN,  4);
			this.sidedWrapper.setFaceIndex(Direction.UP,    2);
			this.sidedWrapper.setFaceIndex(Direction.NORTH, 2);
			this.sidedWrapper.setFaceIndex(Direction.SOUTH, 0);
			this.sidedWrapper.setFaceIndex(Direction.WEST,  1);
			this.sidedWrapper.setFaceIndex(Direction.EAST,  4);

			this.finishTime = new short[] { 250, 250 };
		}
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		super.buildNBT(nbtTag);
		// Kept apart from the timers and items, which only buildNBT_SaveOnly writes.
		nbtTag.func_74757_a("isCloud", this.isCloud);
		nbtTag.func_74757_a("isSmelting", this.isSmelting);
	}

	@Override
	protected void buildNBT_SaveOnly(CompoundNBT nbtTag)
	{
		nbtTag.func_74783_a("smeltTime", this.smeltTime);
		nbtTag.func_74768_a("burnTime", this.burnTime);
		nbtTag.func_74768_a("burnValue", this.burnValue);

		super.buildNBT_SaveOnly(nbtTag);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		super.processNBT(nbtTag);
		this.isCloud = nbtTag.func_74767_n("isCloud");
		this.isSmelting = nbtTag.func_74767_n("isSmelting");
	}

	@Override
	protected void processNBT_SaveOnly(CompoundNBT nbtTag)
	{
		if (nbtTag.func_74764_b("smeltTime")) this.smeltTime = nbtTag.func_74759_k("smeltTime");

		this.burnTime = nbtTag.func_74762_e("burnTime");
		this.burnValue = nbtTag.func_74762_e("burnValue");

		// Any of the four per-section lists means the older split layout; its lists are merged
		// into the 17-slot array in the fixed order fuel, input, smelt, output, and a missing list
		// leaves its slots empty.
		if (nbtTag.func_74764_b("itemsFuel") || nbtTag.func_74764_b("itemsInput") || nbtTag.func_74764_b("itemsSmelt") || nbtTag.func_74764_b("itemsOutput"))
		{
			ItemStack[] itemsFuel = listReader(nbtTag.func_150295_c("itemsFuel", 10),  3);
			ItemStack[] itemsInput = listReader(nbtTag.func_150295_c("itemsInput", 10),  6);
			ItemStack[] itemsSmelt = listReader(nbtTag.func_150295_c("itemsSmelt", 10),  2);
			ItemStack[] itemsOutput = listReader(nbtTag.func_150295_c("itemsOutput", 10), 6);

			ItemStack[] contents = new ItemStack[17];
			System.arraycopy(itemsFuel, 0, contents,  0, 3);
			System.arraycopy(itemsInput, 0, contents,  3, 6);
			System.arraycopy(itemsSmelt, 0, contents,  9, 2);
			System.arraycopy(itemsOutput, 0, contents, 11, 6);

			((InventoryCraftFurnace) this.inventory).setContents(contents);
		}
		else
		{
			super.processNBT_SaveOnly(nbtTag);
		}
	}

	public void func_73660_a()
	{
		// Only the server-side world runs the furnace.
		if (this.field_145850_b == null || this.field_145850_b.func_201670_d()) return;
		boolean finalTick = false;

		if (this.burnTime > 0)
		{
			this.burnTime--;
			finalTick = this.burnTime == 0; // the tick on which the fuel runs out still counts
		}

		for (byte slotSmelt = 0; slotSmelt < 2; slotSmelt++)
		{
			ItemStack smeltStack = this.inventory.func_70301_a(9 + slotSmelt);

			if (!smeltStack.func_190926_b())
			{
				// The cloud furnace always advances, by up to three ticks per tick when both world
				// checks hold, e.g. a 600-tick finish time done in 200 ticks.
				if (this.burnTime > 0 || this.isCloud || finalTick)
				{
					this.smeltTime[slotSmelt]++;
					if (this.isCloud && this.field_145850_b.func_72896_J())   this.smeltTime[slotSmelt]++;
					if (this.isCloud && this.field_145850_b.func_72911_I()) this.smeltTime[slotSmelt]++;
				}

				Triple<ItemStack, Float, Integer> result = getSmelted(smeltStack);
				boolean isItemSmeltable = !result.getLeft().func_190926_b();
				// Example: a recipe cook time of 200 gives 300 here, or 600 for the cloud variant;
				// the product is truncated to a short.
				this.finishTime[slotSmelt] = (short)(((int)result.getRight())*(this.isCloud ? 3D : 1.5D));

				// An item with no furnace recipe passes straight to the output without waiting for
				// progress.
				if (this.smeltTime[slotSmelt] >= this.finishTime[slotSmelt] || !isItemSmeltable)
				{
					ItemStack[] itemsOutput = new ItemStack[6];
					System.arraycopy(this.inventory.getContents(), 11, itemsOutput, 0, 6);
					// getOutputSlot works on a copy of slots 11-16 and returns -1 when nothing
					// fits; the item then stays put while its progress keeps counting.
					byte outputSlot = getOutputSlot(itemsOutput, smeltStack, isItemSmeltable);

					if (outputSlot > -1)
					{
						// Unsmeltable items leave as a one-item copy of the smelt stack.
						ItemStack output = isItemSmeltable ? result.getLeft() : smeltStack.func_77946_l().func_77979_a(1);
						ItemStack stackInSlot = this.inventory.func_70301_a(11 + outputSlot);

						if (isItemSmeltable) this.addExperience(result.getMiddle());

						// getOutputSlot only picks an occupied slot when the merged count fits the
						// stack size, so growing it in place stays within that size.
						if (!stackInSlot.func_190926_b())
							stackInSlot.func_190917_f(output.func_190916_E());
						else
							this.inventory.func_70299_a(11 + outputSlot, output);

						this.inventory.func_70299_a(9 + slotSmelt, ItemStack.field_190927_a);
						this.smeltTime[slotSmelt] = 0;
						// The slot is refilled from the input queue at once and reread, so the
						// check below sees the new item.
						this.getNextSmeltItem(slotSmelt);
						smeltStack = this.inventory.func_70301_a(9 + slotSmelt);

						this.func_70296_d();
					}
				}
			}

			// getNextSmeltItem only runs for an empty slot, because && stops early; when it finds
			// nothing, leftover progress is cleared.
			if (smeltStack.func_190926_b() && !getNextSmeltItem(slotSmelt) && smeltTime[slotSmelt] > 0)
				smeltTime[slotSmelt] = 0;
		}

		// A slot is in use while it holds an item short of its finish time; only then is fuel
		// burned or the furnace kept lit.
		boolean[] inUse = new boolean[2];
		for (byte slotSmelt = 0; slotSmelt < 2; slotSmelt++)
			inUse[slotSmelt] = !this.inventory.func_70301_a(9 + slotSmelt).func_190926_b() && this.smeltTime[slotSmelt] < this.finishTime[slotSmelt];

		if (!this.isCloud && this.burnTime < 1 && (inUse[0] || inUse[1]))
		{
			// The first fuel slot with a positive burn time is consumed: one item is taken from a
			// larger stack, or a single item is swapped for its container item, e.g. the empty
			// bucket of a lava bucket.
			for (byte slotFuel = 0; slotFuel < 3; slotFuel++)
			{
				ItemStack stackFuel = this.inventory.func_70301_a(slotFuel);

				if (!stackFuel.func_190926_b())
				{
					int value = ForgeHooks.getBurnTime(stackFuel);

					if (value > 0)
					{
						this.burnValue = value;
						this.burnTime = value;

						if (stackFuel.func_190916_E() > 1)
						{
							stackFuel.func_190918_g(1);
						}
						else if (stackFuel.func_77973_b().hasContainerItem(stackFuel))
						{
							this.inventory.func_70299_a(slotFuel, stackFuel.func_77973_b().getContainerItem(stackFuel));
						}
						else
						{
							this.inventory.func_70299_a(slotFuel, ItemStack.field_190927_a);
						}

						this.func_70296_d();
						break;
					}
				}
			}
		}

		if (this.isSmelting)
		{
			// The furnace goes unlit when no slot is in use or, for the fuel variant, the fuel has
			// run out.
			if (!(inUse[0] || inUse[1]) || !this.isCloud && this.burnTime < 1)
			{
				this.isSmelting = false;
				this.field_145850_b.func_180501_a(this.field_174879_c, this.func_195044_w().func_206870_a(BlockFurnace.LIT, this.isSmelting), 3);
				this.func_70296_d();
			}
		}
		else
		{
			if ((inUse[0] || inUse[1]) && (this.isCloud || (!this.isCloud && this.burnTime > 0)))
			{
				this.isSmelting = true;
				this.field_145850_b.func_180501_a(this.field_174879_c, this.func_195044_w().func_206870_a(BlockFurnace.LIT, this.isSmelting), 3);
				this.func_70296_d();
			}
		}
	}

	/**
	 * Scans input slots 3-8 in order; the first smeltable stack gives one item to the smelt slot,
	 * resets its progress and returns true. Unsmeltable stacks met before it are moved one item at
	 * a time to the output as far as room allows, so they never block the queue. Returns false
	 * when no smeltable input is found.
	 */
	private boolean getNextSmeltItem(int slotSmelt)
	{
		for (byte slotInput = 0; slotInput < 6; slotInput++)
		{
			ItemStack stackInput = this.inventory.func_70301_a(3 + slotInput);

			if (!stackInput.func_190926_b())
			{
				if (isSmeltable(stackInput))
				{
					this.inventory.func_70299_a(9 + slotSmelt, stackInput.func_77979_a(1));
					if (stackInput.func_190926_b()) this.inventory.func_70299_a(3 + slotInput, ItemStack.field_190927_a);

					this.smeltTime[slotSmelt] = 0;
					this.func_70296_d();

					return true;
				}

				boolean removed = false;
				int size = stackInput.func_190916_E();
				for (int count = 0; count < size; count++)
				{
					ItemStack temp = stackInput.func_77946_l();
					temp.func_190920_e(1);

					ItemStack[] itemsOutput = new ItemStack[6];
					System.arraycopy(this.inventory.getContents(), 11, itemsOutput, 0, 6);

					byte outputSlot = getOutputSlot(itemsOutput, temp, false);
					if (outputSlot > -1)
					{
						ItemStack stackInSlot = this.inventory.func_70301_a(11 + outputSlot);

						if (!stackInSlot.func_190926_b())
							stackInSlot.func_190917_f(1);
						else
							this.inventory.func_70299_a(11 + outputSlot, temp);

						stackInput.func_190918_g(1);
						if (stackInput.func_190926_b()) this.inventory.func_70299_a(3 + slotInput, ItemStack.field_190927_a);
						removed = true;
					}
				}

				if (removed) this.func_70296_d();
			}
		}

		return false;
	}

	public int getSmeltTime(int slot)
	{
		// Slots 0 and 1 return their counter; any larger slot returns 0.
		return slot < 2 ? smeltTime[slot] : 0;
	}

	public void setSmeltTime(int slot, int value)
	{
		if (slot > -1 && slot < 2) smeltTime[slot] = value;
	}

	public int getBurnTime()
	{
		return this.burnTime;
	}

	public int getBurnValue()
	{
		return this.burnValue;
	}

	@OnlyIn(Dist.CLIENT)
	public int getCookProgressScaled(int item, int graphicWidth)
	{
		// Example: 150 of 300 ticks on a 24-pixel bar gives 12.
		return smeltTime[item] == 0 ? 0 : smeltTime[item] * graphicWidth / finishTime[item];
	}

	@OnlyIn(Dist.CLIENT)
	public int getFuelProgressScaled(int graphicWidth)
	{
		// The result is held between 1 and graphicWidth while fuel remains, e.g. 1 tick left of
		// 1600 on a 14-pixel bar shows 1 instead of 0.
		return this.burnTime == 0 || this.burnValue == 0 ? 0 : MathHelper.func_76125_a(this.burnTime * graphicWidth / this.burnValue, 1, graphicWidth);
	}

	/**
	 * Six values synced to the container: 0 burnTime, 1 burnValue, 2-3 smelt progress, 4-5 finish
	 * times; other indices read as 0 and are ignored on write.
	 */
	public final IIntArray furnaceData = new IIntArray()
	{
		public int func_221476_a(int index)
		{
			switch (index)
			{
				case 0: return burnTime;
				case 1: return burnValue;
				case 2: return smeltTime[0];
				case 3: return smeltTime[1];
				case 4: return finishTime[0];
				case 5: return finishTime[1];
				default: return 0;
			}
		}

		public void func_221477_a(int index, int value)
		{
			switch (index)
			{
				case 0: burnTime = value; break;
				case 1: burnValue = value; break;
				case 2: smeltTime[0] = value; break;
				case 3: smeltTime[1] = value; break;
				// Finish times are stored as shorts, so written values outside the short range
				// wrap.
				case 4: finishTime[0] = (short)value; break;
				case 5: finishTime[1] = (short)value; break;
			}
		}

		public int func_221478_a()
		{
			return 6;
		}
	};
}
