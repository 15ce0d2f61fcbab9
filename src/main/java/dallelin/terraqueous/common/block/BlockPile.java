/*
 * Stores its height in STACKED, from 0 to 7, and picks its shape from a table built once per
 * height. A held item of this same block makes the pile replaceable while it is stackable and
 * under the cap, and the placement state then takes the existing pile up one layer. The pile needs
 * a solid top face below it and turns to air on any neighbour update once that support is gone.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

/**
 * A loose pile lying on a solid top face, two pixels high per layer. STACKED counts the layers
 * above the first: a stackable pile takes another layer when its own item is used on it, and an
 * animal eating it takes one layer at a time.
 */
public class BlockPile extends Block
{
	public static final int MAX_STACKED = 7;
	public static final IntegerProperty STACKED = IntegerProperty.func_177719_a("stacked", 0, MAX_STACKED);

	/**
	 * The table is indexed by STACKED, so it has MAX_STACKED + 1 entries.
	 */
	protected static final VoxelShape[] SHAPES = new VoxelShape[MAX_STACKED + 1];

	static
	{
		// Layer i is (i + 1) * 2 pixels tall: 0 gives 2, 3 gives 8 (half a block), and 7 gives a
		// full 16.
		for (int i = 0; i <= MAX_STACKED; i++) SHAPES[i] = func_208617_a(0D, 0D, 0D, 16D, (i + 1) * 2D, 16D);
	}

	private final boolean stackable;

	public BlockPile(Properties properties, boolean stackable)
	{
		super(properties);
		this.stackable = stackable;
		this.func_180632_j(this.func_176223_P().func_206870_a(STACKED, 0));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(STACKED);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		return SHAPES[state.func_177229_b(STACKED)];
	}

	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext context)
	{
		// Returning true lets the clicked pile itself be the placement target, which func_196258_a
		// then grows by one layer.
		return stackable && state.func_177229_b(STACKED) < MAX_STACKED && context.func_195996_i().func_77973_b() == this.func_199767_j();
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		BlockState here = context.func_195991_k().func_180495_p(context.func_195995_a());
		// The min keeps STACKED in range even when this is reached without the replaceable check.
		if (here.func_177230_c() == this) return here.func_206870_a(STACKED, Math.min(MAX_STACKED, here.func_177229_b(STACKED) + 1));
		return super.func_196258_a(context);
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		BlockPos down = pos.func_177977_b();
		// Only a sturdy upward face counts as support, so a pile cannot rest on a slab's side or
		// on another partial block.
		return world.func_180495_p(down).func_224755_d(world, down, Direction.UP);
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{
		// Once the support below is gone, any neighbour update removes the pile without drops.
		return !state.func_196955_c(world, currentPos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
	}
}
