// Stand-in for the host's API (brigadier): only what the mod calls.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

/**
 * One word of a command: a literal when type is null, else an argument parsed by type.
 */
public class CommandNode<S>
{
	private final String name;
	@Nullable
	private final ArgumentType<?> type;
	@Nullable
	private final Command<S> command;
	private final Predicate<S> requirement;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name, @Nullable ArgumentType<?> type, @Nullable Command<S> command, Predicate<S> requirement)
	{
		this.name = name;
		this.type = type;
		this.command = command;
		this.requirement = requirement;
	}

	public String getName()
	{
		return this.name;
	}

	@Nullable
	public ArgumentType<?> getType()
	{
		return this.type;
	}

	@Nullable
	public Command<S> getCommand()
	{
		return this.command;
	}

	public boolean canUse(S source)
	{
		return this.requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren()
	{
		return this.children.values();
	}

	public void addChild(CommandNode<S> node)
	{
		this.children.put(node.getName(), node);
	}
}
