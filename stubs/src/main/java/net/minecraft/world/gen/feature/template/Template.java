// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.feature.template;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShapePart;
import net.minecraft.world.IWorld;

public class Template
{
	/**
	 * Where a filled cell of the part (placed at x, y, z) faces a cell outside it, the block and
	 * its neighbour each update their shape against the other, set with the flags but without
	 * further neighbour updates.
	 */
	public static void func_222857_a(IWorld world, int flags, VoxelShapePart part, int x, int y, int z)
	{
		for (int i = 0; i < part.getXSize(); ++i) for (int j = 0; j < part.getYSize(); ++j) for (int k = 0; k < part.getZSize(); ++k)
		{
			if (!part.func_197835_b(i, j, k)) continue;
			for (Direction side : Direction.values())
			{
				if (part.func_197835_b(i + side.func_82601_c(), j + side.func_96559_d(), k + side.func_82599_e())) continue;
				BlockPos pos = new BlockPos(x + i, y + j, z + k), next = pos.func_177972_a(side);
				BlockState state = world.func_180495_p(pos), nextState = world.func_180495_p(next);
				BlockState updated = state.func_196956_a(side, nextState, world, pos, next);
				if (updated != state) world.func_180501_a(pos, updated, flags & ~1 | 16);
				BlockState nextUpdated = nextState.func_196956_a(side.func_176734_d(), updated, world, next, pos);
				if (nextUpdated != nextState) world.func_180501_a(next, nextUpdated, flags & ~1 | 16);
			}
		}
	}
}
