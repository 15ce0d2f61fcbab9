// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

/** Work queued during parallel setup; the start runs it afterwards, one task at a time. */
public class DeferredWorkQueue
{
	private static final List<Runnable> QUEUE = new ArrayList<>();

	public static void runLater(Runnable work) { QUEUE.add(work); }

	public static void runAll()
	{
		List<Runnable> work = new ArrayList<>(QUEUE);
		QUEUE.clear();
		work.forEach(Runnable::run);
	}
}
