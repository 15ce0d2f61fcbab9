package dallelin.terraqueous.common.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import dallelin.core.common.Function;

/**
 * A lattice panel along AXIS, in two halves: NORTH is the half toward north (axis z) or east (axis
 * x, the z model turned a quarter clockwise), SOUTH the other. A half is there when the wall joins
 * on that side: another wall on the same axis, a gate in line, or a solid face. Where the run ends
 * (a half missing) a POST stands. Each part is styled by the same part in the walls above and
 * below.
 */
public class BlockPergolaWall extends BlockPergola
{
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208199_z;
	public static final EnumProperty<EnumStyle> NORTH = EnumProperty.func_177709_a("north", EnumStyle.class);
	public static final EnumProperty<EnumStyle> SOUTH = EnumProperty.func_177709_a("south", EnumStyle.class);
	public static final EnumProperty<EnumStyle> POST = EnumProperty.func_177709_a("post", EnumStyle.class);

	protected static final VoxelShape POST_SHAPE = func_208617_a(5D, 0D, 5D, 11D, 16D, 11D);
	protected static final VoxelShape HALF_NORTH_Z = func_208617_a(7D, 0D, 0D, 9D, 16D, 8D);
	protected static final VoxelShape HALF_SOUTH_Z = func_208617_a(7D, 0D, 8D, 9D, 16D, 16D);
	protected static final VoxelShape HALF_NORTH_X = func_208617_a(8D, 0D, 7D, 16D, 16D, 9D);
	protected static final VoxelShape HALF_SOUTH_X = func_208617_a(0D, 0D, 7D, 8D, 16D, 9D);

	private static final Map<BlockState, VoxelShape> SHAPE_CACHE = new ConcurrentHashMap<>();

	public BlockPergolaWall()
	{
		super();
		this.func_180632_j(this.func_176223_P().func_206870_a(AXIS, Direction.Axis.Z).func_206870_a(NORTH, EnumStyle.NONE).func_206870_a(SOUTH, EnumStyle.NONE).func_206870_a(POST, EnumStyle.FULL));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(new Property[] {AXIS, NORTH, SOUTH, POST});
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		VoxelShape shape = SHAPE_CACHE.get(state);

		if (shape == null)
		{
			boolean z = state.func_177229_b(AXIS) == Direction.Axis.Z;
			shape = VoxelShapes.func_197880_a();
			if (state.func_177229_b(NORTH) != EnumStyle.NONE) shape = VoxelShapes.func_197872_a(shape, z ? HALF_NORTH_Z : HALF_NORTH_X);
			if (state.func_177229_b(SOUTH) != EnumStyle.NONE) shape = VoxelShapes.func_197872_a(shape, z ? HALF_SOUTH_Z : HALF_SOUTH_X);
			if (state.func_177229_b(POST) != EnumStyle.NONE) shape = VoxelShapes.func_197872_a(shape, POST_SHAPE);
			SHAPE_CACHE.put(state, shape);
		}

		return shape;
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// The panel runs across the placer's view.
		Direction.Axis axis = context.func_195992_f().func_176740_k() == Direction.Axis.Z ? Direction.Axis.X : Direction.Axis.Z;
		return getConnectedState(super.func_196258_a(context).func_206870_a(AXIS, axis), context.func_195991_k(), context.func_195995_a());
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
		BlockState newState = getConnectedState(state, world, pos);
		if (state != newState) Function.setBlock(world, pos, newState, true);
	}

	private static BlockState getConnectedState(BlockState state, IBlockReader world, BlockPos pos)
	{
		Direction.Axis axis = state.func_177229_b(AXIS);
		Direction north = northSide(axis);
		BlockPos up = pos.func_177984_a(), down = pos.func_177977_b();
		// Read from the state, not the world: on placement the wall is not there yet.
		boolean n = joins(world, pos, north), s = joins(world, pos, north.func_176734_d());

		// @formatter:off
		return state.func_206870_a(NORTH, EnumStyle.get(n, hasHalf(world, down, axis, north), hasHalf(world, up, axis, north)))
				.func_206870_a(SOUTH, EnumStyle.get(s, hasHalf(world, down, axis, north.func_176734_d()), hasHalf(world, up, axis, north.func_176734_d())))
				.func_206870_a(POST, EnumStyle.get(!n || !s, hasPost(world, down), hasPost(world, up)));
		// @formatter:on
	}

	private static Direction northSide(Direction.Axis axis)
	{
		return axis == Direction.Axis.Z ? Direction.NORTH : Direction.EAST;
	}

	/**
	 * True when a wall on the given axis stands at pos and joins on the given side.
	 */
	private static boolean hasHalf(IBlockReader world, BlockPos pos, Direction.Axis axis, Direction side)
	{
		BlockState state = world.func_180495_p(pos);
		return state.func_177230_c() instanceof BlockPergolaWall && state.func_177229_b(AXIS) == axis && joins(world, pos, side);
	}

	private static boolean hasPost(IBlockReader world, BlockPos pos)
	{
		BlockState state = world.func_180495_p(pos);
		if (!(state.func_177230_c() instanceof BlockPergolaWall)) return false;
		Direction north = northSide(state.func_177229_b(AXIS));
		return !joins(world, pos, north) || !joins(world, pos, north.func_176734_d());
	}

	private static boolean joins(IBlockReader world, BlockPos pos, Direction side)
	{
		BlockPos sidePos = pos.func_177972_a(side);
		BlockState sideState = world.func_180495_p(sidePos);

		if (sideState.func_177230_c() instanceof BlockPergolaWall) return sideState.func_177229_b(AXIS) == side.func_176740_k();
		// A gate stands across its facing, so it is in line when its facing crosses this side.
		if (sideState.func_177230_c() instanceof BlockPergolaGate) return sideState.func_177229_b(BlockPergolaGate.FACING).func_176740_k() != side.func_176740_k();
		return sideState.func_224755_d(world, sidePos, side.func_176734_d());
	}
}
