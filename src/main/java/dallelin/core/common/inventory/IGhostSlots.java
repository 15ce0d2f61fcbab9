package dallelin.core.common.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * Ghost slots show an item without holding it: the container sets them on click.
 */
public interface IGhostSlots
{
	public static class SlotGhost extends Slot implements IGhostSlots
	{
		public SlotGhost(IInventory inventory, int index, int x, int y)
		{
			super(inventory, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return false;
		}

		@Override
		public boolean func_82869_a(PlayerEntity player)
		{
			return false;
		}

		@Override
		public int func_75219_a()
		{
			return 1;
		}
	}
}
