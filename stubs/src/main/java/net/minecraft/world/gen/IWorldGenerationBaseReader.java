// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen;

import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldGenerationBaseReader
{
	boolean func_217375_a(BlockPos pos, Predicate<BlockState> test);

	BlockPos func_205770_a(Heightmap.Type type, BlockPos pos);

	default int func_201676_a(Heightmap.Type type, int x, int z) { return func_205770_a(type, new BlockPos(x, 0, z)).func_177956_o(); }
}
