/*
 * Tall grass that, on daytime random ticks, either spreads copies of itself to nearby open spots
 * or falls back to the parent's growth step, with both choices gated by PlantFunctions for the
 * GRASS plant type. Spreading is a short random walk: each attempt steps away from the last spot
 * tried and stops at the first spot that passes placement and crowding checks. The planter block
 * is a special case throughout. Grass on it never spreads, but it is always valid there and counts
 * as ground. Picking and tinting both borrow a vanilla block's item and colours.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.worldgen.BiomeHelper;

public class BlockTallGrass extends TallGrassBlock implements IColored
{
	public BlockTallGrass()
	{
		// Replaceable plant with no collision, random ticks, zero hardness and plant sounds, which
		// takes its loot from a vanilla block.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151582_l).func_200942_a().func_200944_c().func_200943_b(0.0F).func_200947_a(SoundType.field_185850_c).func_222379_b(Blocks.field_150349_c));
		doLater();
	}

	// Queues this block for colorizer registration on the client.

	public void doLater()
	{
		// The double supplier means the client-only RenderRegistry is touched only on the client,
		// so building the block on a dedicated server does not load client classes.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	// func_225542_b_ //randomTick =============================================================================================================================

	@Override
	public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random)
	{
		// Nothing happens at night. Spreading wins over growth whenever both are allowed, except
		// on a planter, where only growth can happen.
		if (!world.field_72995_K && world.func_72935_r())
		{
			if (PlantFunctions.canSpread(world, pos, PlantAPI.PlantType.GRASS) && Function.getBlockDown(world, pos) != Values.blockPlanter)
				spreadGrass(world, pos, state, random);
			else if (PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.GRASS)) 
				super.func_225535_a_(world, random, pos, state);
		}
	}

	private void spreadGrass(World world, BlockPos pos, BlockState state, Random random)
	{
		// The attempt count and radii come from the world and position, so the search size can
		// differ from place to place.
		byte maxAttempts = PlantFunctions.getMaxPlacementAttempts(world, pos, PlantAPI.PlantType.GRASS);
		byte[] spreadRadius = PlantFunctions.getSpreadRadius(world, pos, PlantAPI.PlantType.GRASS);
		
		for (byte attempt = 0; attempt < maxAttempts; attempt++)
		{
			// Index 0 is used for both x and z and index 1 for y. With a radius of 3, each offset
			// lies in -2..2, because it is the difference of two draws from 0..2.
			BlockPos sPos = pos.func_177982_a(getOffset(spreadRadius[0], random), getOffset(spreadRadius[1], random), getOffset(spreadRadius[0], random));
			BlockState sState = world.func_180495_p(sPos);

			// The target must be air, a valid spot for grass under func_196260_a, and not crowded
			// under canSpreadHere. The first spot that passes gets a copy of this state and ends
			// the search.
			if (sState.isAir(world, sPos) && func_196260_a(sState, world, sPos) && canSpreadHere(world, sPos))
			{
				Function.setBlock(world, sPos, state, true);
				return;
			}
			
			// Moving the origin to the rejected spot makes the next attempt a step from there, so
			// later attempts can wander farther than one radius from the parent.
			pos = sPos;
		}
	}

	private int getOffset(int spreadRadius, Random random)
	{
		// random.nextInt needs a positive bound, so a radius of 0 or less throws here.
		return random.nextInt(spreadRadius) - random.nextInt(spreadRadius);
	}

	private boolean canSpreadHere(World world, BlockPos pos)
	{
		// Copies never land on top of a planter.
		if (Values.blockPlanter != null && Function.getBlockDown(world, pos) == Values.blockPlanter) return false;
		byte touching = 0, total = 0, air = 0;

		for (int sX = -1; sX < 2; sX++)
			for (int sZ = -1; sZ < 2; sZ++)
				if ((sX != 0 || sZ != 0))
				{
					BlockPos sPos = pos.func_177982_a(sX, 0, sZ);

					if (world.func_180495_p(sPos).func_177230_c() == this)
					{
						total++;
						if (sX == 0 || sZ == 0) touching++;
					}

					if (world.func_175623_d(sPos)) air++;
				}

		// Of the 8 neighbours on the same level, at most one may already be this grass and more
		// than four must be air. For example, one diagonal neighbour of grass with five air
		// neighbours passes, while two grass neighbours anywhere fail.
		return touching < 2 && total < 2 && air > 4;
	}

	// func_196260_a //isValidPosition =====================================================================================================================================

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos)
	{
		// A planter below is accepted before any biome check, so grass on a planter survives in
		// freezing or snowy biomes.
		if (Function.getBlockDown(world, pos) == Values.blockPlanter) return true;
		Biome biome = world.func_226691_t_(pos);
		if (BiomeHelper.isFreezing(biome) || biome.func_201851_b() == Biome.RainType.SNOW) return false;
		// One vanilla block below is ruled out. Everything else falls to the parent check, which
		// uses func_200014_a_ below.
		return Function.getBlockDown(world, pos) != Blocks.field_150458_ak && super.func_196260_a(state, world, pos);
	}

	// func_200014_a_ //isValidGround =====================================================================================================================================

	@Override
	protected boolean func_200014_a_(BlockState state, IBlockReader world, BlockPos pos)
	{
		// Ground is anything tagged as dirt, one vanilla block, or the planter.
		return Tags.Blocks.DIRT.func_230235_a_(state.func_177230_c()) || state.func_177230_c() == Blocks.field_196658_i || state.func_177230_c() == Values.blockPlanter;
	}

	// getPickBlock ===========================================================================================================================================

	@Override
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		return new ItemStack(Item.func_150898_a(Blocks.field_196804_gh));
	}

	// getColor ===============================================================================================================================================

	@Override
	public int getColorFor(Data data, int index)
	{
		// Tints with the colours the client's block colour table gives the vanilla block at this
		// position and index, so this block matches the vanilla look wherever it stands.
		return Minecraft.func_71410_x().func_184125_al().func_228054_a_(Blocks.field_196804_gh.func_176223_P(), data.world, data.pos, index);
	}
}
