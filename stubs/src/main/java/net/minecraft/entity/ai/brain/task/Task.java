// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.brain.task;

import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.Brain;
import net.minecraft.entity.ai.brain.memory.MemoryModuleStatus;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.world.server.ServerWorld;

public abstract class Task<E extends LivingEntity>
{
	protected final Map<MemoryModuleType<?>, MemoryModuleStatus> requiredMemories;
	private boolean running;
	private long stopTime;

	/**
	 * Every run here may last up to 60 ticks; the game's Task also takes a minimum and a maximum
	 * duration and picks each run's length between them at random, with 60 as the default.
	 */
	public Task(Map<MemoryModuleType<?>, MemoryModuleStatus> requiredMemories)
	{
		this.requiredMemories = requiredMemories;
	}

	/** Host: called by the brain every tick; starts, updates or stops the task as the game does (a run lasts at most 60 ticks). */
	public final void run(Brain<?> brain, ServerWorld world, E owner, long gameTime)
	{
		if (!running)
		{
			if (requiredMemories.entrySet().stream().allMatch(e -> brain.hasMemory(e.getKey()) == (e.getValue() == MemoryModuleStatus.VALUE_PRESENT)) && func_212832_a_(world, owner))
			{
				running = true;
				stopTime = gameTime + 60L;
				func_212831_a_(world, owner, gameTime);
			}
		}
		else if (gameTime <= stopTime && func_212834_g_(world, owner, gameTime))
			func_212833_d_(world, owner, gameTime);
		else
			stop(world, owner, gameTime);
	}

	public final void stop(ServerWorld world, E owner, long gameTime)
	{
		if (running)
		{
			running = false;
			func_212835_f_(world, owner, gameTime);
		}
	}

	public final boolean isRunning()
	{
		return running;
	}

	protected boolean func_212832_a_(ServerWorld world, E owner)
	{
		return true;
	}

	protected void func_212831_a_(ServerWorld world, E owner, long gameTime)
	{
	}

	protected boolean func_212834_g_(ServerWorld world, E owner, long gameTime)
	{
		return false;
	}

	protected void func_212833_d_(ServerWorld world, E owner, long gameTime)
	{
	}

	protected void func_212835_f_(ServerWorld world, E owner, long gameTime)
	{
	}
}
