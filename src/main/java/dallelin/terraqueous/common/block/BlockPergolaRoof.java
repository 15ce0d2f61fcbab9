/*
 * Gives a pergola roof block its state and shape, both taken from what surrounds it. Placement and
 * neighbour changes both go through getConnectedState, which sets the four side flags from
 * adjacent roof blocks and the POST/PLATE flags from the block below. The outline shape is built
 * from those flags plus the tile entity's alt flag and is cached in a map shared by all instances.
 * Replacing a plain RGB16 tile with a roof tile keeps the saved data, and a same-level neighbour
 * update refreshes the tile's alt flag.
 */
package dallelin.terraqueous.common.block;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.BellBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.ChainBlock;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.LanternBlock;
import net.minecraft.block.WallBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaRoof;

public class BlockPergolaRoof extends BlockPergola
{
	public static final BooleanProperty NORTH = BooleanProperty.func_177716_a("north");
	public static final BooleanProperty SOUTH = BooleanProperty.func_177716_a("south");
	public static final BooleanProperty EAST = BooleanProperty.func_177716_a("east");
	public static final BooleanProperty WEST = BooleanProperty.func_177716_a("west");
	public static final BooleanProperty POST = BooleanProperty.func_177716_a("post");
	public static final BooleanProperty PLATE = BooleanProperty.func_177716_a("plate");

	/**
	 * The bars cover the full block footprint from just under half height to slightly above the
	 * top.
	 */
	protected static final VoxelShape TOP_BARS = func_208617_a(0D, 7.9D, 0D, 16D, 16.1D, 16D);
	protected static final VoxelShape BEAM_NS_DUAL = func_208617_a(1.9D, 0.9D, 0D, 14.1D, 9.1D, 16D);
	/**
	 * Reaches below the block's bottom (y -3.1) so the post visually meets a wall or fence
	 * underneath.
	 */
	protected static final VoxelShape POST_L = func_208617_a(4.9D, -3.1D, 4.9D, 11.1D, 9.1D, 11.1D);
	/**
	 * The attachment plate is the union of four stacked boxes centred on the block.
	 */
	protected static final VoxelShape ATCH_PLATE = VoxelShapes.func_216384_a(func_208617_a(6D, 0D, 6D, 10D, 7D, 10D),
			func_208617_a(4D, 7D, 4D, 12D, 8D, 12D),
			func_208617_a(5D, 1D, 5D, 11D, 2D, 11D),
			func_208617_a(5D, 8D, 5D, 11D, 10D, 11D));

	/**
	 * Keyed by the state's string form, with ":alt" appended for the alt variant, so each distinct
	 * combination is built only once.
	 */
	private static final Map<String, VoxelShape> SHAPE_CACHE = new ConcurrentHashMap<>();

