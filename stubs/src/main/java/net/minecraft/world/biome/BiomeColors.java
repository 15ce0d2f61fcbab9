// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class BiomeColors
{
	/** Water colour at the position: the host's default water blue. */
	public static int func_228363_c_(IBlockDisplayReader world, BlockPos pos) { return 0x3F76E4; }
}
