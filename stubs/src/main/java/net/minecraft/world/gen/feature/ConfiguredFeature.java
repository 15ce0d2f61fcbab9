// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.feature;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.ConfiguredPlacement;

/** A feature with its config and, once decorated, the placement that picks its positions. */
public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>>
{
	public final F field_222737_a;
	public final FC field_222738_b;
	private final ConfiguredPlacement<?> placement;

	public ConfiguredFeature(F feature, FC config) { this(feature, config, null); }

	private ConfiguredFeature(F feature, FC config, ConfiguredPlacement<?> placement)
	{
		this.field_222737_a = feature;
		this.field_222738_b = config;
		this.placement = placement;
	}

	public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement<?> placement) { return new ConfiguredFeature<>(field_222737_a, field_222738_b, placement); }

	/** Places at pos, or, as a biome decorates its chunk, at each position the placement picks from pos (through the generation region). */
	public boolean func_242765_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos)
	{
		if (placement == null) return field_222737_a.func_241855_a(world, generator, rand, pos, field_222738_b);

		boolean placed = false;
		world.func_201672_e().decorating = true;
		try
		{
			for (Iterator<BlockPos> it = placement.func_242876_a(new WorldDecoratingHelper(world, generator), rand, pos).iterator(); it.hasNext(); )
				placed |= field_222737_a.func_241855_a(world, generator, rand, it.next(), field_222738_b);
		}
		finally
		{
			world.func_201672_e().decorating = false;
		}
		return placed;
	}
}
