/*
 * Menu for the cloud furnace: slot 0 is the input and slot 1 a furnace result slot, then main
 * inventory slots 2–28 and hotbar slots 29–37. The smelt time is sent as property 0 to each new
 * listener. Shift-click moves stacks between the furnace pair and the player slots.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.FurnaceResultSlot;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;

public class ContainerCloudFurnace extends Container
{
	private final TileEntityCloudFurnace furnace;

	public ContainerCloudFurnace(int id, PlayerInventory invPlayer, TileEntityCloudFurnace tile)
	{
		super(Values.Container.CLOUDFURNACE, id);
		this.furnace = tile;
		// Slot order matters, because the shift-click logic treats ids below 2 as furnace slots.
		this.func_75146_a(new Slot(tile.inventory, 0, 50, 11));
		this.func_75146_a(new FurnaceResultSlot(invPlayer.field_70458_d, furnace.inventory, 1, 50 + 66, 11));

		byte row;
		int col;

		// Player indices 9–35 form the main grid. Example: row 1, col 2 maps to index 2+9+9 = 20,
		// drawn at x=47, y=69.
		for (row = 0; row < 3; ++row) for (col = 0; col < 9; ++col) this.func_75146_a(new Slot(invPlayer, col + row * 9 + 9, 11 + col * 18, 51 + row * 18));
		// Hotbar indices 0–8 sit in one row at y=109.
		for (row = 0; row < 9; ++row) this.func_75146_a(new Slot(invPlayer, row, 11 + row * 18, 109));

		func_216961_a(tile.furnaceData);
	}

	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		// Property id 0 carries the smelt time, so a new viewer gets it at once.
		listener.func_71112_a(this, 0, furnace.getSmeltTime());
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) { return furnace.inventory.func_70300_a(player); }

	@Override
	@Nonnull
	public ItemStack func_82846_b(PlayerEntity player, int slotId)
	{
		Slot clickedSlot = (Slot)this.field_75151_b.get(slotId);
		if (clickedSlot == null || !clickedSlot.func_75216_d()) return ItemStack.field_190927_a; // No Slot, or empty slot
		ItemStack itemInSlot = clickedSlot.func_75211_c();
		if (itemInSlot.func_190926_b()) return ItemStack.field_190927_a;

		ItemStack returnStack = itemInSlot.func_77946_l();

		// From a furnace slot, the stack merges into player slots 2 to the end, filling from the
		// end. For the result slot, func_75220_a gets the old and new stacks so it can see how
		// many were moved.
		if (slotId < 2) // Output/Input
		{
			if (!this.func_75135_a(itemInSlot, 2, this.field_75151_b.size(), true)) return ItemStack.field_190927_a;
			if (slotId == 1) clickedSlot.func_75220_a(itemInSlot, returnStack);
		}
		else // Inventory
		{
			// From player slots, only slot 0 is a target, since the end index 1 is exclusive, so
			// nothing is ever shift-clicked into the result slot.
			if (!this.func_75135_a(itemInSlot, 0, 1, false)) return ItemStack.field_190927_a;
		}

		if (itemInSlot.func_190916_E() == 0) clickedSlot.func_75215_d(ItemStack.field_190927_a);
		else clickedSlot.func_75218_e();
		// If nothing moved, empty is returned to report that no transfer happened.
		if (itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;
		clickedSlot.func_190901_a(player, itemInSlot);

		return returnStack;
	}

	@OnlyIn(Dist.CLIENT)
	public int getCookProgressScaled(int graphicWidth) { return furnace.getCookProgressScaled(graphicWidth); }
}
