/*
 * Chooses a flower block for each world position during generation from a per-variant list of
 * names. The constructor resolves the names against the block registry once, and the state method
 * maps a coordinate-based sample from a sampler held by Biome onto an index in that list. The
 * Random argument is never used. Each nested variant supplies its own list, a singleton with a
 * unit codec, and its registered provider type.
 */
package dallelin.terraqueous.common.worldgen.blockstateprovider;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.BlockStateProviderType;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.terraqueous.common.worldgen.WorldGenRegistry;

public abstract class ProviderFlowers extends BlockStateProvider
{
	/**
	 * Holds the resolved blocks in the order their names were given, and that order decides which
	 * sample range maps to which flower.
	 */
	private final List<Block> FLOWERS = new ArrayList<Block>();

	protected ProviderFlowers(String... flowers)
	{
		Block blk;

		// Names are looked up in the terraqueous namespace only when the constructor runs, and a
		// null lookup is skipped, which moves later entries down one index. Each INSTANCE is built
		// when its class initializes, so the blocks must already be registered by then.
		for (String flower : flowers)
			if ((blk = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("terraqueous", flower))) != null)
				FLOWERS.add(blk);
	}

	@Override
	public BlockState func_225574_a_(Random rand, BlockPos blockPos)
    {
		// With no resolved flowers there is nothing to index, so the default state of a fixed
		// vanilla block is returned instead.
		if (FLOWERS.isEmpty()) return Blocks.field_196605_bc.func_176223_P();

        // Coordinates are divided by 48 before sampling, so nearby positions read close points.
        // The expression (1 + v) / 2 shifts the sample upward, and the 0.9999 cap keeps the index
        // below the list size. For example, v = 0.2 gives 0.6, and with all eight Plains names
        // resolved, 0.6 * 8 = 4.8 truncates to index 4, which is rose.
        double dval = MathHelper.func_151237_a((1D + Biome.field_180281_af.func_215464_a((double)blockPos.func_177958_n() / 48D, (double)blockPos.func_177952_p() / 48D, false)) / 2D, 0D, 0.9999D);
        return FLOWERS.get((int)(dval * (double)FLOWERS.size())).func_176223_P();
    }

	/**
	 * Every variant follows the same pattern: a shared INSTANCE, a unit codec that always decodes
	 * to that instance and carries no data, and a type getter returning the matching
	 * WorldGenRegistry entry.
	 */
	public static class Plains extends ProviderFlowers
	{
		public static final Plains INSTANCE = new Plains();
		public static final Codec<Plains> CODEC = Codec.unit(() -> INSTANCE);

		public Plains()
		{
			super("black_pansy", "black_rose", "carnation", "lavender", "rose", "daffodil", "primrose", "marigold");
		}

		@Override
		protected BlockStateProviderType<?> func_230377_a_() { return WorldGenRegistry.PROVIDER_PLAINS_FLOWER.get(); }
	}

	public static class Forest extends ProviderFlowers
	{
		public static final Forest INSTANCE = new Forest();
		public static final Codec<Forest> CODEC = Codec.unit(() -> INSTANCE);

		public Forest()
		{
			super("fern","trickster_bloom", "lavender", "leichtlinii", "ghost_plant", "gray_ghost", "little_lime_hydrangea", "primrose", "trillium");
		}

		@Override
		protected BlockStateProviderType<?> func_230377_a_() { return WorldGenRegistry.PROVIDER_FOREST_FLOWER.get(); }
	}

	public static class Jungle extends ProviderFlowers
	{
		public static final Jungle INSTANCE = new Jungle();
		public static final Codec<Jungle> CODEC = Codec.unit(() -> INSTANCE);

		public Jungle()
		{
			super("fern", "lavender", "leichtlinii", "ghost_plant", "gray_ghost", "primrose");
		}

		@Override
		protected BlockStateProviderType<?> func_230377_a_() { return WorldGenRegistry.PROVIDER_JUNGLE_FLOWER.get(); }
	}

	public static class Magic extends ProviderFlowers
	{
		public static final Magic INSTANCE = new Magic();
		public static final Codec<Magic> CODEC = Codec.unit(() -> INSTANCE);

		public Magic()
		{
			// With a single name, every position yields the same block, or the fallback block if
			// that name is not registered.
			super("trickster_bloom");
		}

		@Override
		protected BlockStateProviderType<?> func_230377_a_() { return WorldGenRegistry.PROVIDER_MAGIC_FLOWER.get(); }
	}

	public static class Mountain extends ProviderFlowers
	{
		public static final Mountain INSTANCE = new Mountain();
		public static final Codec<Mountain> CODEC = Codec.unit(() -> INSTANCE);

		public Mountain()
		{
			super("burdock", "lavender", "rose", "calla_lily");
		}

		@Override
		protected BlockStateProviderType<?> func_230377_a_() { return WorldGenRegistry.PROVIDER_MOUNTAIN_FLOWER.get(); }
	}

	public static class All extends ProviderFlowers
	{
		public static final All INSTANCE = new All();
		public static final Codec<All> CODEC = Codec.unit(() -> INSTANCE);

		public All()
		{
			super("black_pansy", "black_rose", "carnation", "fern", "burdock", "trickster_bloom", "lavender", "leichtlinii", "ghost_plant", "gray_ghost", "rose", "little_lime_hydrangea", "daffodil", "bluebell", "primrose", "marigold", "calla_lily", "trillium");
		}

		@Override
		protected BlockStateProviderType<?> func_230377_a_() { return WorldGenRegistry.PROVIDER_ALL_FLOWER.get(); }
	}

	public static class Water extends ProviderFlowers
	{
		public static final Water INSTANCE = new Water();
		public static final Codec<Water> CODEC = Codec.unit(() -> INSTANCE);

		public Water()
		{
			super("burdock", "leichtlinii", "bluebell", "calla_lily");
		}

		@Override
		protected BlockStateProviderType<?> func_230377_a_() { return WorldGenRegistry.PROVIDER_WATER_FLOWER.get(); }
	}
}
