package dallelin.terraqueous.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.standin.Start;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

class WorldGeneratorTest
{
	/** W1: the features each biome got at loading place its trees, plants, flowers and doodads on its ground. */
	@Test
	void biomesDecorateTheirGround()
	{
		assertTrue(decorate("forest", 6000, Blocks.field_196658_i, s -> s == Values.blockLogs.get(TreeType.APPLE)), "apple tree");
		assertTrue(decorate("jungle", 6032, Blocks.field_196658_i, s -> s == Values.blockLogs.get(TreeType.BANANA)), "banana tree");
		assertTrue(decorate("jungle", 6064, Blocks.field_196658_i, s -> s == Values.blockPlants.get(PlantType.PINEAPPLE)), "pineapple");
		assertTrue(decorate("plains", 6096, Blocks.field_196658_i, Values.blockFlowers::contains), "flowers");
		assertTrue(decorate("forest", 6128, Blocks.field_196658_i, s -> s == Values.blockDoodadBranch), "stick");
		assertTrue(decorate("beach", 6160, Blocks.field_150354_m, s -> s == Values.blockLogs.get(TreeType.COCONUT)), "coconut tree");
		assertTrue(decorate("nether_wastes", 6192, Blocks.field_150424_aL, s -> s == Values.blockDoodadBurnium), "burnium crystal");
		assertTrue(decorate("the_end", 12000, Blocks.field_150377_bs, s -> s == Values.blockDoodadEndimium), "endimium crystal");
		assertTrue(decorate("desert", 12032, Blocks.field_150354_m, s -> s == Values.blockPlants.get(PlantType.CACTUS)), "prickly pear");
	}

	/** A dimension is kept out by its exact name or a pattern over it; an entry that is no pattern counts by name only. */
	@Test
	void dimensionBlacklist()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(6300, 64, 0);
		assertTrue(WorldGenerator.canGenerate(world, pos, Arrays.asList("minecraft:the_nether", "[")));
		assertFalse(WorldGenerator.canGenerate(world, pos, Arrays.asList("minecraft:overworld")));
		assertFalse(WorldGenerator.canGenerate(world, pos, Arrays.asList("[", "minecraft:over.*")));
	}

	/**
	 * Lays one chunk of ground at y 63 and decorates it as the host decorates a chunk, pass after
	 * pass (as if each were a fresh chunk), until a block that fits stands in it or on it.
	 */
	private static boolean decorate(String biome, int x, Block ground, Predicate<Block> wanted)
	{
		ServerWorld world = TestHost.world();
		for (int dx = 0; dx < 16; dx++) for (int dz = 0; dz < 16; dz++) world.func_175656_a(new BlockPos(x + dx, 63, dz), ground.func_176223_P());
		Random rand = new Random(x);
		for (int pass = 0; pass < 300; pass++)
		{
			for (Supplier<ConfiguredFeature<?, ?>> feature : Start.BIOMES.get(new ResourceLocation(biome)).getFeatures(GenerationStage.Decoration.VEGETAL_DECORATION))
				feature.get().func_242765_a(world, null, rand, new BlockPos(x, 0, 0));
			for (int i = 0; i < 16 * 16 * 8; i++)
				if (wanted.test(world.func_180495_p(new BlockPos(x + i % 16, 63 + i / 256, i / 16 % 16)).func_177230_c())) return true;
		}
		return false;
	}
}
