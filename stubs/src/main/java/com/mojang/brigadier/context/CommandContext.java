// Stand-in for the host's API (brigadier): only what the mod calls.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S>
{
	private final S source;
	private final Map<String, Object> arguments;

	public CommandContext(S source, Map<String, Object> arguments)
	{
		this.source = source;
		this.arguments = arguments;
	}

	public S getSource()
	{
		return this.source;
	}

	/**
	 * The parsed value of an argument; one the command line did not give throws.
	 */
	public <V> V getArgument(String name, Class<V> type)
	{
		Object value = this.arguments.get(name);
		if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		return type.cast(value);
	}
}
