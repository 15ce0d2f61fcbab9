// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

public class SaplingBlock extends BushBlock
{
	public static final IntegerProperty field_176479_b = BlockStateProperties.field_208171_X;
	private static final VoxelShape SHAPE = Block.func_208617_a(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);

	public SaplingBlock(Object tree, AbstractBlock.Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_176479_b, 0));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176479_b); }

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return SHAPE; }

	/** Random ticks land here: with light 9 above, one in seven grows a stage. */
	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
	{
		if (world.func_201696_r(pos.func_177984_a()) >= 9 && rand.nextInt(7) == 0) this.func_226942_a_(world, pos, state, rand);
	}

	/** The second stage grows the host's tree, which the stand-in has none of. */
	public void func_226942_a_(ServerWorld world, BlockPos pos, BlockState state, Random rand)
	{
		if (state.func_177229_b(field_176479_b) == 0) world.func_180501_a(pos, state.func_235896_a_(field_176479_b), 4);
	}

	public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) { this.func_226942_a_(world, pos, state, rand); }
}
