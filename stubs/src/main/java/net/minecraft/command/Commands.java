// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

/**
 * The server's commands.
 */
public class Commands
{
	/**
	 * Starts empty; Minecraft's constructor registers the game's own commands into this
	 * dispatcher.
	 */
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public CommandDispatcher<CommandSource> func_197054_a()
	{
		return this.dispatcher;
	}

	public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name)
	{
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type)
	{
		return RequiredArgumentBuilder.argument(name, type);
	}
}
