/*
 * Scatters one mod plant type around a decoration position during world generation, after checking
 * the plants dimension blacklist. The block comes from Values.blockPlants by the subclass's type
 * and must be IPlantable so its ground can be tested. Each subclass picks the state placed through
 * getState. The method returns true if at least one attempt placed a block.
 */
package dallelin.terraqueous.common.worldgen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.common.IPlantable;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockCactus;
import dallelin.terraqueous.common.block.BlockPineapple;
import dallelin.terraqueous.common.worldgen.WorldGenerator;

/**
 * A loose patch of one mod plant: 16 tries within 7 blocks across and 3 up or down, each placing
 * the plant on an empty spot whose ground can hold it.
 */
public abstract class FeaturePlant extends Feature<NoFeatureConfig>
{
	/**
	 * Key into Values.blockPlants, fixed by each subclass's constructor.
	 */
	private final PlantAPI.PlantType type;

	public FeaturePlant(PlantAPI.PlantType type)
	{
		super(NoFeatureConfig.field_236558_a_);
		this.type = type;
	}

	protected abstract BlockState getState(BlockState plant, Random rand);

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config)
	{
		// The blacklist is read from the config on every call, so edits apply to later generation.
		if (!WorldGenerator.canGenerate(world, pos, Configuration.GENERATOR.DIM_BLACKLIST.plants.get())) return false;

		Block block = Values.blockPlants.get(type);
		// canSustainPlant needs an IPlantable. A null or non-plantable block fails this test, and
		// the feature places nothing.
		if (!(block instanceof IPlantable)) return false;

		boolean placed = false;
		BlockPos.Mutable mPos = new BlockPos.Mutable();

		for (int attempt = 0; attempt < 16; ++attempt)
		{
			// Each offset is the difference of two rolls: nextInt(8) - nextInt(8) lies in -7..7,
			// and nextInt(4) - nextInt(4) in -3..3, so spots cluster near pos. For example, rolls
			// 5 and 2 give +3.
			mPos.func_181079_c(pos.func_177958_n() + rand.nextInt(8) - rand.nextInt(8), pos.func_177956_o() + rand.nextInt(4) - rand.nextInt(4), pos.func_177952_p() + rand.nextInt(8) - rand.nextInt(8));
			BlockPos ground = mPos.func_177977_b();

			// A spot must be air and its ground must sustain the plant from above. Once a spot is
			// filled it is no longer air, so a later attempt landing there is skipped.
			if (world.func_175623_d(mPos) && world.func_180495_p(ground).canSustainPlant(world, ground, Direction.UP, (IPlantable) block))
			{
				func_230367_a_(world, mPos, getState(block.func_176223_P(), rand));
				// Attempts continue after a success, so one call can place up to 16 plants.
				placed = true;
			}
		}

		return placed;
	}

	/**
	 * Small or large pineapple plants, one in three large.
	 */
	public static class Pineapple extends FeaturePlant
	{
		public Pineapple() { super(PlantAPI.PlantType.PINEAPPLE); }

		@Override
		protected BlockState getState(BlockState plant, Random rand)
		{
			return plant.func_206870_a(BlockPineapple.VARIANT, rand.nextInt(3) == 0 ? BlockPineapple.EnumType.LARGE : BlockPineapple.EnumType.SMALL);
		}
	}

	/**
	 * Prickly pear cactus at any stage, fruit included.
	 */
	public static class PricklyPear extends FeaturePlant
	{
		public PricklyPear() { super(PlantAPI.PlantType.CACTUS); }

		@Override
		protected BlockState getState(BlockState plant, Random rand)
		{
			BlockCactus.EnumType[] types = BlockCactus.EnumType.values();
			// Picks uniformly over every enum constant, so any variant added to the enum becomes
			// eligible.
			return plant.func_206870_a(BlockCactus.VARIANT, types[rand.nextInt(types.length)]);
		}
	}
}
