/*
 * Places small decorative blocks and crystal clusters during world generation. The entry method
 * skips any dimension on the configured doodad blacklist and otherwise hands the call to the
 * subclass's generate. Subclasses test candidate spots with isTopSolid and isReplaceable and write
 * every block through setBlockState, which drops or waterlogs BlockDoodad blocks according to the
 * fluid already at the target. Crystal adds a lookup from a base block, matched by tag or by
 * block, to an ore state. That lookup decides where a crystal may sit and which nearby blocks
 * become ore.
 */
package dallelin.terraqueous.common.worldgen.feature;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.common.Tags;

import dallelin.core.common.TagHelper;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockDoodad;
import dallelin.terraqueous.common.block.EnumOreBase;
import dallelin.terraqueous.common.worldgen.WorldGenerator;

public abstract class FeatureDoodad extends Feature<NoFeatureConfig>
{
	public FeatureDoodad()
	{
		super(NoFeatureConfig.field_236558_a_);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
	{
		// When canGenerate refuses, the subclass is never called and the feature reports false.
		if (!WorldGenerator.canGenerate(world, pos, Configuration.GENERATOR.DIM_BLACKLIST.doodads.get())) return false;
		return generate(world, generator, rand, pos, config);
	}

	/**
	 * Whatever a subclass returns becomes the feature's result as it stands; Stick and Bone return
	 * false even after placing a block.
	 */
	protected abstract boolean generate(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config);

	/**
	 * Both conditions must hold: the material at pos must pass func_76230_c, and
	 * Block.func_220064_c must also accept the position.
	 */
	protected boolean isTopSolid(IWorld world, BlockPos pos)
	{
		BlockState state = world.func_180495_p(pos);
		return state.func_185904_a().func_76230_c() && Block.func_220064_c(world, pos);
	}

	/**
	 * Judged only by the func_76222_j flag of the material of the state currently at pos.
	 */
	protected boolean isReplaceable(IWorld world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_185904_a().func_76222_j();
	}

	protected void setBlockState(IWorld world, BlockPos pos, BlockState state) // Extended to catch if doodads are generated in the wrong fluid.
	{
		Block block = state.func_177230_c();

		// Only BlockDoodad states are filtered; any other state, such as the ores written by
		// Crystal, is stored exactly as given.
		if (block instanceof BlockDoodad)
		{
			Fluid fluid = world.func_204610_c(pos).func_206886_c();

			if (fluid != Fluids.field_204541_a)
				if (fluid != ((BlockDoodad) block).getFluid()) return; // In a fluid, but not the one this doodad takes
				else state = state.func_206870_a(BlockDoodad.WATERLOGGED, true); // Same fluid as waterlogged, so make waterlogged
		}

		// A state dropped by the fluid check never reaches this write, and the caller is not told,
		// so placeStone and placeCrystal carry on as if the block had been placed.
		super.func_230367_a_(world, pos, state);
	}

	/*******************************************************************/

	public static class Stick extends FeatureDoodad
	{
		/**
		 * Places one branch doodad when the support check passes, and returns false in both cases.
		 */
		@Override
		protected boolean generate(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
		{
			if (!isTopSolid(world, pos.func_177977_b())) return false;

			setBlockState(world, pos, Values.blockDoodadBranch.func_176223_P());

			return false;
		}
	}

	public static class Stone extends FeatureDoodad
	{
		/**
		 * Looked up by name. Together with the Forge sand tags they pick the red or colourless
		 * sandstone variant in placeStone.
		 */
		private static final ITag.INamedTag<Block> SANDSTONE_RED = BlockTags.func_199894_a("forge:sandstone/red");
		private static final ITag.INamedTag<Block> SANDSTONE_COLORLESS = BlockTags.func_199894_a("forge:sandstone/colorless");

		/**
		 * Scans the column at pos's x and z, starting at y = 1 and stopping below func_217301_I.
		 * 'placed' holds only the result of the most recent placeStone call.
		 */
		@Override
		protected boolean generate(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
		{
			boolean placed = false;
			int maxY = world.func_217301_I();
			BlockPos stonePos = new BlockPos(pos.func_177958_n(), 1, pos.func_177952_p());

			while (stonePos.func_177956_o() < maxY)
			{
				// With pos at y = 64, heights 1 to 55 get three scattered attempts each and
				// heights 56 and up get one attempt at the column itself.
				if (stonePos.func_177956_o() < pos.func_177956_o() - 8)
					for (int attempt = 0; attempt < 3; ++attempt)
						placed = placeStone(world, stonePos.func_177982_a(rand.nextInt(8) - rand.nextInt(8), 0, rand.nextInt(8) - rand.nextInt(8)), rand);
				else placed = placeStone(world, stonePos, rand);

				stonePos = stonePos.func_177984_a();
			}

			return placed;
		}

		private boolean placeStone(IWorld world, BlockPos pos, Random rand)
		{
			// The cheap coin flip comes first, so half the calls stop before the world is read at
			// all.
			if (!rand.nextBoolean() || !isReplaceable(world, pos) || !isTopSolid(world, pos.func_177977_b())) return false;

			// The variant depends on the block the stone rests on: red sand or red sandstone gives
			// the red variant, colourless sand or sandstone gives plain sandstone, and anything
			// else gives stone.
			BlockState state = world.func_180495_p(pos.func_177977_b());

			if (Tags.Blocks.SAND_RED.func_230235_a_(state.func_177230_c()) || SANDSTONE_RED.func_230235_a_(state.func_177230_c()))
				setBlockState(world, pos, Values.blockDoodadRedSandStone.func_176223_P());
			else if (Tags.Blocks.SAND_COLORLESS.func_230235_a_(state.func_177230_c()) || SANDSTONE_COLORLESS.func_230235_a_(state.func_177230_c()))
				setBlockState(world, pos, Values.blockDoodadSandStone.func_176223_P());
			else setBlockState(world, pos, Values.blockDoodadStone.func_176223_P());

			// Returns true once the checks pass, even if setBlockState then drops the block
			// because of fluid.
			return true;
		}
	}

	public static class Bone extends FeatureDoodad
	{
		/**
		 * Same rule as Stick, placing a bone doodad instead.
		 */
		@Override
		protected boolean generate(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
		{
			if (!isTopSolid(world, pos.func_177977_b())) return false;

			setBlockState(world, pos, Values.blockDoodadBone.func_176223_P());

			return false;
		}
	}

	/**
	 * Map keys are ITag.INamedTag or Block instances, and each maps to the ore state that replaces
	 * a matching base block.
	 */
	public static abstract class Crystal extends FeatureDoodad
	{
		protected boolean canSpawnOn(BlockState baseState, Map<Object, BlockState> set)
		{
			return getStateFor(baseState, set) != null;
		}

		@SuppressWarnings("deprecation")
		protected BlockState getStateFor(BlockState baseState, Map<Object, BlockState> set)
		{
			for (Object obj : set.keySet())
			{
				if (obj instanceof ITag.INamedTag<?>)
				{
					try
					{
						if (!TagHelper.isBlockInTag(baseState, (ITag.INamedTag) obj)) continue;
						return set.get(obj);
					}
					catch (Exception e)
					{
						continue; // Unusable tag, try the next key
					}
				}

				if (obj instanceof Block)
				{
					Block block = (Block) obj;
					if (block == baseState.func_177230_c()) return set.get(obj);
				}
			}

			return null;
		}

		/**
		 * Because && binds tighter than ||, extra = false places the crystal unconditionally,
		 * while extra = true needs a coin flip, a replaceable spot and a solid top. After a
		 * crystal is placed, the block it rests on becomes ore if it matches 'set'.
		 */
		protected void placeCrystal(ISeedReader world, BlockPos pos, BlockState crystal, boolean extra, Random rand, Map<Object, BlockState> set)
		{
			if (!extra || rand.nextBoolean() && isReplaceable(world, pos) && isTopSolid(world, pos.func_177977_b()))
			{
				setBlockState(world, pos, crystal);
				pos = pos.func_177977_b();
				BlockState ore = getStateFor(world.func_180495_p(pos), set);
				if (ore != null) setBlockState(world, pos, ore);
			}
		}

		protected void generateOre(ISeedReader world, BlockPos pos, Random rand, Map<Object, BlockState> set)
		{
			// Works from the block under pos, the one the crystal rests on. With that block at y =
			// 39, yMin is 35 to 38 and yMax is 40 to 43.
			pos = pos.func_177977_b();
			int yMin = pos.func_177956_o() - (rand.nextInt(4) + 1);
			int yMax = pos.func_177956_o() + (rand.nextInt(4) + 1);

			for (int y = yMin; y <= yMax; ++y)
				for (int c = 0, n = rand.nextInt(6) + 1; c < n; ++c)
				{
					// nextInt(5) - 3 gives an offset from -3 to 1, so patches lean toward negative
					// x and z.
					int xOffset = rand.nextInt(5) - 3;
					int zOffset = rand.nextInt(5) - 3;
					// rand.nextInt(1) is always 0, so each patch spans exactly three blocks on x
					// and on z, giving 3x3.
					int xMin = pos.func_177958_n() - (rand.nextInt(1) + 1) + xOffset;
					int xMax = pos.func_177958_n() + (rand.nextInt(1) + 1) + xOffset;
					int zMin = pos.func_177952_p() - (rand.nextInt(1) + 1) + zOffset;
					int zMax = pos.func_177952_p() + (rand.nextInt(1) + 1) + zOffset;

					for (int x = xMin; x <= xMax; ++x)
						for (int z = zMin; z <= zMax; ++z)
						{
							BlockPos oPos = new BlockPos(x, y, z);
							// Only blocks that match a key in 'set' are changed; every other block
							// in the patch is left alone.
							BlockState ore = getStateFor(world.func_180495_p(oPos), set);
							if (ore != null) setBlockState(world, oPos, ore);

						}
				}
		}

		/*******************************************************************/

		public static class Burnium extends FeatureDoodad.Crystal
		{
			/**
			 * Static fields read Values once, when the class loads, so those blocks must already
			 * be set before this feature is first used.
			 */
			private static final BlockState CRYSTAL = Values.blockDoodadBurnium.func_176223_P();
			private static final Map<Object, BlockState> REPLACEMENTS = buildMap();

			private static Map<Object, BlockState> buildMap()
			{
				Map<Object, BlockState> map = new HashMap<>();
				map.put(Tags.Blocks.NETHERRACK, Values.blockBurniumOre.func_176223_P());
				map.put(Blocks.field_235381_mu_, Values.blockBurniumOre.func_176223_P());
				map.put(Blocks.field_235372_ml_, Values.blockBurniumOre.func_176223_P());
				// Two of the base blocks map to the plain ore state, and these two set NETHER_BASE
				// so the ore matches its surroundings.
				map.put(Blocks.field_235337_cO_, Values.blockBurniumOre.func_176223_P().func_206870_a(EnumOreBase.NETHER_BASE, EnumOreBase.BASALT));
				map.put(Blocks.field_235406_np_, Values.blockBurniumOre.func_176223_P().func_206870_a(EnumOreBase.NETHER_BASE, EnumOreBase.BLACKSTONE));
				return map;
			}

			@Override
			protected boolean generate(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
			{
				boolean placed = false;
				int maxY = world.func_217301_I();
				BlockPos crystalPos = new BlockPos(pos.func_177958_n(), 1, pos.func_177952_p());

				while (crystalPos.func_177956_o() < maxY)
				{
					// Each height has a one-in-four chance from the two coin flips before any
					// world check runs. The base block must also be in REPLACEMENTS.
					if (rand.nextBoolean() && rand.nextBoolean() && isReplaceable(world, crystalPos) && isTopSolid(world, crystalPos.func_177977_b()) && canSpawnOn(world.func_180495_p(crystalPos.func_177977_b()), REPLACEMENTS))
					{
						// The centre crystal is forced because its spot was already checked; the
						// four neighbours each get placeCrystal's own coin flip and checks.
						placeCrystal(world, crystalPos, CRYSTAL, false, rand, REPLACEMENTS);
						placeCrystal(world, crystalPos.func_177976_e(), CRYSTAL, true, rand, REPLACEMENTS);
						placeCrystal(world, crystalPos.func_177974_f(), CRYSTAL, true, rand, REPLACEMENTS);
						placeCrystal(world, crystalPos.func_177978_c(), CRYSTAL, true, rand, REPLACEMENTS);
						placeCrystal(world, crystalPos.func_177968_d(), CRYSTAL, true, rand, REPLACEMENTS);
						generateOre(world, crystalPos, rand, REPLACEMENTS);

						// Never reset within the call, so the result is true if at least one
						// cluster was placed.
						placed = true;
					}

					crystalPos = crystalPos.func_177984_a();
				}

				return placed;
			}
		}

		/*******************************************************************/

		public static class Endimium extends FeatureDoodad.Crystal
		{
			private static final BlockState CRYSTAL = Values.blockDoodadEndimium.func_176223_P();
			/**
			 * Must stay declared before REPLACEMENTS: static fields initialise in textual order,
			 * and buildMap would otherwise store null.
			 */
			private static final BlockState ENDIMIUM = Values.blockEndimiumOre.func_176223_P();
			private static final Map<Object, BlockState> REPLACEMENTS = buildMap();

			private static Map<Object, BlockState> buildMap()
			{
				Map<Object, BlockState> map = new HashMap<>();
				map.put(Tags.Blocks.END_STONES, ENDIMIUM);
				return map;
			}

			/**
			 * Checks a single position. It returns true whenever the support check and coin flip
			 * pass, even if the base is not end stone and nothing gets placed.
			 */
			@Override
			protected boolean generate(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
			{
				if (!isTopSolid(world, pos.func_177977_b())) return false;

				if (rand.nextBoolean()) return false;

				if (canSpawnOn(world.func_180495_p(pos.func_177977_b()), REPLACEMENTS))
				{
					placeCrystal(world, pos, CRYSTAL, false, rand, REPLACEMENTS);
					generateOre(world, pos, rand, REPLACEMENTS);
				}

				return true;
			}
		}
	}
}
