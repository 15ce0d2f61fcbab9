/*
 * Supplies the behaviour shared by the leaf blocks: a DISTANCE value, a PERSISTENT flag for placed
 * leaves, waterlogging, biome colouring and a client particle effect. DISTANCE counts outward from
 * blocks in tag field_200031_h through neighbouring field_206952_E blocks, capped at 7. Neighbour
 * changes in func_196271_a only queue work for the position; func_225534_a_ recomputes DISTANCE
 * with updateDistance, and func_225542_b_ acts on non-persistent leaves whose DISTANCE is 7.
 * Subclasses extend func_206840_a and func_196258_a by calling super, and use treeType for their
 * tree-specific lookups.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.IBonemealable;
import dallelin.core.common.IColored;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.client.render.RenderRegistry;

public abstract class BlockLeavesBase extends Block implements IBonemealable, IColored, IWaterLoggable
{
	public static final IntegerProperty DISTANCE = BlockStateProperties.field_208514_aa;
	public static final BooleanProperty PERSISTENT = BlockStateProperties.field_208515_s;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

	/**
	 * Fixed per instance and read by subclasses for their fruit and growth lookups.
	 */
	protected final PlantAPI.TreeType treeType;

	public BlockLeavesBase(PlantAPI.TreeType tree)
	{
		// The three lambdas make two state predicates always false and route entity spawning
		// through canEntitySpawn.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151584_j)
			.func_200943_b(0.2F).func_200944_c().func_200947_a(SoundType.field_185850_c).func_226896_b_()
			.func_235842_b_((state, worldIn, pos) -> false)
			.func_235847_c_((state, worldIn, pos) -> false)
			.func_235827_a_((state, worldIn, pos, type) -> canEntitySpawn(state, worldIn, pos, type)));

		treeType = tree;

		// The default state starts at DISTANCE 7, the highest value, non-persistent and not
		// waterlogged; placement and updateDistance replace DISTANCE later.
		func_180632_j(field_176227_L.func_177621_b().func_206870_a(DISTANCE, 7).func_206870_a(PERSISTENT, Boolean.valueOf(false)).func_206870_a(WATERLOGGED, false));

		// This runs during construction, so an override in a subclass executes before that
		// subclass's own constructor body and field initialisers.
		doLater();
	}

	public void doLater()
	{
		// DistExecutor runs the inner supplier only on the client distribution, so server-only
		// runs never touch RenderRegistry.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	/**
	 * Subclasses must call this through super before adding VARIANT, or their states would lack
	 * these three properties.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(DISTANCE, PERSISTENT, WATERLOGGED); }

	public PlantAPI.TreeType getTreeType() { return treeType; }

	@SuppressWarnings("deprecation")
	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) { return 1; }

	@Override
	public boolean func_149653_t(BlockState state) { return true; }

	@SuppressWarnings("deprecation")
	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand)
	{
		// Placed leaves, which are marked PERSISTENT, are excluded; only leaves at the cap of 7
		// are passed to func_220075_c and then to func_217377_a.
		if (!state.func_177229_b(PERSISTENT) && state.func_177229_b(DISTANCE) == 7)
		{
			func_220075_c(state, worldIn, pos);
			worldIn.func_217377_a(pos, false);
		}
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand)
	{
		// Recomputes DISTANCE from the current neighbours and writes it back with flag 3.
		worldIn.func_180501_a(pos, updateDistance(state, worldIn, pos), 3);
	}

	@SuppressWarnings("deprecation")
	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
	{
		// i is the DISTANCE this leaf would get through facingState alone; for example, a
		// neighbouring leaf at 3 gives 4.
		int i = getDistance(facingState) + 1;
		// Work is queued through func_205220_G_ unless the neighbour gives 1 and the state already
		// stores 1; 1 is the lowest possible value, so in that case a recompute would not change
		// it.
		if (i != 1 || state.func_177229_b(DISTANCE) != i) world.func_205220_G_().func_205360_a(currentPos, this, 1);
		// A waterlogged leaf also queues a fluid update for the water it holds.
		if (state.func_177229_b(WATERLOGGED)) world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
		// DISTANCE itself is not changed here; func_225534_a_ is where it is rewritten.
		return state;
	}

	@SuppressWarnings("deprecation")
	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		FluidState fluidstate = context.func_195991_k().func_204610_c(context.func_195995_a());
		// Placed leaves are PERSISTENT, so the DISTANCE-7 branch of func_225542_b_ skips them, and
		// they are WATERLOGGED when the fluid at the target position is Fluids.field_204546_a.
		BlockState blockstate = this.func_176223_P().func_206870_a(PERSISTENT, true).func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
		return updateDistance(blockstate, context.func_195991_k(), context.func_195995_a());
	}

	@SuppressWarnings("deprecation")
	@Override
	public FluidState func_204507_t(BlockState state) { return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state); }

	private static BlockState updateDistance(BlockState origState, IWorld world, BlockPos pos)
	{
		// Starts at the cap of 7 and takes the minimum of neighbour distance plus one over all six
		// directions, stopping early at 1 because nothing lower is possible.
		int i = 7;

		// One mutable position is reused for every neighbour instead of allocating six.
		BlockPos.Mutable mPos = new BlockPos.Mutable();
		for(Direction direction : Direction.values())
		{
			mPos.func_189533_g(pos).func_189536_c(direction);
			i = Math.min(i, getDistance(world.func_180495_p(mPos)) + 1);
			if (i == 1) break;
		}

		return origState.func_206870_a(DISTANCE, i);
	}

	private static int getDistance(BlockState neighbor)
	{
		// Blocks in tag field_200031_h count as distance 0, so a leaf touching one gets 1.
		if (BlockTags.field_200031_h.func_230235_a_(neighbor.func_177230_c())) return 0;
		// Neighbours in tag field_206952_E that carry DISTANCE pass on their value; everything
		// else, including such blocks without the property, counts as 7.
		return (BlockTags.field_206952_E.func_230235_a_(neighbor.func_177230_c()) && neighbor.func_235901_b_(DISTANCE)) ? neighbor.func_177229_b(DISTANCE) : 7;
	}

	/**
	 * Only the two listed entity types pass; the arguments other than type are ignored.
	 */
	public static boolean canEntitySpawn(BlockState state, IBlockReader worldIn, BlockPos pos, EntityType<?> type) { return (type == EntityType.field_200781_U) || (type == EntityType.field_200783_W); }

	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Goes ahead on roughly 1 call in 15 (when nextInt(15) returns 1), and only when the
		// func_177984_a cell passes func_175727_C.
		if (worldIn.func_175727_C(pos.func_177984_a()) && (rand.nextInt(15) == 1))
		{
			BlockPos blockpos = pos.func_177977_b();
			BlockState blockstate = worldIn.func_180495_p(blockpos);
			// Skipped only when the func_177977_b block passes both func_200132_m and a
			// func_224755_d test on its UP face.
			if (!blockstate.func_200132_m() || !blockstate.func_224755_d(worldIn, blockpos, Direction.UP))
			{
				// The particle starts at a random x and z inside the block and 0.05 below the
				// block's y coordinate.
				double d0 = pos.func_177958_n() + rand.nextFloat();
				double d1 = pos.func_177956_o() - 0.05D;
				double d2 = pos.func_177952_p() + rand.nextFloat();
				worldIn.func_195594_a(ParticleTypes.field_197618_k, d0, d1, d2, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public int getColorFor(Data data, int layer) { return layer == 0 ? (data.world != null && data.pos != null ? FoliageColor.getBiomeColor(data.world, data.pos, FoliageColor.EnumFoliage.getFoliage(treeType)) : FoliageColor.getRenderColor(FoliageColor.EnumFoliage.getFoliage(treeType))) : 0x00FFFFFF; }
}
