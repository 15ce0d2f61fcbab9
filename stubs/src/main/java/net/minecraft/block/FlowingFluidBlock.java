// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.FluidState;

/** Water or lava as a block: its fluid state is the still fluid. */
public class FlowingFluidBlock extends Block implements IBucketPickupHandler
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

	/** A bucket takes the source: the block turns to air. */
	@Override
	public net.minecraft.fluid.Fluid func_204508_a(net.minecraft.world.IWorld world, net.minecraft.util.math.BlockPos pos, BlockState state)
	{
		world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
		return supplier.get();
	}
}
