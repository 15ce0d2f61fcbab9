// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.ai.brain;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.schedule.Activity;
import net.minecraft.entity.ai.brain.task.Task;
import net.minecraft.world.server.ServerWorld;

public class Brain<E extends LivingEntity>
{
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
	private final TreeMap<Integer, List<Task<? super E>>> tasks = new TreeMap<>();

	public <U> void func_218205_a(MemoryModuleType<U> type, @Nullable U value)
	{
		if (value == null)
			memories.remove(type);
		else
			memories.put(type, value);
	}

	public <U> void func_218189_b(MemoryModuleType<U> type)
	{
		memories.remove(type);
	}

	@SuppressWarnings("unchecked")
	public <U> Optional<U> func_218207_c(MemoryModuleType<U> type)
	{
		return Optional.ofNullable((U)memories.get(type));
	}

	public boolean hasMemory(MemoryModuleType<?> type)
	{
		return memories.containsKey(type);
	}

	/** The tasks get the priorities priorityStart, priorityStart + 1, ... and run beside those already there. */
	public void func_233698_a_(Activity activity, int priorityStart, ImmutableList<? extends Task<? super E>> list)
	{
		for (int i = 0; i < list.size(); i++)
			tasks.computeIfAbsent(priorityStart + i, k -> new ArrayList<>()).add(list.get(i));
	}

	/** Host: runs every task once, in order of priority. */
	public void tick(ServerWorld world, E owner)
	{
		for (List<Task<? super E>> list : new ArrayList<>(tasks.values()))
			for (Task<? super E> task : new ArrayList<>(list))
				task.run(this, world, owner, world.func_82737_E());
	}

	/** Host: stops the running tasks and gives a new brain with the same memories and no tasks. */
	public Brain<E> copy(ServerWorld world, E owner)
	{
		tasks.values().forEach(list -> list.forEach(task -> task.stop(world, owner, world.func_82737_E())));
		Brain<E> brain = new Brain<>();
		brain.memories.putAll(memories);
		return brain;
	}
}
