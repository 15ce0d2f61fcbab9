// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;

/**
 * Sets one slot of an open container on the client.
 */
public class SSetSlotPacket implements IPacket<Object>
{
	private final int windowId;
	private final int slot;
	private final ItemStack stack;

	public SSetSlotPacket(int windowId, int slot, ItemStack stack)
	{
		this.windowId = windowId;
		this.slot = slot;
		this.stack = stack.func_77946_l();
	}
}
