package dallelin.core.common;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that bone meal grows; CoreEvents calls it when bone meal is used on it.
 */
public interface IBonemealable
{
	/**
	 * Whether bone meal is taken at all.
	 */
	boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient);

	/**
	 * Whether this use of bone meal grows the block (server side).
	 */
	boolean canUseBonemeal(World world, Random rand, BlockPos pos, BlockState state);

	void grow(World world, Random rand, BlockPos pos, BlockState state);
}
