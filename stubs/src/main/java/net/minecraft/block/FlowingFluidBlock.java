// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.FluidState;

/** Water or lava as a block: its fluid state is the still fluid. */
public class FlowingFluidBlock extends Block
{
	private final Supplier<? extends FlowingFluid> supplier;

	public FlowingFluidBlock(Supplier<? extends FlowingFluid> supplier, AbstractBlock.Properties properties)
	{
		super(properties);
		this.supplier = supplier;
	}

	public FlowingFluid getFluid() { return supplier.get(); }

	@Override
	public net.minecraft.util.math.shapes.VoxelShape func_220053_a(BlockState state, net.minecraft.world.IBlockReader world, net.minecraft.util.math.BlockPos pos, net.minecraft.util.math.shapes.ISelectionContext context) { return net.minecraft.util.math.shapes.VoxelShapes.func_197880_a(); }

	@Override
	public FluidState func_204507_t(BlockState state) { return supplier.get().func_207204_a(false); }
}
