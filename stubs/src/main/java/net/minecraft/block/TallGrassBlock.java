// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

public class TallGrassBlock extends BushBlock
{
	private static final VoxelShape SHAPE = Block.func_208617_a(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D);

	public TallGrassBlock(AbstractBlock.Properties properties) { super(properties); }

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return SHAPE; }

	/** Grows into the two-block tall grass (the stand-in's has no halves: the same block twice). */
	public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state)
	{
		if (!world.func_175623_d(pos.func_177984_a())) return;
		world.func_180501_a(pos, Blocks.field_196804_gh.func_176223_P(), 2);
		world.func_180501_a(pos.func_177984_a(), Blocks.field_196804_gh.func_176223_P(), 18);
	}
}
