/*
 * Workbench menu that keeps the superclass's crafting logic but lays out its own slots. After the
 * superclass builds its slots, the list is cleared and rebuilt: result slot 0, grid 1–9, main
 * inventory 10–36 and hotbar 37–45. It reuses the inherited grid and result inventories
 * field_75162_e and field_75160_f.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.CraftingResultSlot;
import net.minecraft.inventory.container.Slot;
import net.minecraft.inventory.container.WorkbenchContainer;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;

public class ContainerCloudWorkbench extends WorkbenchContainer
{
	private final IWorldPosCallable worldPos;

	public ContainerCloudWorkbench(int id, PlayerInventory invPlayer)
	{
		this(id, invPlayer, IWorldPosCallable.field_221489_a);
	}

	public ContainerCloudWorkbench(int id, PlayerInventory invPlayer, World world, BlockPos pos)
	{
		this(id, invPlayer, IWorldPosCallable.func_221488_a(world, pos));
	}

	public ContainerCloudWorkbench(int id, PlayerInventory invPlayer, IWorldPosCallable worldPos)
	{
		super(id, invPlayer, worldPos);
		this.worldPos = worldPos;
		// Clearing first restarts the slot numbering at 0, so the rebuilt slots replace the
		// superclass's rather than following them.
		field_75151_b.clear();

		this.func_75146_a(new CraftingResultSlot(invPlayer.field_70458_d, field_75162_e, field_75160_f, 0, 119, 37));

		// Grid index col + row*3. Example: row 2, col 1 is index 7, drawn at x=65, y=55.
		for(int row=0; row < 3; ++row) for(int col=0; col < 3; ++col) this.func_75146_a(new Slot(field_75162_e, col + row * 3, 47+col*18, 19+row*18));

		for (int row=0; row < 3; ++row) for (int col=0; col < 9; ++col) this.func_75146_a(new Slot(invPlayer, col + row * 9 + 9, 11 + col * 18, 103 + row * 18));

		for (int row=0; row < 9; ++row) this.func_75146_a(new Slot(invPlayer, row, 11 + row * 18, 161));
	}

	@Override
	public ContainerType<?> func_216957_a() { return Values.Container.CLOUDWORKBENCH; }

	/**
	 * Compares the squared distance to the block centre (+0.5 on each axis) with 64 = 8², so the
	 * player must be within 8 blocks.
	 */
	@Override
	public boolean func_75145_c(PlayerEntity player) { return this.worldPos.func_221485_a((worldPos, pos) -> player.func_70092_e((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D) <= 64.0D, false); }
}
