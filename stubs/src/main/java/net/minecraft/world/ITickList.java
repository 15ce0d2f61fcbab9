// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T>
{
	boolean func_205359_a(BlockPos pos, T target);

	void func_205362_a(BlockPos pos, T target, int delay, TickPriority priority);

	default void func_205360_a(BlockPos pos, T target, int delay) { func_205362_a(pos, target, delay, TickPriority.NORMAL); }

	boolean func_205361_b(BlockPos pos, T target);
}
