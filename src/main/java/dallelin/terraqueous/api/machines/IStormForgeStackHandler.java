package dallelin.terraqueous.api.machines;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Lets a stack be worked by the storm forge. ticks counts the ticks spent so far and struck tells
 * whether lightning hit the forge.
 */
public interface IStormForgeStackHandler
{
	/** Whether this handler takes the stack at all. */
	boolean handleStack(ItemStack stack);

	/** Works the stack for one step and returns the stack the forge keeps. */
	ItemStack processStack(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos);

	boolean isFinished(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos);

	int ticksToComplete(ItemStack stack);
}
