package dallelin.terraqueous.common.worldgen.placement;

import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.WorldDecoratingHelper;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;
import net.minecraft.world.gen.placement.Placement;

/**
 * Picks count positions in the chunk and keeps each with the config's chance; a kept position is
 * moved onto the surface of its column. The extra count is not used.
 */
public class PlacementSurfaceWithChance extends Placement<AtSurfaceWithExtraConfig>
{
	public PlacementSurfaceWithChance(Codec<AtSurfaceWithExtraConfig> codec)
	{
		super(codec);
	}

	@Override
	public Stream<BlockPos> func_241857_a(WorldDecoratingHelper helper, Random rand, AtSurfaceWithExtraConfig config, BlockPos pos)
	{
		return IntStream.range(0, config.field_202483_a).filter(i -> rand.nextFloat() < config.field_202484_b).mapToObj(i -> {
			int x = pos.func_177958_n() + rand.nextInt(16);
			int z = pos.func_177952_p() + rand.nextInt(16);
			return new BlockPos(x, helper.func_242893_a(Heightmap.Type.MOTION_BLOCKING, x, z), z);
		});
	}
}
