/*
 * A flower block with a two-stage SIZE property (0 and 1) that grows on bone meal or random ticks
 * and, once at full size, spreads copies of itself nearby. Its growth check, bone meal hook and
 * random tick all route through grow, which either bumps SIZE or calls spreadFlower. spreadFlower
 * picks candidate spots and filters them through the placement check and canSpreadHere. An
 * optional IInteractionHandler can override the stew effect, the stew duration and collision
 * behaviour, with FlowerBlock defaults used otherwise.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowerBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.common.Tags;

import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.item.ItemBlockFlowers;
import dallelin.terraqueous.common.misc.IInteractionHandler;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.worldgen.BiomeHelper;

public class BlockFlowers extends FlowerBlock implements IBonemealable, IForgeShearable
{
	/**
	 * Its upper bound of 1 must match maxSize(), which every growth check compares against.
	 */
	public static final IntegerProperty SIZE = IntegerProperty.func_177719_a("size", 0, 1);
	/**
	 * Null when built through the effect/duration constructor; each handler-driven method checks
	 * for null before use.
	 */
	private IInteractionHandler handler;

	public BlockFlowers(IInteractionHandler handler)
	{
		// Delegates first, and the delegate sets handler to null, so the assignment below must
		// come after it.
		this(Effects.field_76437_t, 4);
		this.handler = handler;
	}

	public BlockFlowers(Effect stewEffectIn, int stewEffectDurationIn)
	{
		super(stewEffectIn, stewEffectDurationIn, AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F).func_200947_a(SoundType.field_185850_c));
		this.handler = null;
		// New flowers start at SIZE 0, the unspread stage.
		this.func_180632_j(this.func_176223_P().func_206870_a(SIZE, 0));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		super.func_206840_a(builder);
		builder.func_206894_a(SIZE);
	}

	public static int maxSize()
	{
		return 1;
	}

	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext useContext)
	{
		return true;
	}

	@Override
	protected boolean func_200014_a_(BlockState state, IBlockReader worldIn, BlockPos pos)
	{
		// Valid soil is anything in the Forge DIRT tag, one specific vanilla block, or the mod's
		// planter.
		return Tags.Blocks.DIRT.func_230235_a_(state.func_177230_c()) || state.func_177230_c() == Blocks.field_196658_i || state.func_177230_c() == Values.blockPlanter;
	}

	@Override
	public boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient)
	{
		// True while the flower can still grow a stage, or at full size when not standing on a
		// planter, because a full flower can still spread.
		return state.func_177229_b(SIZE).intValue() < maxSize() || Function.getBlockDown(world, pos) != Values.blockPlanter;
	}

	@Override
	public boolean canUseBonemeal(World world, Random random, BlockPos pos, BlockState state)
	{
		// Bone meal succeeds only when growth is possible and then with a 45% chance per use.
		return canGrow(world, pos, state, world.field_72995_K) && random.nextFloat() < 0.45D;
	}

	@Override
	public void grow(World world, Random rand, BlockPos pos, BlockState state)
	{
		// Growth changes the world, so it runs only when the field_72995_K flag is false.
		if (world.field_72995_K) return;

		// Example: a SIZE 0 flower becomes SIZE 1; a SIZE 1 flower not on a planter tries to
		// spread instead, so planter flowers stop at full size.
		if (state.func_177229_b(SIZE).intValue() < maxSize())
		{
			Function.setBlock(world, pos, state.func_206870_a(SIZE, state.func_177229_b(SIZE) + 1), true);
		}
		else if (Function.getBlockDown(world, pos) != Values.blockPlanter)
		{
			spreadFlower(world, rand, pos, state);
		}
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random)
	{
		// Random ticks do nothing when the field_72995_K flag is set or func_72935_r returns
		// false.
		if (world.field_72995_K || !world.func_72935_r()) return;

		if (func_196260_a(state, world, pos))
		{
			// Growing and spreading are gated by separate PlantFunctions checks, but both then
			// call grow, which picks the branch again from SIZE.
			if (state.func_177229_b(SIZE).intValue() < maxSize())
			{
				if (PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.FLOWER)) grow(world, random, pos, state);
			}
			else
			{
				if (Function.getBlockDown(world, pos) != Values.blockPlanter && PlantFunctions.canSpread(world, pos, PlantAPI.PlantType.FLOWER))
				{
					grow(world, random, pos, state);
				}
			}
		}
		else
		{
			// A flower that fails the placement check, for example after its soil changes, is
			// removed through func_175655_b.
			world.func_175655_b(pos, true);
		}
	}

	private void spreadFlower(World world, Random random, BlockPos pos, BlockState state)
	{
		// The attempt count and radii come from PlantFunctions for this position; index 0 is used
		// for X and Z, index 1 for Y.
		byte maxAttempts = PlantFunctions.getMaxPlacementAttempts(world, pos, PlantAPI.PlantType.FLOWER);
		byte[] spreadRadius = PlantFunctions.getSpreadRadius(world, pos, PlantAPI.PlantType.FLOWER);

		for (byte attempt = 0; attempt < maxAttempts; ++attempt)
		{
			// Each axis offset lies in -(r-1)..(r-1) and leans toward 0; with r = 3, offsets run
			// from -2 to 2.
			BlockPos sPos = pos.func_177982_a(getOffset(spreadRadius[0], random), getOffset(spreadRadius[1], random), getOffset(spreadRadius[0], random));
			BlockState sState = world.func_180495_p(sPos);

			if (sState.isAir(world, sPos) && func_196260_a(sState, world, sPos) && canSpreadHere(world, sPos))
			{
				// The copy starts at SIZE 0, and the loop stops at the first success so at most
				// one flower is placed per call.
				Function.setBlock(world, sPos, state.func_206870_a(SIZE, 0), true);
				break;
			}

			// The next attempt starts from the rejected candidate, so the search wanders instead
			// of always sampling around the parent.
			pos = sPos;
		}
	}

	private int getOffset(int spreadRadius, Random random)
	{
		// Both draws need spreadRadius above zero, since Random.nextInt throws otherwise.
		return random.nextInt(spreadRadius) - random.nextInt(spreadRadius);
	}

	/**
	 * Checks the 24 surrounding blocks on the same level in a 5x5 square. It allows at most one
	 * matching flower and at most one orthogonal neighbour of this block, and needs at least 13 of
	 * the 24 blocks to be air. Example: 13 air, 10 other blocks and 1 flower passes; two flowers
	 * anywhere in the square fail.
	 */
	private boolean canSpreadHere(World world, BlockPos pos)
	{
		// Flowers never spread onto planters.
		if (Function.getBlockDown(world, pos) == Values.blockPlanter) return false;

		byte touching = 0;
		byte total = 0;
		byte air = 0;

		for (byte sX = -2; sX <= 2; sX++)
		{
			for (byte sZ = -2; sZ <= 2; sZ++)
			{
				if (sX == 0 && sZ == 0) continue;

				BlockPos sPos = pos.func_177982_a(sX, 0, sZ);

				if (world.func_175623_d(sPos))
				{
					air++;
				}
				else if (world.func_180495_p(sPos).func_177230_c() == this)
				{
					total++;

					if (sZ == 0 && (sX == -1 || sX == 1)) touching++;

					if (sX == 0 && (sZ == -1 || sZ == 1)) touching++;
				}
			}
		}

		return touching < 2 && total < 2 && air > 12;
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		// A planter below makes any position valid, even in a freezing or snowy biome.
		if (Function.getBlockDown(world, pos) == Values.blockPlanter) return true;

		Biome biome = world.func_226691_t_(pos);

		// Outside planters, freezing biomes and biomes with snow rain reject the flower.
		if (BiomeHelper.isFreezing(biome) || biome.func_201851_b() == Biome.RainType.SNOW) return false;

		// Otherwise the block below must not be one specific vanilla block, and FlowerBlock's own
		// check must pass.
		return Function.getBlockDown(world, pos) != Blocks.field_150458_ak && super.func_196260_a(state, world, pos);
	}

	@Override
	/** Retrieves an ItemStack of this block contained within a world with given block state at specified block position. */
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		// The picked item carries the current SIZE, so a full-size flower gives a full-size stack.
		return ItemBlockFlowers.create(new ItemStack(this), state.func_177229_b(SIZE));
	}

	@Override
	@SuppressWarnings("deprecation")
	/** Retrieves the stew effect from the Interaction Handler, or the default value if the handler is unavailable */
	public Effect func_220094_d()
	{
		Effect effect = handler != null ? handler.getStewEffect(this) : null;
		// A null result from the handler falls back to FlowerBlock's effect.
		return effect != null ? effect : super.func_220094_d();
	}

	@Override
	/** Retrieves the stew effect duration from the Interaction Handler, or the default value if the handler is unavailable */
	public int func_220095_e()
	{
		int duration = handler != null ? handler.getStewEffectDuration(this) : -1;
		// Any negative duration from the handler means "no override"; zero is used as given.
		return duration > -1 ? duration : super.func_220095_e();
	}

	@Override
	/** Entity collided with the block */
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		// Default collision runs only when a handler exists and returns false; without a handler
		// nothing happens on collision.
		if (handler != null && !handler.onEntityCollision(state, world, pos, entity)) super.func_196262_a(state, world, pos, entity);
	}
}
