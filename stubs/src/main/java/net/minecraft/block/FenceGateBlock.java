// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/** A gate across its facing that the player opens and closes. */
public class FenceGateBlock extends HorizontalBlock
{
	/**
	 * Unlike the game, the gate here has no powered or in-wall property.
	 */
	public static final BooleanProperty field_176466_a = BlockStateProperties.field_208193_t;

	private static final VoxelShape X_SHAPE = Block.func_208617_a(6.0D, 0.0D, 0.0D, 10.0D, 16.0D, 16.0D);
	private static final VoxelShape Z_SHAPE = Block.func_208617_a(0.0D, 0.0D, 6.0D, 16.0D, 16.0D, 10.0D);

	public FenceGateBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_185512_D, Direction.NORTH).func_206870_a(field_176466_a, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_185512_D, field_176466_a); }

	/** True when a gate with this state joins a neighbour on the given side. */
	public static boolean func_220253_a(BlockState state, Direction side) { return state.func_177229_b(field_185512_D).func_176740_k() == side.func_176746_e().func_176740_k(); }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f()); }

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return state.func_177229_b(field_185512_D).func_176740_k() == Direction.Axis.Z ? Z_SHAPE : X_SHAPE; }

	/**
	 * When closed, this gate collides at 16 high, while the game's closed gate collides 24 high.
	 */
	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return state.func_177229_b(field_176466_a) ? VoxelShapes.func_197880_a() : func_220053_a(state, world, pos, context); }

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		// The game also turns an opening gate toward the player's facing if it faced them, and
		// plays a sound.
		world.func_180501_a(pos, state.func_235896_a_(field_176466_a), 10);
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}
}
