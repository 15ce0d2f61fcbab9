/*
 * Finds the storm forge handler of an item stack: the item itself when it implements
 * IStormForgeStackHandler, otherwise the stack's STORM_FORGE_HANDLER capability. register sets up
 * that capability with a storage that saves nothing and with DefaultHandler as its default
 * instance. A handler is returned only when its handleStack accepts the stack, so a null result
 * means either no handler or a declined stack.
 */
package dallelin.terraqueous.api.machines;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

/**
 * The capability through which stacks expose an IStormForgeStackHandler. Items that implement
 * the interface themselves (the hammer) are found without it.
 */
public class CapabilityStormForge
{
	@CapabilityInject(IStormForgeStackHandler.class)
	public static Capability<IStormForgeStackHandler> STORM_FORGE_HANDLER = null;

	public static void register()
	{
		// The storage writes null and reads nothing, so handlers keep no data of their own through
		// this capability.
		CapabilityManager.INSTANCE.register(IStormForgeStackHandler.class, new Capability.IStorage<IStormForgeStackHandler>()
		{
			@Override
			public INBT writeNBT(Capability<IStormForgeStackHandler> capability, IStormForgeStackHandler instance, Direction side) { return null; }

			@Override
			public void readNBT(Capability<IStormForgeStackHandler> capability, IStormForgeStackHandler instance, Direction side, INBT nbt) { }
		}, DefaultHandler::new);
	}

	/**
	 * The handler for a stack: its item, or else its capability. Null when the forge cannot work it.
	 */
	@Nullable
	public static IStormForgeStackHandler getHandler(ItemStack stack)
	{
		// An empty stack never has a handler, whatever its item.
		if (stack.func_190926_b()) return null;
		IStormForgeStackHandler handler = stack.func_77973_b() instanceof IStormForgeStackHandler ? (IStormForgeStackHandler) stack.func_77973_b()
				: STORM_FORGE_HANDLER != null ? stack.getCapability(STORM_FORGE_HANDLER).orElse(null) : null;
		// E.g. a stack whose handler's handleStack returns false gives null, the same as a stack
		// with no handler at all.
		return handler != null && handler.handleStack(stack) ? handler : null;
	}

	/**
	 * Takes nothing.
	 */
	public static class DefaultHandler implements IStormForgeStackHandler
	{
		/**
		 * Declines every stack, so getHandler never returns this default handler.
		 */
		@Override
		public boolean handleStack(ItemStack stack) { return false; }

		@Override
		public ItemStack processStack(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos) { return stack; }

		/**
		 * Finished at once and zero ticks long, so a caller using it directly does no work.
		 */
		@Override
		public boolean isFinished(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos) { return true; }

		@Override
		public int ticksToComplete(ItemStack stack) { return 0; }
	}
}
