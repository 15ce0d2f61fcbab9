// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.event.furnace;

import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event
{
	private final ItemStack itemStack;
	private int burnTime;

	public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime)
	{
		this.itemStack = itemStack;
		this.burnTime = burnTime;
	}

	public ItemStack getItemStack()
	{
		return itemStack;
	}

	/** Setting a value also cancels the event, so later listeners keep it. */
	public void setBurnTime(int burnTime)
	{
		this.burnTime = burnTime;
		setCanceled(true);
	}

	public int getBurnTime()
	{
		return burnTime;
	}
}
