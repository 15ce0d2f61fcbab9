// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public interface IWorldReader extends IBlockDisplayReader
{
	Biome func_226691_t_(BlockPos pos);
	boolean func_201670_d();
	DimensionType func_230315_m_();

	default boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).isAir(this, pos); }
	default int func_201696_r(BlockPos pos) { return func_226659_b_(pos, 0); }
	default int func_181545_F() { return 63; }
	default boolean func_175667_e(BlockPos pos) { return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256; }
	/**
	 * Every area and chunk counts as loaded here; the game checks loaded chunks.
	 */
	default boolean isAreaLoaded(BlockPos center, int range) { return true; }
	default boolean func_217354_b(int chunkX, int chunkZ) { return true; }
}
