// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms
{
	private static final Map<String, List<IMCMessage>> QUEUES = new HashMap<>();

	public static boolean sendTo(String modId, String method, Supplier<?> thing)
	{
		QUEUES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(method, thing));
		return true;
	}

	/** The messages sent to modId so far; each is handed out once. */
	public static Stream<IMCMessage> getMessages(String modId)
	{
		List<IMCMessage> list = QUEUES.remove(modId);
		return list == null ? Stream.empty() : list.stream();
	}

	public static final class IMCMessage
	{
		private final String method;
		private final Supplier<?> thing;

		IMCMessage(String method, Supplier<?> thing)
		{
			this.method = method;
			this.thing = thing;
		}

		public String getMethod()
		{
			return method;
		}

		@SuppressWarnings("unchecked")
		public <T> Supplier<T> getMessageSupplier()
		{
			return (Supplier<T>)thing;
		}
	}
}
