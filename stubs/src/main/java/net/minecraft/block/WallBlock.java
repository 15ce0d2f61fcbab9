// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/** A wall post; the sides stay unconnected in the stand-in. */
public class WallBlock extends Block implements IWaterLoggable
{
	private static final VoxelShape POST = Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);
	private static final VoxelShape POST_COLLISION = Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 24.0D, 12.0D);

	public WallBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208149_B, true).func_206870_a(BlockStateProperties.field_235909_T_, WallHeight.NONE).func_206870_a(BlockStateProperties.field_235908_S_, WallHeight.NONE)
				.func_206870_a(BlockStateProperties.field_235910_U_, WallHeight.NONE).func_206870_a(BlockStateProperties.field_235911_V_, WallHeight.NONE).func_206870_a(BlockStateProperties.field_208198_y, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(BlockStateProperties.field_208149_B, BlockStateProperties.field_235909_T_, BlockStateProperties.field_235908_S_, BlockStateProperties.field_235911_V_, BlockStateProperties.field_235910_U_, BlockStateProperties.field_208198_y);
	}

	/**
	 * Always the bare post whatever the sides hold, unlike Minecraft, whose wall shape grows with
	 * each connected side.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return POST; }

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return POST_COLLISION; }
}
