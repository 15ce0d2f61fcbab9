// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

/** A block holding water in its waterlogged property. */
public interface IWaterLoggable extends IBucketPickupHandler, ILiquidContainer
{
	@Override
	default boolean func_204510_a(IBlockReader world, BlockPos pos, BlockState state, Fluid fluid)
	{
		return !state.func_177229_b(BlockStateProperties.field_208198_y) && fluid == Fluids.field_204546_a;
	}

	@Override
	default boolean func_204509_a(IWorld world, BlockPos pos, BlockState state, FluidState fluidState)
	{
		if (state.func_177229_b(BlockStateProperties.field_208198_y) || fluidState.func_206886_c() != Fluids.field_204546_a) return false;
		// Unlike the game, this sets the state on client and server alike and schedules no water
		// tick.
		world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, true), 3);
		return true;
	}

	@Override
	default Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state)
	{
		if (!state.func_177229_b(BlockStateProperties.field_208198_y)) return Fluids.field_204541_a;
		world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, false), 3);
		return Fluids.field_204546_a;
	}
}
