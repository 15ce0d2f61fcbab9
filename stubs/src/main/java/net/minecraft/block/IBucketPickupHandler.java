// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public interface IBucketPickupHandler
{
	/** Takes the fluid out of the block and returns it (EMPTY when there is none). */
	Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state);
}
