/*
 * Defines a family of thin garden fences whose GardenFence variant fixes their size, which
 * neighbours they join and what they do to living entities that touch them. On placement, each
 * connection flag comes from the neighbour's facing side. On a neighbour update, only the changed
 * side is redone, and for variants with a hideable post the result then decides the POST flag. The
 * SPEED variant reads its redstone tile entity both to emit weak power and to scale the effect it
 * gives, and that tile is enabled only while the fence runs along one axis. Entities pass through
 * every variant, so effects are applied in func_196262_a when an entity's box overlaps the block's
 * shape.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FourWayBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.FluidTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.item.ItemBlockRGB;
import dallelin.terraqueous.common.misc.BlueFlowerHandler;

public class BlockGardenFence extends FourWayBlock
{
	/**
	 * Starts true. It is read for shape selection only when the variant has a hideable post; every
	 * other variant always sets it true and it has no effect there.
	 */
	public static final BooleanProperty POST = BooleanProperty.func_177716_a("post");
	/**
	 * Alternate shapes built from postWidthAlt and postHeightAlt, used instead of the inherited
	 * shapes while POST is set on a variant with a hideable post.
	 */
	private final VoxelShape[] wallShapes;

	/**
	 * Each constant carries its shape sizes and two switches: whether its post can hide (only
	 * SPEED) and whether it joins solid faces of other blocks (every constant but SPEED).
	 */
	public enum GardenFence
	{
		WAVE(false, true, 0.5f, 0.5f, 6.0f, 8.0f, 0.0f, 0.0f),
		SPIKE(false, true),
		TRANSMUTE(false, true),
		NECROTIC(false, true),
		SPEED(true, false, 0.5f, 2.5f, 0.0f, 0.1f, 0.5f, 8.0f);

		private final boolean hasHideablePost;
		private final boolean canConnectToOtherBlocks;
		private final float postWidth, extensionWidth;
		private final float postHeight, extensionHeight;
		private final float postWidthAlt, postHeightAlt; // Only applies to 'SPEED', for the AABB of the post without the connections.

		/**
		 * Defaults are 0.5 for post and extension width, 8.0 for post and extension height, and 0
		 * for both alt sizes.
		 */
		GardenFence(boolean post, boolean others)
		{
			this(post, others, 0.5f, 0.5f, 8.0f, 8.0f, 0.0f, 0.0f);
		}

		GardenFence(boolean post, boolean others, float postWidth, float extensionWidth, float postHeight, float extensionHeight, float postWidthAlt, float postHeightAlt)
		{
			this.hasHideablePost = post;
			this.canConnectToOtherBlocks = others;
			this.postWidth = postWidth;
			this.extensionWidth = extensionWidth;
			this.postHeight = postHeight;
			this.extensionHeight = extensionHeight;
			this.postWidthAlt = postWidthAlt;
			this.postHeightAlt = postHeightAlt;
		}
	}

	/**
	 * Fixed per block; every behaviour switch in this class reads it, and the colored subclass
	 * uses it to choose its tile entity.
	 */
	protected final GardenFence gardenFence;

	/**
	 * The inherited shapes are sized from the variant's post and extension sizes, while wallShapes
	 * pairs the alt post sizes with the normal extension width and height. The default state shows
	 * the post, has no connections and has the fluid flag clear.
	 */
	public BlockGardenFence(GardenFence type, Material material, float hardness, ToolType tool)
	{
		super(type.postWidth, type.extensionWidth, type.postHeight, type.extensionHeight, type.postHeight, AbstractBlock.Properties.func_200945_a(material).func_200948_a(hardness, 0.5f).harvestTool(tool).harvestLevel(0));
		this.wallShapes = func_196408_a(type.postWidthAlt, type.extensionWidth, type.postHeightAlt, 0.0f, type.extensionHeight);
		this.gardenFence = type;
		this.func_180632_j((BlockState) ((BlockState) ((BlockState) ((BlockState) ((BlockState) ((BlockState) ((BlockState) this.field_176227_L.func_177621_b()).func_206870_a(POST, true))
				.func_206870_a(field_196409_a, false)).func_206870_a(field_196411_b, false)).func_206870_a(field_196413_c, false)).func_206870_a(field_196414_y, false)).func_206870_a(field_204514_u, false));
		this.doLater();
	}

	/**
	 * Only WAVE and SPEED join RenderRegistry.COLORIZE; the nested supplier passed to
	 * DistExecutor.runWhenOn keeps this registration, and the client render class, from running
	 * outside the client.
	 */
	public void doLater()
	{ // Anything that needs to happen, but must be done later (like once World objects exist).
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
		{
			if (this.gardenFence == GardenFence.WAVE || this.gardenFence == GardenFence.SPEED) RenderRegistry.COLORIZE.add(this);
		});
	}

	/**
	 * Every property set by the constructor and by placement must be listed here, or setting it on
	 * a state fails.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(POST, field_196409_a, field_196411_b, field_196414_y, field_196413_c, field_204514_u);
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{ // No collision, entities pass through.
		return VoxelShapes.func_197880_a();
	}

	/**
	 * A hideable-post variant with POST set uses the alt shape picked from wallShapes by
	 * func_196406_i(state); every other case falls back to the inherited shape.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{ // Used to disable post if possible..
		return this.gardenFence.hasHideablePost && state.func_177229_b(POST) ? this.wallShapes[func_196406_i(state)] : super.func_220053_a(state, world, pos, context);
	}

	/**
	 * LAND and AIR count as passable when state.func_235785_r_ is false; WATER only when the fluid
	 * here carries FluidTags.field_206959_a; any other type is blocked.
	 */
	public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type)
	{
		switch (type)
		{
			case LAND:
			case AIR:
				return !state.func_235785_r_(world, pos);
			case WATER:
				return world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a);
			default:
				return false;
		}
	}

	/**
	 * Other variants may stand anywhere; SPEED checks the block below with func_220064_c, and
	 * func_220069_a breaks the fence once this turns false.
	 */
	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{ // 'SPEED' needs a solid top below it.
		return this.gardenFence != GardenFence.SPEED || func_220064_c(world, pos.func_177977_b());
	}

	/**
	 * Each side connects when canConnect accepts the neighbour, judged by whether the neighbour's
	 * face pointing back at this block, the opposite direction, is solid. The fluid flag is set
	 * when the fluid at the clicked position is Fluids.field_204546_a.
	 */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{ // Determine properties based on neighboring blocks.
		IWorldReader world = context.func_195991_k();
		BlockPos clickedPos = context.func_195995_a();
		FluidState fluidState = context.func_195991_k().func_204610_c(context.func_195995_a());
		BlockPos nPos = clickedPos.func_177978_c();
		BlockPos ePos = clickedPos.func_177974_f();
		BlockPos sPos = clickedPos.func_177968_d();
		BlockPos wPos = clickedPos.func_177976_e();
		BlockState nState = world.func_180495_p(nPos);
		BlockState eState = world.func_180495_p(ePos);
		BlockState sState = world.func_180495_p(sPos);
		BlockState wState = world.func_180495_p(wPos);
		boolean north = canConnect(nState, nState.func_224755_d(world, nPos, Direction.SOUTH));
		boolean east = canConnect(eState, eState.func_224755_d(world, ePos, Direction.WEST));
		boolean south = canConnect(sState, sState.func_224755_d(world, sPos, Direction.NORTH));
		boolean west = canConnect(wState, wState.func_224755_d(world, wPos, Direction.EAST));
		BlockState state = (BlockState) ((BlockState) ((BlockState) ((BlockState) ((BlockState) this.func_176223_P()
				.func_206870_a(field_196409_a, north)).func_206870_a(field_196411_b, east)).func_206870_a(field_196413_c, south)).func_206870_a(field_196414_y, west))
				.func_206870_a(field_204514_u, fluidState.func_206886_c() == Fluids.field_204546_a);

		if (this.gardenFence.hasHideablePost)
		{ // The post is hidden only on a straight north-south or east-west run.
			// Example: north and south set with east and west clear makes the first clause false,
			// so POST is false; a corner, T, cross, single end or lone fence keeps it true.
			boolean post = (!north || east || !south || west) && (north || !east || south || !west);
			state = (BlockState) state.func_206870_a(POST, post);
		}
		else state = (BlockState) state.func_206870_a(POST, true);

		return state;
	}

	/**
	 * Only the side named by facing is recomputed; the other three flags are kept from the current
	 * state. A change below returns the inherited result at once without touching POST, while any
	 * other direction, up included, ends with POST recomputed by the same rule as placement.
	 */
	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{ // Called when changes (such as block updates) happen on neighboring blocks
		// While the fluid flag is set, a tick of Fluids.field_204546_a is scheduled here at that
		// fluid's tick rate; this runs before the early return, so it happens for every direction.
		if (state.func_177229_b(field_204514_u)) world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
		if (facing == Direction.DOWN) return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);

		Direction direction = facing.func_176734_d(); // opposite

		boolean north = (facing == Direction.NORTH) ? canConnect(facingState, facingState.func_224755_d(world, facingPos, direction)) : state.func_177229_b(field_196409_a);
		boolean east = (facing == Direction.EAST) ? canConnect(facingState, facingState.func_224755_d(world, facingPos, direction)) : state.func_177229_b(field_196411_b);
		boolean south = (facing == Direction.SOUTH) ? canConnect(facingState, facingState.func_224755_d(world, facingPos, direction)) : state.func_177229_b(field_196413_c);
		boolean west = (facing == Direction.WEST) ? canConnect(facingState, facingState.func_224755_d(world, facingPos, direction)) : state.func_177229_b(field_196414_y);

		state = (BlockState) ((BlockState) ((BlockState) ((BlockState) state.func_206870_a(field_196409_a, north)).func_206870_a(field_196411_b, east)).func_206870_a(field_196413_c, south)).func_206870_a(field_196414_y, west);

		if (this.gardenFence.hasHideablePost)
		{
			boolean post = (!north || east || !south || west) && (north || !east || south || !west);
			state = (BlockState) state.func_206870_a(POST, post);
		}
		else state = (BlockState) state.func_206870_a(POST, true);

		return state;
	}

	/**
	 * A fence always joins a block that is this same instance, whatever its sides. Other blocks
	 * need a variant that allows it, a solid facing side and no exclusion by func_220073_a. Other
	 * garden fence variants are different instances, so they are judged like any other block.
	 */
	private boolean canConnect(BlockState state, boolean hasSolidSide)
	{
		Block block = state.func_177230_c();
		return (this.gardenFence.canConnectToOtherBlocks && !func_220073_a(block) && hasSolidSide) || block == this;
	}

	/**
	 * True when connections lie on exactly one axis. Example: north alone, or north with south,
	 * gives true; north with east gives false; no connections gives false, since both sides of the
	 * XOR are false.
	 */
	private boolean isSingleAxis(BlockState state)
	{
		return (state.func_177229_b(field_196409_a) || state.func_177229_b(field_196413_c)) ^
				(state.func_177229_b(field_196411_b) || state.func_177229_b(field_196414_y));
	}

	/**
	 * Depends only on the tile entity at pos, so the side is ignored.
	 */
	public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side)
	{
		return world.func_175625_s(pos) instanceof TileEntityExtendedRedstone;
	}

	/**
	 * Refreshes the redstone tile after the inherited placement handling, so a new SPEED fence
	 * starts with its enabled state matching its connections.
	 */
	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving)
	{ // Placed in world
		super.func_220082_b(state, world, pos, oldState, isMoving);
		notifyRedstonePower(state, world, pos);
	}

	/**
	 * Copies the item's RGB16 value into the tile only when both the tile and the held item are
	 * the RGB types; a non-player placer is passed on as null.
	 */
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{ // Called when an entity places this block
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityRGB16 && stack.func_77973_b() instanceof ItemBlockRGB) ((TileEntityRGB16) tile).setRGB16(((ItemBlockRGB) stack.func_77973_b()).getRGB16(stack), placer instanceof PlayerEntity ? (PlayerEntity) placer : null);
	}

	/**
	 * When the position is no longer valid, the block is broken with drops (the true argument) and
	 * nothing else runs; otherwise the redstone tile is refreshed before the inherited handling.
	 */
	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{ // Called when a neighbor changes.
		if (!func_196260_a(state, world, pos)) world.func_175655_b(pos, true);
		else
		{
			notifyRedstonePower(state, world, pos);
			super.func_220069_a(state, world, pos, block, fromPos, isMoving);
		}
	}

	/**
	 * Runs only when func_201670_d() is false and a TileEntityExtendedRedstone is present. The
	 * tile is enabled exactly when isSingleAxis holds, and updatePower comes after setEnabled so
	 * it sees the new value.
	 */
	private void notifyRedstonePower(BlockState state, IWorldReader world, BlockPos pos)
	{
		if (!world.func_201670_d() && canConnectRedstone(state, world, pos, Direction.DOWN))
		{
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof TileEntityExtendedRedstone)
			{
				((TileEntityExtendedRedstone) tile).setEnabled(isSingleAxis(state));
				((TileEntityExtendedRedstone) tile).updatePower();
			}
		}
	}

	/**
	 * Never gives strong power; only weak power is emitted.
	 */
	public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction side) // Strong
	{
		return 0;
	}

	/**
	 * Weak power on every side equals the tile's getRSPower, or 0 when no such tile is present.
	 */
	public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) // Weak
	{
		if (canConnectRedstone(state, world, pos, side))
		{
			TileEntity tile = world.func_175625_s(pos);
			return tile instanceof TileEntityExtendedRedstone ? ((TileEntityExtendedRedstone) tile).getRSPower() : 0;
		}
		else return 0;
	}

	/**
	 * Non-living entities are ignored. Because the collision shape is empty, contact is tested
	 * here: the entity's box must meet the bounding box of the shape from func_215700_a moved to
	 * pos, and an empty shape ends the check early.
	 */
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		if (entity instanceof LivingEntity)
		{
			LivingEntity entityLiving = (LivingEntity) entity;
			VoxelShape shape = state.func_215700_a(world, pos, ISelectionContext.func_216374_a(entity));
			if (shape.func_197766_b()) return;
			if (entity.func_174813_aQ().func_72326_a(shape.func_197752_a().func_186670_a(pos)))
			{
				boolean isPlayer = entity instanceof PlayerEntity;
				switch (this.gardenFence)
				{
					case WAVE:
						entityLiving.func_195064_c(new EffectInstance(Effects.field_76421_d));
						break;
					// Each contact call deals 1.0 damage from DamageSource.field_76367_g, removes
					// Effects.field_76424_c and adds Effects.field_76421_d for 20 ticks.
					case SPIKE:
						entity.func_70097_a(DamageSource.field_76367_g, 1.0f);
						entityLiving.func_195063_d(Effects.field_76424_c);
						entityLiving.func_195064_c(new EffectInstance(Effects.field_76421_d, 20));
						break;
					// Players are left out of mobTransmute but still get the effect; NECROTIC
					// differs only in passing true.
					case TRANSMUTE:
						if (!isPlayer) BlueFlowerHandler.INSTANCE.mobTransmute(entity, false);
						entityLiving.func_195064_c(new EffectInstance(Effects.field_76421_d));
						break;
					case NECROTIC:
						if (!isPlayer) BlueFlowerHandler.INSTANCE.mobTransmute(entity, true);
						entityLiving.func_195064_c(new EffectInstance(Effects.field_76421_d));
						break;
					// Acts only on a single-axis run that has its redstone tile. Duration is
					// ((power % 5) + 1) * 20 ticks and amplifier is power / 5. Power 7 gives 60
					// ticks at amplifier 1; power 15 gives 20 ticks at amplifier 3. The fluid flag
					// picks Effects.field_206827_D over Effects.field_76424_c.
					case SPEED:
						TileEntity tile = world.func_175625_s(pos);
						if (isSingleAxis(state) && tile instanceof TileEntityExtendedRedstone)
						{
							int power = ((TileEntityExtendedRedstone) tile).getRSPower();
							entityLiving.func_195063_d(Effects.field_76421_d);
							entityLiving.func_195064_c(new EffectInstance(state.func_177229_b(field_204514_u) ? Effects.field_206827_D : Effects.field_76424_c, ((power % 5) + 1) * 20, power / 5));
						}
						break;
					default:
						break;
				}
			}
		}
	}
}
