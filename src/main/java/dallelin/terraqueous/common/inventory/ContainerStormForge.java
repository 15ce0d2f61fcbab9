/*
 * Lays out a storm forge menu over a controller tile's inventory and keeps the controller's
 * `delayTime` in step with clients. Slot indices are fixed by the order of adding: inputs 0–5, a
 * process slot at 6, outputs 7–12, five armor slots at 13–17, then 27 main-inventory slots and
 * nine hotbar slots. On the server an `IntReferenceHolder` is refreshed from the tile before each
 * change pass. On the client `func_75137_b` writes the received value straight back into the tile.
 * Shift-clicking sends machine-slot items to matching armor slots or the player inventory, and
 * sends player items into the six inputs.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IntReferenceHolder;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.inventory.IOutputSlot;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

public class ContainerStormForge extends Container
{
	private final TileEntitySFController sfController;
	/**
	 * The single tracked integer for this menu; registering it last makes it id 0, the id that
	 * `func_75132_a` sends.
	 */
	private final IntReferenceHolder delayTime = IntReferenceHolder.func_221492_a();

	public ContainerStormForge(int id, PlayerInventory invPlayer, TileEntitySFController tile)
	{
		super(Values.Container.STORMFORGE, id);
		this.sfController = tile;
		// Seeded from the tile before any tracking starts, so the holder begins equal to the
		// controller's current value.
		delayTime.func_221494_a(sfController.delayTime);

		byte row, col;
		//Input Slots
		for (byte i = 0; i < 6; i++)
		{
			// `row` and `col` hold pixel y and x, not grid indices; for example, i = 4 gives i % 3
			// = 1, so y = 29, and i ≥ 3, so x = 41.
			row = (byte) ((i % 3 == 0) ? 11 : (i % 3 == 1) ? 29 : 47);
			col = (byte) ((i < 3) ? 23 : 41);
			func_75146_a(new Slot(sfController.inventory, i, col, row));
		}

		//Processor Slot
		func_75146_a(new SlotProcess(tile.inventory, 6, 83, 29));

		//Output Slots
		for (byte i = 0; i < 6; i++)
		{
			row = (byte) ((i % 3 == 0) ? 11 : (i % 3 == 1) ? 29 : 47);
			col = (byte) ((i < 3) ? 23 : 41);
			// Uses the same positions as the inputs shifted 102 pixels right (x 125 or 143), and
			// takes inventory indices 7–12.
			func_75146_a(new IOutputSlot.SlotOutput(sfController.inventory, i + 7, col + 102, row, null));
		}

		//Player Armor
		for (col = 0; col < 5; col++)
		{
			// Inventory indices count down from one less than `func_70302_i_()`, and x steps by 18
			// from 47. The last argument `4 - col` runs from 4 down to 0, which is the value that
			// `func_82846_b` reverses with `getArmorForIndex(4 - index)`.
			func_75146_a(new SlotArmor(invPlayer.field_70458_d, invPlayer.func_70302_i_() - 1 - col, 47 + col * 18, 87, 4 - col));
		}

		//Player Inventory: start_y=115
		for (row = 0; row < 3; row++)
		{
			for (col = 0; col < 9; col++)
			{
				// Inventory indices run from 9 to 35; for example, row 1, col 2 gives index 20 at
				// x 47, y 133.
				func_75146_a(new Slot(invPlayer, col + row * 9 + 9, 11 + col * 18, 115 + row * 18));
			}
		}

		//Player Hotbar: start_y = 173
		for (col = 0; col < 9; col++)
		{
			func_75146_a(new Slot(invPlayer, col, 11 + col * 18, 173));
		}

		// Must follow the seeding above; registering hands the holder to the container's own value
		// tracking.
		func_216958_a(delayTime);
	}

	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		// A listener that joins late gets the current delay at once, under id 0.
		listener.func_71112_a(this, 0, sfController.delayTime);
	}

	@Override
	public void func_75142_b()
	{
		// Refreshed before the superclass pass, so that pass compares against the controller's
		// current value in the same tick.
		if (delayTime.func_221495_b() != sfController.delayTime) delayTime.func_221494_a(sfController.delayTime);

		super.func_75142_b();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_75137_b(int id, int value)
	{
		// The id is ignored, so any value received on the client lands in `delayTime`, narrowed to
		// a short.
		this.sfController.delayTime = (short) value;
	}

	@Override
	public boolean func_75145_c(PlayerEntity player)
	{
		// Whether the player may keep using the menu is decided by the controller's inventory.
		return this.sfController.inventory.func_70300_a(player);
	}

	@Nonnull
	@Override
	public ItemStack func_82846_b(PlayerEntity player, int slotId)
	{
		Slot clickedSlot = this.field_75151_b.get(slotId);

		if (clickedSlot != null && clickedSlot.func_75216_d())
		{
			ItemStack itemInSlot = clickedSlot.func_75211_c();
			if (itemInSlot.func_190926_b()) return ItemStack.field_190927_a;

			ItemStack returnStack = itemInSlot.func_77946_l();

			// Indices 0–12 are the machine's own slots.
			if (slotId < 13)
			{
				boolean armorSlot = false;
				EquipmentSlotType equipmentSlot;

				// Tries each empty armor slot whose equipment type matches the item. `armorSlot`
				// keeps only the result of the last attempt made.
				for (byte index = 0; index < 5; index++)
				{
					if (!this.field_75151_b.get(13 + index).func_75216_d())
					{
						equipmentSlot = SlotArmor.getArmorForIndex(4 - index);

						if (equipmentSlot != null && MobEntity.func_184640_d(itemInSlot) == equipmentSlot)
						{
							armorSlot = this.func_75135_a(itemInSlot, 13 + index, 14 + index, false);
						}
					}
				}

				// If no armor slot took the item, it is merged into slots 17 to the end, filling
				// from the far end first because the last flag is true.
				if (armorSlot || this.func_75135_a(itemInSlot, 17, this.field_75151_b.size(), true))
				{
					// Only output slots (7–12) get the slot-change callback.
					if (slotId > 6) clickedSlot.func_75220_a(itemInSlot, returnStack);
				}
				else
				{
					return ItemStack.field_190927_a;
				}
			}
			else if (!this.func_75135_a(itemInSlot, 0, 6, false))
			{
				return ItemStack.field_190927_a;
			}

			if (itemInSlot.func_190916_E() == 0)
			{
				clickedSlot.func_75215_d(ItemStack.field_190927_a);
			}
			else
			{
				clickedSlot.func_75218_e();
			}

			// When nothing moved, empty is returned so the caller stops repeating the transfer.
			if (itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;

			// The take callback runs on the clicked slot with whatever is left in it.
			clickedSlot.func_190901_a(player, itemInSlot);
			return returnStack;
		}

		return ItemStack.field_190927_a;
	}

	public TileEntitySFController getAlter()
	{
		return this.sfController;
	}
}
