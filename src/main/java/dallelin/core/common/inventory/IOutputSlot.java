package dallelin.core.common.inventory;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * Output slots take nothing in; a taken stack counts as made by the player.
 */
public interface IOutputSlot
{
	public static class SlotOutput extends Slot implements IOutputSlot
	{
		@Nullable
		private final PlayerEntity player;

		/**
		 * With a null player, the one who takes the stack is credited.
		 */
		public SlotOutput(IInventory inventory, int index, int x, int y, @Nullable PlayerEntity player)
		{
			super(inventory, index, x, y);
			this.player = player;
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return false;
		}

		@Override
		public ItemStack func_190901_a(PlayerEntity taker, ItemStack stack)
		{
			PlayerEntity maker = player != null ? player : taker;
			stack.func_77980_a(maker.field_70170_p, maker, stack.func_190916_E());
			return super.func_190901_a(taker, stack);
		}
	}
}
