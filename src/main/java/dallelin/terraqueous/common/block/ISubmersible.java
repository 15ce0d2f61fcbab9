/*
 * Lets a block take on the liquid-container interface while both of its fluid checks answer false,
 * so implementing blocks hold no fluid unless they override these defaults.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.ILiquidContainer;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

public interface ISubmersible extends ILiquidContainer
{
	@Override default boolean func_204510_a(IBlockReader world, BlockPos pos, BlockState state, Fluid fluid) { return false; }

	@Override default boolean func_204509_a(IWorld world, BlockPos pos, BlockState state, FluidState fluidState) { return false; }
}
