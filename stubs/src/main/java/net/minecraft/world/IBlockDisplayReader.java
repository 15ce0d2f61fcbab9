// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.level.ColorResolver;

public interface IBlockDisplayReader extends IBlockReader
{
	int func_225525_a_(BlockPos pos, ColorResolver resolver);

	/** Light at the position: the sky's (less what is subtracted) or the blocks', whichever is higher. */
	int func_226659_b_(BlockPos pos, int amount);

	boolean func_226660_f_(BlockPos pos);
}
