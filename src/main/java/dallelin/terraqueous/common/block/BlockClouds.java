/*
 * Defines the plain cloud block for one CloudAPI.CloudType. It adds the KICKABLE state property
 * and answers cloud queries from the type given at construction. The type's color is passed to
 * BlockCloudBase, and the same type selects a per-type number in the switch below.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

import dallelin.terraqueous.api.cloud.BlockCloudBase;
import dallelin.terraqueous.api.cloud.CloudAPI;

public class BlockClouds extends BlockCloudBase
{
	/**
	 * Fixed for each instance; getCloud and the switch below both read it.
	 */
	private final CloudAPI.CloudType cloud;

	public BlockClouds(CloudAPI.CloudType cloud)
	{
		super(cloud.getColor());
		this.cloud = cloud;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		// KICKABLE has to be registered here, because isCloudKickable reads it from every state of
		// this block.
		builder.func_206894_a(CloudAPI.KICKABLE);
	}

	@Override
	public CloudAPI.CloudType getCloud() { return this.cloud; }

	@SuppressWarnings("deprecation")
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) { return true; }

	@Override
	@SuppressWarnings("deprecation")
	public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos)
	{
		// LIGHT gives 1, DENSE gives 3 and STORM gives 9. Any other type keeps the parent's value.
		switch (this.cloud)
		{
			case LIGHT:
				return 1;
			case DENSE:
				return 3;
			case STORM:
				return 9;
			default:
				return super.func_200011_d(state, world, pos);
		}
	}

	@Override
	public boolean isCloudKickable(BlockState state, IBlockReader world, BlockPos pos) { return state.func_177229_b(CloudAPI.KICKABLE); }
}
