// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;
import net.minecraft.world.TickPriority;

/** Scheduled ticks by due time, priority and order of scheduling; tick(gameTime) runs those due. */
public class ServerTickList<T> implements ITickList<T>
{
	private static long nextId;

	private static final class Entry<T> implements Comparable<Entry<T>>
	{
		final BlockPos pos;
		final T target;
		final long time;
		final TickPriority priority;
		final long id = nextId++;

		Entry(BlockPos pos, T target, long time, TickPriority priority)
		{
			this.pos = pos;
			this.target = target;
			this.time = time;
			this.priority = priority;
		}

		@Override
		public int compareTo(Entry<T> o)
		{
			if (time != o.time) return Long.compare(time, o.time);
			if (priority != o.priority) return priority.compareTo(o.priority);
			return Long.compare(id, o.id);
		}

		Object key() { return java.util.Arrays.asList(pos, target); }
	}

	private final ServerWorld world;
	private final BiConsumer<BlockPos, T> ticker;
	private final TreeSet<Entry<T>> queue = new TreeSet<>();
	private final Set<Object> pending = new HashSet<>();
	private final Set<Object> thisTick = new HashSet<>();

	public ServerTickList(ServerWorld world, BiConsumer<BlockPos, T> ticker)
	{
		this.world = world;
		this.ticker = ticker;
	}

	@Override
	public boolean func_205359_a(BlockPos pos, T target) { return pending.contains(java.util.Arrays.asList(pos, target)); }

	@Override
	public boolean func_205361_b(BlockPos pos, T target) { return thisTick.contains(java.util.Arrays.asList(pos, target)); }

	@Override
	public void func_205362_a(BlockPos pos, T target, int delay, TickPriority priority)
	{
		Entry<T> e = new Entry<T>(pos.func_185334_h(), target, world.func_82737_E() + delay, priority);
		if (pending.add(e.key())) queue.add(e);
	}

	public int size() { return queue.size(); }

	/** Runs the ticks due at gameTime (at most 65536), as the host does each world tick. */
	public void tick(long gameTime)
	{
		List<Entry<T>> due = new ArrayList<>();
		// Due ticks run whatever chunk they are in, while the host's list holds back those in
		// unloaded chunks.
		while (!queue.isEmpty() && queue.first().time <= gameTime && due.size() < 65536)
		{
			Entry<T> e = queue.pollFirst();
			pending.remove(e.key());
			due.add(e);
		}
		for (Entry<T> e : due) thisTick.add(e.key());
		for (Entry<T> e : due) ticker.accept(e.pos, e.target);
		thisTick.clear();
	}
}
