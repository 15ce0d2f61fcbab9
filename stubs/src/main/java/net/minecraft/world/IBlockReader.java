// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;

public interface IBlockReader
{
	@Nullable
	TileEntity func_175625_s(BlockPos pos);

	BlockState func_180495_p(BlockPos pos);

	FluidState func_204610_c(BlockPos pos);

	default int func_217298_h(BlockPos pos) { return func_180495_p(pos).getLightValue(this, pos); }
	default int func_201572_C() { return 15; }
	default int func_217301_I() { return 256; }

	/** Walks the segment in small steps and returns the first block or fluid shape it enters. */
	default BlockRayTraceResult func_217299_a(RayTraceContext context)
	{
		Vector3d start = context.func_222253_b(), end = context.func_222250_a();
		Vector3d delta = end.func_178788_d(start);
		// Unlike the game, which steps through blocks and clips their exact shapes, this samples
		// every 0.01 blocks: the hit is the first sample inside a box, and shapes thinner than a
		// step can be missed.
		int steps = Math.max(1, (int) Math.ceil(delta.func_72433_c() / 0.01));
		Vector3d prev = start;
		for (int i = 0; i <= steps; i++)
		{
			Vector3d p = start.func_178787_e(delta.func_186678_a((double) i / steps));
			BlockPos pos = new BlockPos(MathHelper.func_76128_c(p.field_72450_a), MathHelper.func_76128_c(p.field_72448_b), MathHelper.func_76128_c(p.field_72449_c));
			VoxelShape shape = context.func_222251_a(func_180495_p(pos), this, pos);
			VoxelShape fluid = context.func_222252_a(func_204610_c(pos), this, pos);
			for (VoxelShape s : new VoxelShape[] {shape, fluid})
			{
				for (AxisAlignedBB box : s.func_197756_d())
				{
					AxisAlignedBB b = box.func_186670_a(pos);
					if (!b.func_72318_a(p)) continue;
					Direction face;
					if (prev.field_72450_a < b.field_72340_a) face = Direction.WEST;
					else if (prev.field_72450_a >= b.field_72336_d) face = Direction.EAST;
					else if (prev.field_72448_b < b.field_72338_b) face = Direction.DOWN;
					else if (prev.field_72448_b >= b.field_72337_e) face = Direction.UP;
					else if (prev.field_72449_c < b.field_72339_c) face = Direction.NORTH;
					else face = Direction.SOUTH;
					return new BlockRayTraceResult(p, face, pos, i == 0);
				}
			}
			prev = p;
		}
		Vector3d d = start.func_178788_d(end);
		return BlockRayTraceResult.func_216352_a(end, Direction.func_176737_a((float) d.field_72450_a, (float) d.field_72448_b, (float) d.field_72449_c), new BlockPos(end));
	}
}
