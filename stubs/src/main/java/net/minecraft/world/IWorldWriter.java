// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public interface IWorldWriter
{
	/** Flags: 1 notify neighbours, 2 send to clients, 16 no shape updates of neighbours, 32 no drops when they break. */
	boolean func_180501_a(BlockPos pos, BlockState state, int flags);

	boolean func_217377_a(BlockPos pos, boolean isMoving);

	boolean func_241212_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft);

	default boolean func_225521_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) { return func_241212_a_(pos, dropBlock, entity, 512); }
	default boolean func_175655_b(BlockPos pos, boolean dropBlock) { return func_225521_a_(pos, dropBlock, null); }
	default boolean func_217376_c(Entity entity) { return false; }
}
