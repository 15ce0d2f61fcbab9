/*
 * Lays out the slots of a furnace screen over the tile's shared inventory and routes shift-clicks
 * between them. The constructor adds slots in a fixed order: 3 fuel, 6 input, 2 process, 6 output,
 * then 27 player and 9 hotbar slots. So container indices 0–16 are the furnace's and 17 onward are
 * the player's. The shift-click handler depends on that numbering.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

import dallelin.core.common.inventory.IOutputSlot;
import dallelin.core.common.inventory.SidedContainer;
import dallelin.core.common.inventory.SlotFuel;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;

public class ContainerCraftFurnace extends SidedContainer<TileEntityCraftFurnace>
{
	private final TileEntityCraftFurnace furnace;

	public ContainerCraftFurnace(int id, PlayerInventory invPlayer, TileEntityCraftFurnace tile)
	{
		super(Values.Container.CRAFTFURNACE, id, tile);
		this.furnace = tile;

		/* Fuels */
		int offset = furnace.isCloud ? -2048 : 0;
		// A cloud furnace moves its fuel slots 2048 pixels up. Otherwise they get no shift.
		this.func_75146_a(new SlotFuel(furnace.inventory, 0, 65, 11 + offset));
		this.func_75146_a(new SlotFuel(furnace.inventory, 1, 83, 11 + offset));
		this.func_75146_a(new SlotFuel(furnace.inventory, 2, 101, 11 + offset));

		/* Inputs */
		byte slotId = 3;
		// Below the fuel row, non-cloud layouts shift down by 24 while cloud layouts stay at 0.
		offset = furnace.isCloud ? 0 : 24;

		for (byte spot = 0; spot < 6; spot++)
		{
			// Row y comes from spot % 3 and column x from whether spot is in the first three; spot
			// 4 gives y 29, x 41.
			final int row = (short) (spot % 3 == 0 ? 11 : (spot % 3 == 1 ? 29 : 47));
			final short col = (short) (spot < 3 ? 23 : 41);
			this.func_75146_a(new Slot(furnace.inventory, slotId, col, row + offset));
			slotId++;
		}

		/* Process */
		this.func_75146_a(new SlotProcess(furnace.inventory, slotId, 83, 17 + offset));
		this.func_75146_a(new SlotProcess(furnace.inventory, slotId + 1, 83, 41 + offset));
		// slotId is now 11, so the outputs take inventory indices 11–16.
		slotId = (byte) (slotId + 2);

		/* Outputs */
		for(byte spot = 0; spot < 6; spot++)
		{
			final int row = (short) (spot % 3 == 0 ? 11 : (spot % 3 == 1 ? 29 : 47));
			final short col = (short) (spot < 3 ? 125 : 143);
			this.func_75146_a(new IOutputSlot.SlotOutput(furnace.inventory, slotId,  col, row + offset, null));
			slotId++;
		}

		/* Player Inv */
		for(int row = 0; row < 3; row++)
		{
			// Player index col + row * 9 + 9 skips the hotbar indices 0–8, which the next loop
			// adds.
			for(short col = 0; col < 9; col++) this.func_75146_a(new Slot(invPlayer, col + row * 9 + 9, 11 + col * 18,  87 + row * 18 + offset));
		}

		/* Player Hotbar */
		for(short col = 0; col < 9; col++) this.func_75146_a(new Slot(invPlayer, col, 11 + col * 18,  145 + offset));

		// Registers the furnace's tracked data with the container so it is synced.
		this.func_216961_a(furnace.furnaceData);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player)
	{
		return furnace.inventory.func_70300_a(player);
	}

	@Nonnull
	@Override
	public ItemStack func_82846_b(PlayerEntity player, int slotId)
	{
		final Slot clickedSlot = (Slot) this.field_75151_b.get(slotId);

		if (clickedSlot != null && clickedSlot.func_75216_d())
		{
			int firstSlot;
			ItemStack itemInSlot = clickedSlot.func_75211_c();

			if (itemInSlot.func_190926_b()) return ItemStack.field_190927_a;
			final ItemStack returnStack = itemInSlot.func_77946_l();

			// Furnace slots merge into the player range 17 to the end, filling from the end
			// backwards.
			if (slotId < 17) //From furnace to player inventory
			{
				if(!this.func_75135_a(itemInSlot, 17, this.field_75151_b.size(), true)) return ItemStack.field_190927_a;
				// Only the output slots 11–16 get this call with the moved amount.
				if(slotId > 10) clickedSlot.func_75220_a(itemInSlot, returnStack);
			}
			else //From player inventory to furnace
			{
				// Only non-cloud furnaces send burnable items to fuel slots 0–2. Otherwise
				// smeltables go to inputs 3–8, and anything else is refused.
				if (!furnace.isCloud && ForgeHooks.getBurnTime(itemInSlot) > 0)
				{
					firstSlot = 0;
					if(!this.func_75135_a(itemInSlot, firstSlot, firstSlot + 3, false)) return ItemStack.field_190927_a;
				}
				else if (furnace.isSmeltable(itemInSlot))
				{
					firstSlot = 3;
					if(!this.func_75135_a(itemInSlot, firstSlot, firstSlot + 6, false)) return ItemStack.field_190927_a;
				}
				else return ItemStack.field_190927_a;
			}

			if(itemInSlot.func_190916_E() == 0) clickedSlot.func_75215_d(ItemStack.field_190927_a);
			else clickedSlot.func_75218_e();
			// An unchanged count means nothing moved, so an empty stack is returned.
			if(itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;
			clickedSlot.func_190901_a(player, itemInSlot);
			return returnStack;
		}

		return ItemStack.field_190927_a;
	}
}
