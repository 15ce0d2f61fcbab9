// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class LanternBlock extends Block
{
	public static final BooleanProperty field_220278_a = BooleanProperty.func_177716_a("hanging");
	/**
	 * The game's shapes add a narrower top box to a shorter body, while each stub shape is a
	 * single box with the same outer bounds.
	 */
	private static final VoxelShape STANDING = Block.func_208617_a(5.0D, 0.0D, 5.0D, 11.0D, 9.0D, 11.0D);
	private static final VoxelShape HANGING = Block.func_208617_a(5.0D, 1.0D, 5.0D, 11.0D, 10.0D, 11.0D);

	public LanternBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_220278_a, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_220278_a); }

	/** Hangs when placed against the underside of a block. */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { return this.func_176223_P().func_206870_a(field_220278_a, context.func_196000_l() == Direction.DOWN); }

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return state.func_177229_b(field_220278_a) ? HANGING : STANDING; }
}
