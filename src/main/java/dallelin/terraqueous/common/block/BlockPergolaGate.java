/*
 * Takes its facing from the placer and stamps the gate tile's last-used time on placement and on
 * each toggle. A right-click is refused with FAIL when isOvergrown holds; otherwise the server
 * flips OPEN and syncs the tile, and both sides return SUCCESS. isOvergrown needs four things
 * together: the config switch, a gate tile, at least OVERGROW_TIME passed since the last use, and
 * a vine on any side but below. The outline shape always has the two posts and the top bar, and
 * adds the doors only while the gate is shut. The collision shape drops everything but the posts
 * once the gate is open.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.VineBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaGate;

/**
 * Two doors between posts, standing across FACING. A gate left unused for OVERGROW_TIME with a vine
 * beside or above it is overgrown (when the config allows) and will not move until the vine is
 * gone.
 */
public class BlockPergolaGate extends BlockPergola
{
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final BooleanProperty OPEN = BlockStateProperties.field_208193_t;

	/**
	 * Wall-clock milliseconds, as the tile keeps them: twenty minutes, one day and night.
	 */
	public static final long OVERGROW_TIME = 1200000L;

	/**
	 * Each pair of shapes is one layout per axis: the _X shapes span x with posts at 0-2 and
	 * 14-16, and the _Z shapes are the same turned to span z.
	 */
	protected static final VoxelShape POSTS_X = VoxelShapes.func_197872_a(func_208617_a(0D, 0D, 6D, 2D, 16D, 10D), func_208617_a(14D, 0D, 6D, 16D, 16D, 10D));
	protected static final VoxelShape POSTS_Z = VoxelShapes.func_197872_a(func_208617_a(6D, 0D, 0D, 10D, 16D, 2D), func_208617_a(6D, 0D, 14D, 10D, 16D, 16D));
	/**
	 * The top bar fills y 13 to 16 between the posts, above the 13-pixel-tall doors.
	 */
	protected static final VoxelShape TOP_X = func_208617_a(0D, 13D, 6D, 16D, 16D, 10D);
	protected static final VoxelShape TOP_Z = func_208617_a(6D, 13D, 0D, 10D, 16D, 16D);
	protected static final VoxelShape DOORS_X = func_208617_a(2D, 0D, 7D, 14D, 13D, 9D);
	protected static final VoxelShape DOORS_Z = func_208617_a(7D, 0D, 2D, 9D, 13D, 14D);

	public BlockPergolaGate()
	{
		super();
		// Placement overrides FACING, so NORTH here is only the default for states made without a
		// placer.
		this.func_180632_j(this.func_176223_P().func_206870_a(FACING, Direction.NORTH).func_206870_a(OPEN, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(new Property[] {FACING, OPEN});
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityPergolaGate();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// A facing along z means the gate spans x, so the _X shapes are chosen.
		boolean x = state.func_177229_b(FACING).func_176740_k() == Direction.Axis.Z;
		VoxelShape shape = VoxelShapes.func_197872_a(x ? POSTS_X : POSTS_Z, x ? TOP_X : TOP_Z);
		return state.func_177229_b(OPEN) ? shape : VoxelShapes.func_197872_a(shape, x ? DOORS_X : DOORS_Z);
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// An open gate lets walkers through between its posts.
		boolean x = state.func_177229_b(FACING).func_176740_k() == Direction.Axis.Z;
		// When open, the top bar is left out of the collision shape as well, though it stays in
		// the outline.
		return state.func_177229_b(OPEN) ? (x ? POSTS_X : POSTS_Z) : func_220053_a(state, world, pos, context);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// The gate takes the horizontal facing of the placer.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f());
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		super.func_180633_a(world, pos, state, placer, stack);

		// A new gate counts as just used, so it is not overgrown at once.
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityPergolaGate) ((TileEntityPergolaGate) tile).setLastUsed();
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		TileEntity tile = world.func_175625_s(pos);

		// This check runs on the client too, against the client's copy of the tile, so a blocked
		// gate gives FAIL on both sides.
		if (isOvergrown(world, pos)) return ActionResultType.FAIL;

		if (!world.field_72995_K)
		{
			// Only the server changes the block state; the client just returns SUCCESS.
			Function.setBlock(world, pos, state.func_206870_a(OPEN, !state.func_177229_b(OPEN)), true);

			if (tile instanceof TileEntityPergolaGate)
			{
				((TileEntityPergolaGate) tile).setLastUsed();
				// Syncing sends the new last-used time to clients, which their own isOvergrown
				// checks read.
				Function.syncTile(tile);
			}
		}

		return ActionResultType.SUCCESS;
	}

	public static boolean isOvergrown(IBlockReader world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);

		if (!Configuration.TWEAKS.vinesOvergrowGates.get() || !(tile instanceof TileEntityPergolaGate)) return false;
		// For example, a gate last used at time t is still free at t + 1,199,999 ms and can be
		// overgrown from t + 1,200,000 ms.
		if (System.currentTimeMillis() - ((TileEntityPergolaGate) tile).getLastUsed() < OVERGROW_TIME) return false;

		// Direction.values() has six sides; skipping DOWN leaves up and the four horizontal sides.
		for (Direction side : Direction.values())
			if (side != Direction.DOWN && world.func_180495_p(pos.func_177972_a(side)).func_177230_c() instanceof VineBlock) return true;

		return false;
	}
}
