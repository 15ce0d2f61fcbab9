// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;

/**
 * Told of every slot and tracked value that changed (the server's sync to a viewing player).
 */
public interface IContainerListener
{
	void func_71111_a(Container container, int slotId, ItemStack stack);

	void func_71112_a(Container container, int id, int value);
}
