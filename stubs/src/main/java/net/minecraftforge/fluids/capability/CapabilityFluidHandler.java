// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

/** The host's own fluid handler capabilities, registered when this class loads. */
public class CapabilityFluidHandler
{
	@CapabilityInject(IFluidHandler.class)
	public static Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = CapabilityManager.INSTANCE.builtIn(IFluidHandler.class);

	@CapabilityInject(IFluidHandlerItem.class)
	public static Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = CapabilityManager.INSTANCE.builtIn(IFluidHandlerItem.class);
}
