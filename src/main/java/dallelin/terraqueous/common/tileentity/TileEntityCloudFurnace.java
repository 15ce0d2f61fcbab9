/*
 * Turns the item in slot 0 into the result from getSmelted and places it in slot 1, driven by
 * func_73660_a on each tick while func_201670_d is false. finishTime is 2.5 times the recipe's
 * time value, and smeltTime gains one more step per tick for each of the two weather checks. A
 * finished item moves the output, adds the recipe's experience through addExperience and resets
 * smeltTime, and the block's LIT property is rewritten only when the smelting state changes.
 * furnaceData exposes smeltTime and finishTime as two ints, and sidedWrapper sends each face to
 * one of three inventory wrappers.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFurnace;
import dallelin.terraqueous.common.inventory.InventoryCloudFurnace;

public class TileEntityCloudFurnace extends TileEntityAutoCrafting
{
	private int smeltTime;
	private boolean isSmelting;
	private short finishTime = 500;

	/**
	 * Index 0 is smeltTime and index 1 is finishTime; other indices read 0 and ignore writes.
	 */
	public final IIntArray furnaceData = new IIntArray()
	{
		@Override
		public int func_221476_a(int index)
		{
			switch(index)
			{
				case 0:
					return TileEntityCloudFurnace.this.smeltTime;
				case 1:
					return TileEntityCloudFurnace.this.finishTime;
				default:
					return 0;
			}
		}

		@Override
		public void func_221477_a(int index, int value)
		{
			switch(index)
			{
				case 0:
					TileEntityCloudFurnace.this.smeltTime = value;
					break;
				case 1:
					// The int is cut to a short, so values outside the short range wrap.
					TileEntityCloudFurnace.this.finishTime = (short) value;
					break;
				default:
					break;
			}
		}

		@Override
		public int func_221478_a()
		{
			return 2;
		}
	};

	public TileEntityCloudFurnace()
	{
		super(Values.tileCloudFurnace);
		this.inventory = new InventoryCloudFurnace(this);

		InventoryCloudFurnace inv = (InventoryCloudFurnace)this.inventory;
		this.sidedWrapper = new ISidedWrapper.SidedWrapper(0, new InvWrapper[] { inv.getWrapperBasic(), inv.getWrapperInput(), inv.getWrapperOutput() });

		// DOWN and WEST use wrapper index 2, the output wrapper; UP, NORTH, SOUTH and EAST use
		// index 1, the input wrapper.
		this.sidedWrapper.setFaceIndex(Direction.DOWN, 2);
		this.sidedWrapper.setFaceIndex(Direction.UP, 1);
		this.sidedWrapper.setFaceIndex(Direction.NORTH, 1);
		this.sidedWrapper.setFaceIndex(Direction.SOUTH, 1);
		this.sidedWrapper.setFaceIndex(Direction.WEST, 2);
		this.sidedWrapper.setFaceIndex(Direction.EAST, 1);
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		super.buildNBT(nbtTag);
		// isSmelting goes through the general NBT pair, while smeltTime goes only through the
		// _SaveOnly pair below.
		nbtTag.func_74757_a("isSmelting", this.isSmelting);
	}

	@Override
	protected void buildNBT_SaveOnly(CompoundNBT nbtTag)
	{
		super.buildNBT_SaveOnly(nbtTag);
		nbtTag.func_74768_a("smeltTime", this.smeltTime);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		super.processNBT(nbtTag);
		this.isSmelting = nbtTag.func_74767_n("isSmelting");
	}

	@Override
	protected void processNBT_SaveOnly(CompoundNBT nbtTag)
	{
		super.processNBT_SaveOnly(nbtTag);
		this.smeltTime = nbtTag.func_74762_e("smeltTime");
	}

	@Override
	public void func_73660_a()
	{
		if(this.field_145850_b == null || this.field_145850_b.func_201670_d()) return;
		ItemStack stackInInput = this.inventory.func_70301_a(0);

		Triple<ItemStack, Float, Integer> result = this.getSmelted(stackInInput);
		boolean isItemSmeltable = !result.getLeft().func_190926_b();

		if(!stackInInput.func_190926_b() && isItemSmeltable) // Can item be smelted?
		{
			// A recipe time of 200 gives finishTime 500, which matches the field's starting value.
			this.finishTime = (short)(result.getRight() * 2.5D);
			this.smeltTime++; // Increment the cook time

			// With the default 500 this takes 500 ticks in clear weather, 250 in rain and about
			// 167 in thunder.
			if(this.field_145850_b.func_72896_J()) this.smeltTime++; // Double speed in rain.
			if(this.field_145850_b.func_72911_I()) this.smeltTime++; // Triple speed in thunder.

			if(this.smeltTime >= this.finishTime) // If cook time complete
			{
				ItemStack output = result.getLeft();
				ItemStack stackInOutput = this.inventory.func_70301_a(1);

				// If the output cannot take the item, nothing moves and smeltTime keeps rising;
				// the check is repeated on every tick.
				if(stackInOutput.func_190926_b() || this.canPlaceInSlot(stackInOutput, output, false))
				{
					this.addExperience(result.getMiddle());

					if(!stackInOutput.func_190926_b()) stackInOutput.func_190917_f(output.func_190916_E()); // Increase existing output
					else this.inventory.func_70299_a(1, output); // Output to slot.
					stackInInput.func_190918_g(1); // Remove input.
					// A stack whose count drops below 1 is replaced with the empty stack, so slot
					// 0 never holds a zero-count stack.
					if(stackInInput.func_190916_E() < 1) this.inventory.func_70299_a(0, ItemStack.field_190927_a); // Clear if needed.

					this.smeltTime = 0;
					this.func_70296_d();
				}
			}
		}

		// Progress is dropped as soon as the input slot is empty, so partial work is not kept.
		if(stackInInput.func_190926_b() && this.smeltTime > 0) this.smeltTime = 0;

		// This is also false when the output is blocked and smeltTime has reached finishTime, so a
		// blocked furnace turns LIT off.
		boolean inUse = !stackInInput.func_190926_b() && isItemSmeltable && this.smeltTime < this.finishTime;

		// Fires only when inUse differs from the stored flag, so the block state is written once
		// per change, with flag 3.
		if((this.isSmelting && !inUse) || (!this.isSmelting && inUse))
		{
			this.isSmelting = !this.isSmelting;
			this.field_145850_b.func_180501_a(this.field_174879_c, this.func_195044_w().func_206870_a(BlockFurnace.LIT, this.isSmelting), 3);
			this.func_70296_d();
		}
	}

	public int getSmeltTime()
	{
		return this.smeltTime;
	}

	@OnlyIn(Dist.CLIENT)
	public int getCookProgressScaled(int graphicWidth)
	{
		// Multiplies before dividing in integer math, for example smeltTime 250, finishTime 500
		// and width 24 give 12.
		return this.smeltTime * graphicWidth / this.finishTime;
	}
}
