// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.world;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.Fluid;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.ITickList;
import net.minecraft.world.TickPriority;
import net.minecraft.world.World;

/**
 * The client's world (isRemote): it holds the copies that the server's spawn packets make. It
 * schedules no ticks and is not ticked here.
 */
public class ClientWorld extends World
{
	private static final NoTicks<Block> BLOCK_TICKS = new NoTicks<>();
	private static final NoTicks<Fluid> FLUID_TICKS = new NoTicks<>();

	public ClientWorld(RegistryKey<World> dimension, DimensionType dimensionType)
	{
		super(true, dimension, dimensionType);
	}

	@Override
	public ITickList<Block> func_205220_G_() { return BLOCK_TICKS; }

	@Override
	public ITickList<Fluid> func_205219_F_() { return FLUID_TICKS; }

	/** Adds an entity under the id the server gave it. */
	public void func_217411_a(int id, Entity entity)
	{
		entity.func_145769_d(id);
		func_217376_c(entity);
	}

	private static class NoTicks<T> implements ITickList<T>
	{
		public boolean func_205359_a(BlockPos pos, T target) { return false; }

		public void func_205362_a(BlockPos pos, T target, int delay, TickPriority priority) {}

		public boolean func_205361_b(BlockPos pos, T target) { return false; }
	}
}
