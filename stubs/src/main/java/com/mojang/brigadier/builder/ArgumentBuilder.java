// Stand-in for the host's API (brigadier): only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>>
{
	protected final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	protected Command<S> command;
	protected Predicate<S> requirement = source -> true;

	protected abstract T getThis();

	public T then(ArgumentBuilder<S, ?> argument)
	{
		this.arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command)
	{
		this.command = command;
		return getThis();
	}

	public T requires(Predicate<S> requirement)
	{
		this.requirement = requirement;
		return getThis();
	}

	public abstract CommandNode<S> build();

	protected CommandNode<S> addChildren(CommandNode<S> node)
	{
		// Two children of one name leave only the later one here; brigadier merges them into one
		// node.
		for (ArgumentBuilder<S, ?> argument : this.arguments) node.addChild(argument.build());
		return node;
	}
}
