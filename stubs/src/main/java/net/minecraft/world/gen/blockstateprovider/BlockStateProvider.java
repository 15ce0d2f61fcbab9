// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.blockstateprovider;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public abstract class BlockStateProvider
{
	protected abstract BlockStateProviderType<?> func_230377_a_();

	public abstract BlockState func_225574_a_(Random rand, BlockPos pos);
}
