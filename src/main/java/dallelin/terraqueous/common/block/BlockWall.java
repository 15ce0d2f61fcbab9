/*
 * Defines a wall block whose center post and four side extensions change with the blocks around
 * it, and whose shapes are sized by constructor arguments. The constructor builds two immutable
 * maps from every block state to a shape: one from the given dimensions, and one with heights
 * raised by half for collisions. The shape overrides only look states up in these maps. Placement
 * and neighbor updates all end in getConnectedState: placement tests all four sides, a horizontal
 * update retests only the changed side, and an update from above keeps every side and rechecks
 * only the block above.
 */
package dallelin.terraqueous.common.block;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.PaneBlock;
import net.minecraft.block.WallHeight;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public abstract class BlockWall extends Block implements IWaterLoggable
{
	/**
	 * Three values, taken from PostHeight. In makeShapes only NORMAL gets the low post. TALL and
	 * EXT both get the tall post, so states that differ only between those two share a shape.
	 */
	public static final EnumProperty<BlockWall.PostHeight> POST_HEIGHT = EnumProperty.func_177709_a("post", BlockWall.PostHeight.class);
	public static final EnumProperty<WallHeight> WALL_HEIGHT_EAST = BlockStateProperties.field_235908_S_;
	public static final EnumProperty<WallHeight> WALL_HEIGHT_NORTH = BlockStateProperties.field_235909_T_;
	public static final EnumProperty<WallHeight> WALL_HEIGHT_SOUTH = BlockStateProperties.field_235910_U_;
	public static final EnumProperty<WallHeight> WALL_HEIGHT_WEST = BlockStateProperties.field_235911_V_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	/**
	 * Keyed by every state of this block, including both waterlogged values, so lookups for a real
	 * state of this block find an entry.
	 */
	private final Map<BlockState, VoxelShape> stateToShapeMap;
	private final Map<BlockState, VoxelShape> stateToCollisionShapeMap;
	/**
	 * A two-unit-wide column from 7 to 9 on X and Z that spans the full block height.
	 * getConnectedState uses it only as a probe against the bottom of the block above.
	 */
	private static final VoxelShape CENTER_POLE_SHAPE = Block.func_208617_a(7.0, 0.0, 7.0, 9.0, 16.0, 9.0);

	public BlockWall(AbstractBlock.Properties builder, float postWidth, float postHeightLow, float postHeightTall, float extensionWidth, float extMinY, float extMaxYLow, float extMaxYTall)
	{
		super(builder);
		// The default state must be set before makeShapes runs, because makeShapes builds its keys
		// from the default state. It starts with a NORMAL post, no extensions and no water.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(POST_HEIGHT, PostHeight.NORMAL).func_206870_a(WALL_HEIGHT_NORTH, WallHeight.NONE).func_206870_a(WALL_HEIGHT_EAST, WallHeight.NONE).func_206870_a(WALL_HEIGHT_SOUTH, WallHeight.NONE).func_206870_a(WALL_HEIGHT_WEST, WallHeight.NONE).func_206870_a(WATERLOGGED, false));
		this.stateToShapeMap = this.makeShapes(postWidth, postHeightLow, postHeightTall, extensionWidth, extMinY, extMaxYLow, extMaxYTall);
		// Collision shapes use 1.5 times the taller of post and extension height
		float heightLow = Math.max(postHeightLow, extMaxYLow) * 1.5F;
		// Example: postHeightTall 16 and extMaxYTall 14 give max 16, and 16 × 1.5 = 24, so the
		// collision box reaches 8 units above the top of the block.
		float heightTall = Math.max(postHeightTall, extMaxYTall) * 1.5F;
		// The same raised height is passed for both the post and the extension tops, so in
		// collision shapes the post and the extensions are equally tall.
		this.stateToCollisionShapeMap = this.makeShapes(postWidth, heightLow, heightTall, extensionWidth, extMinY, heightLow, heightTall);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// Every property registered here must also be looped over in makeShapes. A property
		// missing there would leave states without a map entry, and the shape lookups would return
		// null for them.
		builder.func_206894_a(POST_HEIGHT, WALL_HEIGHT_NORTH, WALL_HEIGHT_EAST, WALL_HEIGHT_WEST, WALL_HEIGHT_SOUTH, WATERLOGGED);
	}

	protected Map<BlockState, VoxelShape> makeShapes(float postWidth, float postHeightLow, float postHeightTall, float extWidth, float extMinY, float extMaxYLow, float extMaxYTall)
	{
		// Coordinates are in sixteenths of a block, centered on 8, and the widths are half-widths.
		// For example, postWidth 4 gives a post from 4 to 12, and extWidth 3 gives extensions from
		// 5 to 11.
		final float postMinXZ = 8.0f - postWidth;
		final float postMaxXZ = 8.0f + postWidth;
		final float extMinXZ = 8.0f - extWidth;
		final float extMaxXZ = 8.0f + extWidth;
		final VoxelShape shapePostLow = Block.func_208617_a((double)postMinXZ, 0, (double)postMinXZ, (double)postMaxXZ, (double)postHeightLow, (double)postMaxXZ);
		final VoxelShape shapePostTall = Block.func_208617_a((double)postMinXZ, 0, (double)postMinXZ, (double)postMaxXZ, (double)postHeightTall, (double)postMaxXZ);
		// Each side box reaches from the block edge on its side across to the far edge of the
		// center strip. North runs from z 0, south to z 16, west from x 0 and east to x 16, so
		// every extension overlaps the post area.
		final VoxelShape shapeNorthLow = Block.func_208617_a((double)extMinXZ, (double)extMinY, 0, (double)extMaxXZ, (double)extMaxYLow, (double)extMaxXZ);
		final VoxelShape shapeSouthLow = Block.func_208617_a((double)extMinXZ, (double)extMinY, (double)extMinXZ, (double)extMaxXZ, (double)extMaxYLow, 16);
		final VoxelShape shapeWestLow = Block.func_208617_a(0, (double)extMinY, (double)extMinXZ, (double)extMaxXZ, (double)extMaxYLow, (double)extMaxXZ);
		final VoxelShape shapeEastLow = Block.func_208617_a((double)extMinXZ, (double)extMinY, (double)extMinXZ, 16, (double)extMaxYLow, (double)extMaxXZ);
		final VoxelShape shapeNorthTall = Block.func_208617_a((double)extMinXZ, (double)extMinY, 0, (double)extMaxXZ, (double)extMaxYTall, (double)extMaxXZ);
		final VoxelShape shapeSouthTall = Block.func_208617_a((double)extMinXZ, (double)extMinY, (double)extMinXZ, (double)extMaxXZ, (double)extMaxYTall, 16);
		final VoxelShape shapeWestTall = Block.func_208617_a(0, (double)extMinY, (double)extMinXZ, (double)extMaxXZ, (double)extMaxYTall, (double)extMaxXZ);
		final VoxelShape shapeEastTall = Block.func_208617_a((double)extMinXZ, (double)extMinY, (double)extMinXZ, 16, (double)extMaxYTall, (double)extMaxXZ);
		final ImmutableMap.Builder<BlockState, VoxelShape> builder = ImmutableMap.<BlockState, VoxelShape> builder();

		// Loops over every combination of post height and the four side heights. Each combination
		// is paired with both waterlogged values, so the finished map covers the whole state
		// space.
		for (PostHeight postHeight : POST_HEIGHT.func_177700_c())
		{
			for (WallHeight eastHeight : WALL_HEIGHT_EAST.func_177700_c())
			{
				for (WallHeight northHeight : WALL_HEIGHT_NORTH.func_177700_c())
				{
					for (WallHeight westHeight : WALL_HEIGHT_WEST.func_177700_c())
					{
						for (WallHeight southHeight : WALL_HEIGHT_SOUTH.func_177700_c())
						{
							VoxelShape baseShape = VoxelShapes.func_197880_a();
							// Example: post TALL, east LOW and the other sides NONE give the tall
							// post combined with the low east box and nothing else.
							baseShape = VoxelShapes.func_197872_a(baseShape, postHeight == PostHeight.NORMAL ? shapePostLow : shapePostTall);
							baseShape = getHeightAlteredShape(baseShape, eastHeight, shapeEastLow, shapeEastTall);
							baseShape = getHeightAlteredShape(baseShape, westHeight, shapeWestLow, shapeWestTall);
							baseShape = getHeightAlteredShape(baseShape, northHeight, shapeNorthLow, shapeNorthTall);
							baseShape = getHeightAlteredShape(baseShape, southHeight, shapeSouthLow, shapeSouthTall);
							// The state is built from the default state, which is why the
							// constructor must set the default state before calling this method.
							BlockState state = this.func_176223_P().func_206870_a(POST_HEIGHT, postHeight).func_206870_a(WALL_HEIGHT_EAST, eastHeight).func_206870_a(WALL_HEIGHT_WEST, westHeight).func_206870_a(WALL_HEIGHT_NORTH, northHeight).func_206870_a(WALL_HEIGHT_SOUTH, southHeight);
							// Both waterlogged variants get the same shape, so water never changes
							// the shape.
							builder.put(state.func_206870_a(WATERLOGGED, false), baseShape);
							builder.put(state.func_206870_a(WATERLOGGED, true), baseShape);
						}
					}
				}
			}
		}

		return builder.build();
	}

	private static VoxelShape getHeightAlteredShape(VoxelShape baseShape, WallHeight height, VoxelShape lowShape, VoxelShape tallShape)
	{
		// TALL adds the tall box and LOW adds the low box. Any other height, such as NONE, returns
		// baseShape unchanged.
		return height == WallHeight.TALL ? VoxelShapes.func_197872_a(baseShape, tallShape) : (height == WallHeight.LOW ? VoxelShapes.func_197872_a(baseShape, lowShape) : baseShape);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
	{
		// Takes no account of the world, the position or the context. The result depends only on
		// the state, through the map built in the constructor.
		return this.stateToShapeMap.get(state);
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
	{
		// Same lookup, but in the collision map, whose heights are raised by half.
		return this.stateToCollisionShapeMap.get(state);
	}

	@Override
	public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType type)
	{
		// Returns false for every PathType, whatever the state or position.
		return false;
	}

	/**
	 * direction is the face of the neighbor that points back at this wall. Because && binds
	 * tighter than ||, a solid side counts only for blocks that func_220073_a does not exclude.
	 * The tag, pane and gate tests apply whatever the side's solidity.
	 */
	protected boolean shouldConnect(BlockState state, boolean isSideSolid, Direction direction)
	{
		Block block = state.func_177230_c();
		boolean isFenceGate = block instanceof FenceGateBlock && FenceGateBlock.func_220253_a(state, direction);
		// A fence gate connects only when FenceGateBlock.func_220253_a accepts it for that
		// direction. Any other block is judged by the tag, the pane test, or the solid side.
		return state.func_235714_a_(BlockTags.field_219757_z) || !func_220073_a(block) && isSideSolid || block instanceof PaneBlock || isFenceGate;
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		IWorldReader world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		FluidState fluidState = context.func_195991_k().func_204610_c(context.func_195995_a());
		BlockPos nPos = pos.func_177978_c();
		BlockPos ePos = pos.func_177974_f();
		BlockPos sPos = pos.func_177968_d();
		BlockPos wPos = pos.func_177976_e();
		BlockPos uPos = pos.func_177984_a();
		BlockState nState = world.func_180495_p(nPos);
		BlockState eState = world.func_180495_p(ePos);
		BlockState sState = world.func_180495_p(sPos);
		BlockState wState = world.func_180495_p(wPos);
		BlockState uState = world.func_180495_p(uPos);
		// Each neighbor is tested on its face toward this wall: the north neighbor on its south
		// face, the east neighbor on its west face, and so on.
		boolean nConnect = this.shouldConnect(nState, nState.func_224755_d(world, nPos, Direction.SOUTH), Direction.SOUTH);
		boolean eConnect = this.shouldConnect(eState, eState.func_224755_d(world, ePos, Direction.WEST), Direction.WEST);
		boolean sConnect = this.shouldConnect(sState, sState.func_224755_d(world, sPos, Direction.NORTH), Direction.NORTH);
		boolean wConnect = this.shouldConnect(wState, wState.func_224755_d(world, wPos, Direction.EAST), Direction.EAST);
		// The block is waterlogged at placement only when the fluid at the spot is
		// Fluids.field_204546_a. That is the same fluid the update method schedules and the
		// fluid-state override returns.
		BlockState myState = this.func_176223_P().func_206870_a(WATERLOGGED, Boolean.valueOf(fluidState.func_206886_c() == Fluids.field_204546_a));
		return this.getConnectedState(world, myState, uPos, uState, nConnect, eConnect, sConnect, wConnect);
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{
		// A waterlogged wall schedules a tick for its fluid at this position on every update,
		// using that fluid's own delay, before any change of state.
		if (state.func_177229_b(WATERLOGGED))
		{
			world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
		}

		// Changes below go to the superclass. Changes above recompute with the current sides kept.
		// Horizontal changes recompute with only that side retested.
		if (facing == Direction.DOWN)
		{
			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}
		else
		{
			return facing == Direction.UP ? this.func_235625_a_(world, state, facingPos, facingState) : this.func_235627_a_(world, currentPos, state, facingPos, facingState, facing);
		}
	}

	private static boolean hasHeightForProperty(BlockState state, Property<WallHeight> heightProperty)
	{
		return state.func_177229_b(heightProperty) != WallHeight.NONE;
	}

	/**
	 * Any side whose height is not NONE counts as connected. Only the block above is new, so this
	 * can turn side heights between LOW and TALL and change the post, but it never adds or removes
	 * a side.
	 */
	private BlockState func_235625_a_(IWorldReader world, BlockState myState, BlockPos uPos, BlockState uState)
	{
		boolean nConnect = hasHeightForProperty(myState, WALL_HEIGHT_NORTH);
		boolean eConnect = hasHeightForProperty(myState, WALL_HEIGHT_EAST);
		boolean sConnect = hasHeightForProperty(myState, WALL_HEIGHT_SOUTH);
		boolean wConnect = hasHeightForProperty(myState, WALL_HEIGHT_WEST);
		return this.getConnectedState(world, myState, uPos, uState, nConnect, eConnect, sConnect, wConnect);
	}

	private BlockState func_235627_a_(IWorldReader world, BlockPos pos, BlockState myState, BlockPos facingPos, BlockState facingState, Direction face)
	{
		// face points toward the changed neighbor, and direction is its opposite, the neighbor's
		// face toward this wall. Only the side equal to face is retested, and the other three keep
		// their current connections.
		Direction direction = face.func_176734_d();
		boolean nConnect = face == Direction.NORTH ? this.shouldConnect(facingState, facingState.func_224755_d(world, facingPos, direction), direction) : hasHeightForProperty(myState, WALL_HEIGHT_NORTH);
		boolean eConnect = face == Direction.EAST ? this.shouldConnect(facingState, facingState.func_224755_d(world, facingPos, direction), direction) : hasHeightForProperty(myState, WALL_HEIGHT_EAST);
		boolean sConnect = face == Direction.SOUTH ? this.shouldConnect(facingState, facingState.func_224755_d(world, facingPos, direction), direction) : hasHeightForProperty(myState, WALL_HEIGHT_SOUTH);
		boolean wConnect = face == Direction.WEST ? this.shouldConnect(facingState, facingState.func_224755_d(world, facingPos, direction), direction) : hasHeightForProperty(myState, WALL_HEIGHT_WEST);
		// The update is not about the block above, so it is read fresh from the world at this
		// position.
		BlockPos uPos = pos.func_177984_a();
		BlockState uState = world.func_180495_p(uPos);
		return this.getConnectedState(world, myState, uPos, uState, nConnect, eConnect, sConnect, wConnect);
	}

	/**
	 * Each connected side starts LOW. A side becomes TALL only when the block above is this same
	 * block instance, not merely another wall, and that block above is connected on the same side.
	 * Example: north and east connected here, only north connected above, gives north TALL, east
	 * LOW and post TALL.
	 */
	private BlockState getConnectedState(IWorldReader world, BlockState myState, BlockPos uPos, BlockState uState, boolean nConnect, boolean eConnect, boolean sConnect, boolean wConnect)
	{
		WallHeight nHeight = nConnect ? WallHeight.LOW : WallHeight.NONE;
		WallHeight eHeight = eConnect ? WallHeight.LOW : WallHeight.NONE;
		WallHeight sHeight = sConnect ? WallHeight.LOW : WallHeight.NONE;
		WallHeight wHeight = wConnect ? WallHeight.LOW : WallHeight.NONE;
		PostHeight pHeight;

		if (uState.func_177230_c() == this)
		{
			nHeight = nConnect && uState.func_177229_b(WALL_HEIGHT_NORTH) != WallHeight.NONE ? WallHeight.TALL : nHeight;
			eHeight = eConnect && uState.func_177229_b(WALL_HEIGHT_EAST) != WallHeight.NONE ? WallHeight.TALL : eHeight;
			sHeight = sConnect && uState.func_177229_b(WALL_HEIGHT_SOUTH) != WallHeight.NONE ? WallHeight.TALL : sHeight;
			wHeight = wConnect && uState.func_177229_b(WALL_HEIGHT_WEST) != WallHeight.NONE ? WallHeight.TALL : wHeight;
			pHeight = PostHeight.TALL;
		}
		else
		{
			VoxelShape uShape = uState.func_196952_d(world, uPos).func_212434_a(Direction.DOWN);
			// With any other block above, sides stay LOW. The post is NORMAL only when the block
			// above lacks the field_232877_ar_ tag and the test of CENTER_POLE_SHAPE against that
			// block's bottom-face shape holds. Otherwise the post is EXT.
			pHeight = !uState.func_177230_c().func_203417_a(BlockTags.field_232877_ar_) && VoxelShapes.func_197879_c(CENTER_POLE_SHAPE, uShape, IBooleanFunction.field_223234_e_) ? PostHeight.NORMAL : PostHeight.EXT;
		}

		return myState.func_206870_a(POST_HEIGHT, pHeight).func_206870_a(WALL_HEIGHT_NORTH, nHeight).func_206870_a(WALL_HEIGHT_EAST, eHeight).func_206870_a(WALL_HEIGHT_SOUTH, sHeight).func_206870_a(WALL_HEIGHT_WEST, wHeight);
	}

	@Override
	public FluidState func_204507_t(BlockState state)
	{
		// A waterlogged state reports Fluids.field_204546_a's state. Otherwise the superclass
		// decides.
		return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false): super.func_204507_t(state);
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos)
	{
		// Returns true only when the state is not waterlogged.
		return !state.func_177229_b(WATERLOGGED);
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation)
	{
		// Each side value is read from the original state, not from the partly rebuilt chain, so
		// the swaps cannot overwrite each other. Post height and water are kept. Example: under
		// CLOCKWISE_90, an east-only LOW wall becomes south-only LOW.
		switch (rotation)
		{
			case CLOCKWISE_180:
				return state.func_206870_a(WALL_HEIGHT_NORTH, state.func_177229_b(WALL_HEIGHT_SOUTH)).func_206870_a(WALL_HEIGHT_EAST, state.func_177229_b(WALL_HEIGHT_WEST)).func_206870_a(WALL_HEIGHT_SOUTH, state.func_177229_b(WALL_HEIGHT_NORTH)).func_206870_a(WALL_HEIGHT_WEST, state.func_177229_b(WALL_HEIGHT_EAST));
			case COUNTERCLOCKWISE_90:
				return state.func_206870_a(WALL_HEIGHT_NORTH, state.func_177229_b(WALL_HEIGHT_EAST)).func_206870_a(WALL_HEIGHT_EAST, state.func_177229_b(WALL_HEIGHT_SOUTH)).func_206870_a(WALL_HEIGHT_SOUTH, state.func_177229_b(WALL_HEIGHT_WEST)).func_206870_a(WALL_HEIGHT_WEST, state.func_177229_b(WALL_HEIGHT_NORTH));
			case CLOCKWISE_90:
				return state.func_206870_a(WALL_HEIGHT_NORTH, state.func_177229_b(WALL_HEIGHT_WEST)).func_206870_a(WALL_HEIGHT_EAST, state.func_177229_b(WALL_HEIGHT_NORTH)).func_206870_a(WALL_HEIGHT_SOUTH, state.func_177229_b(WALL_HEIGHT_EAST)).func_206870_a(WALL_HEIGHT_WEST, state.func_177229_b(WALL_HEIGHT_SOUTH));
			default:
				return state;
		}
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror)
	{
		// LEFT_RIGHT swaps north and south, and FRONT_BACK swaps east and west. Any other mirror
		// value goes to the superclass.
		switch (mirror)
		{
			case LEFT_RIGHT:
				return state.func_206870_a(WALL_HEIGHT_NORTH, state.func_177229_b(WALL_HEIGHT_SOUTH)).func_206870_a(WALL_HEIGHT_SOUTH, state.func_177229_b(WALL_HEIGHT_NORTH));
			case FRONT_BACK:
				return state.func_206870_a(WALL_HEIGHT_EAST, state.func_177229_b(WALL_HEIGHT_WEST)).func_206870_a(WALL_HEIGHT_WEST, state.func_177229_b(WALL_HEIGHT_EAST));
			default:
				return super.func_185471_a(state, mirror);
		}
	}

	/**
	 * The string names are the values stored for the "post" property. toString returns the same
	 * name.
	 */
	public static enum PostHeight implements IStringSerializable
	{
		NORMAL("normal"),
		TALL("tall"),
		EXT("ext");

		private final String name;

		PostHeight (String name)
		{
			this.name = name;
		}

		@Override
		public String func_176610_l()
		{
			return this.name;
		}

		@Override
		public String toString()
		{
			return this.name;
		}
	}
}
