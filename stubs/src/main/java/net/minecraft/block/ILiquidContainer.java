// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

public interface ILiquidContainer
{
	boolean func_204510_a(IBlockReader world, BlockPos pos, BlockState state, Fluid fluid);

	boolean func_204509_a(IWorld world, BlockPos pos, BlockState state, FluidState fluidState);
}
