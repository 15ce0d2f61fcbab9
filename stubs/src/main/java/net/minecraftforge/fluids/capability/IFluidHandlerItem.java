// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler
{
	/** The item holding the fluid, as it is after the last fill or drain. */
	ItemStack getContainer();
}