	public BlockPergolaRoof()
	{
		super();
		// Every new roof starts with no connections, no post and no plate until getConnectedState
		// fills them in.
		this.func_180632_j(this.func_176223_P().func_206870_a(NORTH, false).func_206870_a(SOUTH, false).func_206870_a(EAST, false).func_206870_a(WEST, false).func_206870_a(POST, false).func_206870_a(PLATE, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		// The parent's properties are registered first, then these six are added alongside them.
		builder.func_206894_a(new Property[] {NORTH, SOUTH, EAST, WEST, POST, PLATE});
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityPergolaRoof();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// The alt flag lives in the tile entity, not the block state, so it has to be part of the
		// key or both variants would share one cached shape.
		String key = state.toString();
		boolean useAlt = false;
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof TileEntityPergolaRoof)
		{
			useAlt = ((TileEntityPergolaRoof) tile).useAlt();
			if (useAlt) key += ":alt";
		}

		if (SHAPE_CACHE.containsKey(key)) return SHAPE_CACHE.get(key);

		// @formatter:off
		boolean east = state.func_177229_b(EAST),
				west = state.func_177229_b(WEST),
				post = state.func_177229_b(POST),
				plate = state.func_177229_b(PLATE);
		// @formatter:on

		VoxelShape shape = TOP_BARS;

		// Example: with east=true, west=false and no alt, the shape is TOP_BARS plus the beam,
		// while a roof joined on both east and west and not alt keeps the bars alone.
		if (!east || !west || useAlt) shape = VoxelShapes.func_197872_a(shape, BEAM_NS_DUAL);

		if (post) shape = VoxelShapes.func_197872_a(shape, POST_L);

		if (plate) shape = VoxelShapes.func_197872_a(shape, ATCH_PLATE);

		SHAPE_CACHE.put(key, shape);
		return shape;
	}

	/**
	 * Returns the same SUPPORT_SHAPE whatever the state or position, independent of the outline
	 * built above.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public VoxelShape func_230335_e_(BlockState state, IBlockReader reader, BlockPos pos) { return SUPPORT_SHAPE; }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) { return getConnectedState(super.func_196258_a(context), context.func_195991_k(), context.func_195995_a()); }

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// The tile swap only runs when the replacing block is still a roof.
		if (newState.func_177230_c() instanceof BlockPergolaRoof)
		{
			TileEntity tile = world.func_175625_s(pos);

			// Swap a plain RGB16 tile for a roof tile, keeping its saved data
			if (!(tile instanceof TileEntityPergolaRoof) && tile instanceof TileEntityRGB16)
			{
				CompoundNBT nbt = new CompoundNBT();
				// The old tile's data must be captured before it is removed, since removal
				// discards it.
				tile.func_189515_b(nbt);

				world.func_175713_t(pos);
				tile = new TileEntityPergolaRoof();
				tile.func_230337_a_(state, nbt);

				world.func_175690_a(pos, tile);
			}
		}

		// The parent is called in every case, after any swap.
		super.func_196243_a(state, world, pos, newState, isMoving);
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
		BlockState newState = getConnectedState(state, world, pos);

		// A changed connection or support rewrites the block, which covers that update. When
		// nothing changed, only a same-height neighbour on the server triggers an alt refresh and
		// a sync to clients.
		if (state != newState) Function.setBlock(world, pos, newState, true);
		else if (pos.func_177956_o() == fromPos.func_177956_o() && world instanceof ServerWorld)
		{
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof TileEntityPergolaRoof)
			{
				((TileEntityPergolaRoof) tile).updateAlt();
				Function.syncTile(tile);
			}
		}
	}

	private BlockState getConnectedState(BlockState state, World world, BlockPos pos)
	{
		// Post and plate stay false whenever the check on the block below fails.
		boolean post = false, plate = false;
		// @formatter:off
		boolean north = world.func_180495_p(pos.func_177978_c()).func_177230_c() instanceof BlockPergolaRoof,
				south = world.func_180495_p(pos.func_177968_d()).func_177230_c() instanceof BlockPergolaRoof,
				east = world.func_180495_p(pos.func_177974_f()).func_177230_c() instanceof BlockPergolaRoof,
				west = world.func_180495_p(pos.func_177976_e()).func_177230_c() instanceof BlockPergolaRoof;
		// @formatter:on

		BlockPos downPos = pos.func_177977_b();
		BlockState downState = world.func_180495_p(downPos);
		Block downBlock = downState.func_177230_c();

		if (!downState.func_196958_f())
		{
			if (downBlock instanceof BlockPergolaWall)
			{
				EnumStyle style = downState.func_177229_b(BlockPergolaWall.POST);
				// A pergola wall below gives a post unless its post style is NONE or BOTTOM. Any
				// other wall or fence always gives one.
				post = style != EnumStyle.NONE && style != EnumStyle.BOTTOM;
			}
			else
				post = downBlock instanceof WallBlock || downBlock instanceof FenceBlock;

			// A post takes precedence, so a plate appears only for a lantern, bell or chain with
			// no post, e.g. a lantern below gives post=false, plate=true.
			if (!post) plate = downBlock instanceof LanternBlock || downBlock instanceof BellBlock || downBlock instanceof ChainBlock;
		}

		return state.func_206870_a(NORTH, north).func_206870_a(SOUTH, south).func_206870_a(EAST, east).func_206870_a(WEST, west).func_206870_a(POST, post).func_206870_a(PLATE, plate);
	}

	// Drip particles under the roof while it rains above it
	@OnlyIn(Dist.CLIENT)
	public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand)
	{
		// nextInt(15) == 1 fires on about one call in fifteen.
		if (world.func_175727_C(pos.func_177984_a()) && rand.nextInt(15) == 1)
		{
			BlockPos blockpos = pos.func_177977_b();
			BlockState blockstate = world.func_180495_p(blockpos);
			// A drip is spawned unless the block below passes both checks, including one against
			// its upward face.
			if (!blockstate.func_200132_m() || !blockstate.func_224755_d(world, blockpos, Direction.UP))
			{
				// A random point in the block's horizontal footprint, 0.05 below its bottom.
				double d0 = (double) ((float) pos.func_177958_n() + rand.nextFloat());
				double d1 = (double) pos.func_177956_o() - 0.05D;
				double d2 = (double) ((float) pos.func_177952_p() + rand.nextFloat());
				world.func_195594_a(ParticleTypes.field_197618_k, d0, d1, d2, 0D, 0D, 0D);
			}
		}
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation)
	{
		switch (rotation)
		{
			case CLOCKWISE_180:
				// Half a turn swaps opposite sides: north with south and east with west.
				return state.func_206870_a(NORTH, state.func_177229_b(SOUTH)).func_206870_a(EAST, state.func_177229_b(WEST)).func_206870_a(SOUTH, state.func_177229_b(NORTH)).func_206870_a(WEST, state.func_177229_b(EAST));
			case COUNTERCLOCKWISE_90:
				// Example: a roof joined only on the east becomes joined only on the north after a
				// counter-clockwise quarter turn.
				return state.func_206870_a(NORTH, state.func_177229_b(EAST)).func_206870_a(EAST, state.func_177229_b(SOUTH)).func_206870_a(SOUTH, state.func_177229_b(WEST)).func_206870_a(WEST, state.func_177229_b(NORTH));
			case CLOCKWISE_90:
				return state.func_206870_a(NORTH, state.func_177229_b(WEST)).func_206870_a(EAST, state.func_177229_b(NORTH)).func_206870_a(SOUTH, state.func_177229_b(EAST)).func_206870_a(WEST, state.func_177229_b(SOUTH));
			default:
				return state;
		}
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror)
	{
		switch (mirror)
		{
			case LEFT_RIGHT:
				// LEFT_RIGHT swaps only north and south, FRONT_BACK only east and west. Any other
				// mirror is left to the parent.
				return state.func_206870_a(NORTH, state.func_177229_b(SOUTH)).func_206870_a(SOUTH, state.func_177229_b(NORTH));
			case FRONT_BACK:
				return state.func_206870_a(EAST, state.func_177229_b(WEST)).func_206870_a(WEST, state.func_177229_b(EAST));
			default:
				return super.func_185471_a(state, mirror);
		}
	}
}
