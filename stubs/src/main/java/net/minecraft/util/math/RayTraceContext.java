// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

public class RayTraceContext
{
	private final Vector3d startVec, endVec;
	private final BlockMode blockMode;
	private final FluidMode fluidMode;
	private final ISelectionContext context;

	public RayTraceContext(Vector3d startVec, Vector3d endVec, BlockMode blockMode, FluidMode fluidMode, @Nullable Entity entity)
	{
		this.startVec = startVec;
		this.endVec = endVec;
		this.blockMode = blockMode;
		this.fluidMode = fluidMode;
		this.context = entity == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(entity);
	}

	public Vector3d func_222250_a() { return endVec; }
	public Vector3d func_222253_b() { return startVec; }

	public VoxelShape func_222251_a(BlockState state, IBlockReader world, BlockPos pos)
	{
		// VISUAL falls back to the outline shape here; vanilla asks the block state for its own
		// visual shape.
		return blockMode == BlockMode.COLLIDER ? state.func_215685_b(world, pos, context) : state.func_215700_a(world, pos, context);
	}

	public VoxelShape func_222252_a(FluidState state, IBlockReader world, BlockPos pos)
	{
		boolean hit = fluidMode == FluidMode.ANY ? !state.func_206888_e() : fluidMode == FluidMode.SOURCE_ONLY && state.func_206889_d();
		// A matched fluid gives a full cube here, where vanilla uses the fluid state's own shape,
		// which follows its height.
		return hit ? VoxelShapes.func_197868_b() : VoxelShapes.func_197880_a();
	}

	public enum BlockMode
	{
		COLLIDER, OUTLINE, VISUAL
	}

	public enum FluidMode
	{
		NONE, SOURCE_ONLY, ANY
	}
}
