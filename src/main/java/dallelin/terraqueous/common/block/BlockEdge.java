/*
 * Provides a waterloggable, stone-like ledge block that joins with neighbouring ledges into inner
 * and outer corners, much as stairs do. Each ledge is a 4-unit-thick top slab with 4-unit walls
 * running down beneath its open edge. makeShapes builds twelve collision shapes once: four
 * straight, four inner and four outer. INDICES then maps every SHAPE-and-FACING combination onto
 * one of them. getShapeProperty decides SHAPE from the horizontal neighbours, both when the block
 * is placed and when a horizontal neighbour changes. Rotation turns only FACING, while mirroring
 * also swaps left and right corner variants where the axis calls for it.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.StairsShape;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.ToolType;

public class BlockEdge extends Block implements IWaterLoggable
{
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<StairsShape> SHAPE = BlockStateProperties.field_208146_au;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	/**
	 * Built once at class load and shared by every instance and state.
	 */
	protected static final VoxelShape[] SHAPES = makeShapes();

	/**
	 * Twenty entries, four for each StairsShape constant in declaration order, so reordering that
	 * enum would break the lookup. Each left variant uses the right variant's shapes shifted by
	 * one facing step. For example, index 4 (first inner variant, facing value 0) maps to
	 * shapes[7], while index 8 maps to shapes[4].
	 */
	private static final int[] INDICES = new int[] { 0, 1, 2, 3, 7, 4, 5, 6, 4, 5, 6, 7, 11, 8, 9, 10, 8, 9, 10, 11 };

	private static VoxelShape[] makeShapes()
	{
		// Coordinates are in sixteenths of a block. The top pieces are 8×4×8 quarters of a
		// 4-unit-thick slab at heights 12–16.
		final VoxelShape TOP_NW_CORNER = Block.func_208617_a(00, 12, 00, 8, 16, 8);
		final VoxelShape TOP_NE_CORNER = Block.func_208617_a(8, 12, 00, 16, 16, 8);
		final VoxelShape TOP_SW_CORNER = Block.func_208617_a(00, 12, 8, 8, 16, 16);
		final VoxelShape TOP_SE_CORNER = Block.func_208617_a(8, 12, 8, 16, 16, 16);

		// Corner posts are 4×4 in footprint and run from 0 to 12, meeting the underside of the top
		// slab.
		final VoxelShape BOTTOM_NW_CORNER = Block.func_208617_a(00, 00, 00, 04, 12, 04);
		final VoxelShape BOTTOM_NE_CORNER = Block.func_208617_a(12, 00, 00, 16, 12, 04);
		final VoxelShape BOTTOM_SW_CORNER = Block.func_208617_a(00, 00, 12, 04, 12, 16);
		final VoxelShape BOTTOM_SE_CORNER = Block.func_208617_a(12, 00, 12, 16, 12, 16);

		// Side walls fill the 8 units between two corner posts along one outer edge.
		final VoxelShape BOTTOM_N_SIDE = Block.func_208617_a(04, 00, 00, 12, 12, 04);
		final VoxelShape BOTTOM_W_SIDE = Block.func_208617_a(00, 00, 04, 04, 12, 12);
		final VoxelShape BOTTOM_S_SIDE = Block.func_208617_a(04, 00, 12, 12, 12, 16);
		final VoxelShape BOTTOM_E_SIDE = Block.func_208617_a(12, 00, 04, 16, 12, 12);

		final VoxelShape[] shapes = new VoxelShape[12];
		// Entries 0–3 are straight ledges: half of the top slab plus a full wall under its outer
		// edge (the south edge for entry 0).
		shapes[0] = VoxelShapes.func_216384_a(TOP_SE_CORNER, TOP_SW_CORNER, BOTTOM_SE_CORNER, BOTTOM_S_SIDE, BOTTOM_SW_CORNER);
		shapes[1] = VoxelShapes.func_216384_a(TOP_SW_CORNER, TOP_NW_CORNER, BOTTOM_SW_CORNER, BOTTOM_W_SIDE, BOTTOM_NW_CORNER);
		shapes[2] = VoxelShapes.func_216384_a(TOP_NW_CORNER, TOP_NE_CORNER, BOTTOM_NW_CORNER, BOTTOM_N_SIDE, BOTTOM_NE_CORNER);
		shapes[3] = VoxelShapes.func_216384_a(TOP_NE_CORNER, TOP_SE_CORNER, BOTTOM_NE_CORNER, BOTTOM_E_SIDE, BOTTOM_SE_CORNER);
		// Entries 4–7 extend each straight ledge by a third top quarter and a second wall, forming
		// an L that covers three quarters of the top.
		shapes[4] = VoxelShapes.func_216384_a(shapes[0], TOP_NW_CORNER, BOTTOM_W_SIDE, BOTTOM_NW_CORNER);
		shapes[5] = VoxelShapes.func_216384_a(shapes[1], TOP_NE_CORNER, BOTTOM_N_SIDE, BOTTOM_NE_CORNER);
		shapes[6] = VoxelShapes.func_216384_a(shapes[2], TOP_SE_CORNER, BOTTOM_E_SIDE, BOTTOM_SE_CORNER);
		shapes[7] = VoxelShapes.func_216384_a(shapes[3], TOP_SW_CORNER, BOTTOM_S_SIDE, BOTTOM_SW_CORNER);
		// Entries 8–11 are a single top quarter over one corner post.
		shapes[8] = VoxelShapes.func_197872_a(TOP_SW_CORNER, BOTTOM_SW_CORNER);
		shapes[9] = VoxelShapes.func_197872_a(TOP_NW_CORNER, BOTTOM_NW_CORNER);
		shapes[10] = VoxelShapes.func_197872_a(TOP_NE_CORNER, BOTTOM_NE_CORNER);
		shapes[11] = VoxelShapes.func_197872_a(TOP_SE_CORNER, BOTTOM_SE_CORNER);
		return shapes;
	}

	public BlockEdge(MaterialColor color)
	{
		// Supplies fixed properties for a stone ledge tinted by the given map colour: strength
		// 1.8F, mined with a pickaxe at harvest level 1.
		this(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, color).func_200943_b(1.8F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(1));
	}

	public BlockEdge(AbstractBlock.Properties properties)
	{
		super(properties);
		// Starts as a straight, dry ledge facing north.
		func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(SHAPE, StairsShape.STRAIGHT).func_206870_a(WATERLOGGED, Boolean.valueOf(false)));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(FACING, SHAPE, WATERLOGGED);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		return SHAPES[INDICES[getIndex(state)]];
	}

	private int getIndex(BlockState state)
	{
		// Gives 0–19: the SHAPE ordinal times four, plus the facing's func_176736_b value. For
		// example, ordinal 3 with facing value 2 gives 14.
		return state.func_177229_b(SHAPE).ordinal() * 4 + state.func_177229_b(FACING).func_176736_b();
	}

	@Override
	public FluidState func_204507_t(BlockState state)
	{
		// A waterlogged ledge reports non-falling still water, so water renders and behaves inside
		// it.
		return (Boolean) state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		BlockPos pos = context.func_195995_a();
		FluidState fluidState = context.func_195991_k().func_204610_c(pos);
		// Waterlogged only when the fluid already at the position is exactly that water. FACING is
		// set first because getShapeProperty reads it from the state it is given.
		BlockState state1 = this.func_176223_P().func_206870_a(FACING, context.func_195992_f()).func_206870_a(WATERLOGGED, fluidState.func_206886_c() == Fluids.field_204546_a);
		return state1.func_206870_a(SHAPE, getShapeProperty(state1, context.func_195991_k(), pos));
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{
		// Keeps water inside a waterlogged ledge updating after neighbour changes.
		if ((Boolean) state.func_177229_b(WATERLOGGED)) world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
		// Only horizontal neighbours can change the corner shape. Changes above or below go to the
		// superclass unchanged.
		return facing.func_176740_k().func_176722_c() ? state.func_206870_a(SHAPE, getShapeProperty(state, world, currentPos)) : super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
	}

	private static StairsShape getShapeProperty(BlockState state, IBlockReader world, BlockPos pos)
	{
		// The neighbour in front is checked first, so an outer corner wins when both front and
		// back qualify.
		Direction direction = (Direction) state.func_177229_b(FACING);
		BlockState offset = world.func_180495_p(pos.func_177972_a(direction));
		if (isEdgeBlock(offset))
		{
			Direction facingOffset = (Direction) offset.func_177229_b(FACING);
			// A corner forms only when the neighbouring ledge faces along the other horizontal
			// axis. isDifferentEdge also checks that the side it points away from does not hold a
			// ledge continuing this one's run with the same facing.
			if (facingOffset.func_176740_k() != ((Direction) state.func_177229_b(FACING)).func_176740_k() && isDifferentEdge(state, world, pos, facingOffset.func_176734_d()))
			{
				return (facingOffset == direction.func_176735_f()) ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
			}
		}

		// Failing an outer corner, a perpendicular ledge behind produces an inner corner.
		BlockState oppSide = world.func_180495_p(pos.func_177972_a(direction.func_176734_d()));
		if (isEdgeBlock(oppSide))
		{
			Direction facingOppSide = (Direction) oppSide.func_177229_b(FACING);
			if (facingOppSide.func_176740_k() != ((Direction) state.func_177229_b(FACING)).func_176740_k() && isDifferentEdge(state, world, pos, facingOppSide))
			{
				return (facingOppSide == direction.func_176735_f()) ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
			}
		}

		// Any case not matched above, including one with no ledge neighbours, stays straight.
		return StairsShape.STRAIGHT;
	}

	private static boolean isDifferentEdge(BlockState state, IBlockReader world, BlockPos pos, Direction side)
	{
		// True when that side holds no ledge, or holds a ledge facing another way.
		BlockState offsetState = world.func_180495_p(pos.func_177972_a(side));
		return !isEdgeBlock(offsetState) || offsetState.func_177229_b(FACING) != state.func_177229_b(FACING);
	}

	public static boolean isEdgeBlock(BlockState state)
	{
		// An instanceof test, so any subclass also counts as a ledge when corners are decided.
		return state.func_177230_c() instanceof BlockEdge;
	}

	public BlockState func_185499_a(BlockState state, Rotation rotation)
	{
		// Only FACING turns. The SHAPE value stays valid because left and right are relative to
		// the facing.
		return state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror)
	{
		Direction direction = (Direction) state.func_177229_b(FACING);
		StairsShape stairsShape = (StairsShape) state.func_177229_b(SHAPE);

		switch (mirror)
		{
			case LEFT_RIGHT:
				// Mirroring across this plane only affects Z-facing ledges. They turn 180 degrees
				// and swap left and right for both inner and outer corners.
				if (direction.func_176740_k() == Direction.Axis.Z) switch (stairsShape)
				{
					case INNER_LEFT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.INNER_RIGHT);
					case INNER_RIGHT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.INNER_LEFT);
					case OUTER_LEFT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.OUTER_RIGHT);
					case OUTER_RIGHT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.OUTER_LEFT);
					default:
						return state.func_185907_a(Rotation.CLOCKWISE_180);
				}
			// X-facing ledges drop through to the superclass mirror.
			break;
			case FRONT_BACK:
				// Z-facing ledges drop through to the superclass mirror. X-facing ones turn 180
				// degrees, keeping inner sides but swapping outer sides.
				if (direction.func_176740_k() == Direction.Axis.X) switch (stairsShape)
				{
					case INNER_LEFT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.INNER_LEFT);
					case INNER_RIGHT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.INNER_RIGHT);
					case OUTER_LEFT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.OUTER_RIGHT);
					case OUTER_RIGHT:
						return state.func_185907_a(Rotation.CLOCKWISE_180).func_206870_a(SHAPE, StairsShape.OUTER_LEFT);
					case STRAIGHT:
						return state.func_185907_a(Rotation.CLOCKWISE_180);
				}
			break;
			case NONE:
		}

		// Also handles NONE and every axis case not returned above.
		return super.func_185471_a(state, mirror);
	}
}
