// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.IWorldGenerationReader;

public interface IWorld extends IWorldReader, IWorldGenerationReader
{
	ITickList<Block> func_205220_G_();
	ITickList<Fluid> func_205219_F_();
	GameRules func_82736_K();

	<T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB bb, @Nullable Predicate<? super T> filter);

	/**
	 * No filter: spectators count here, unlike the game, which skips them.
	 */
	default <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB bb) { return func_175647_a(clazz, bb, null); }
	default List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB bb, @Nullable Predicate<? super Entity> filter) { return func_175647_a(Entity.class, bb, e -> e != except && (filter == null || filter.test(e))); }
	default void func_217379_c(int type, BlockPos pos, int data) { func_217378_a(null, type, pos, data); }
	/**
	 * No-op default; the game's worlds play these events, sounds and particles.
	 */
	default void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {}
	default void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
	default void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
}
