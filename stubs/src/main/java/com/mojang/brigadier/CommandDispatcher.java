// Stand-in for the host's API (brigadier): only what the mod calls.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/**
 * The command tree. A command line runs the command of the first path through the tree that reads
 * it whole, taking only nodes the source may use.
 */
public class CommandDispatcher<S>
{
	private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command)
	{
		CommandNode<S> node = command.build();
		// A literal registered under an existing name replaces that node here; brigadier merges
		// the two nodes' children.
		this.root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException
	{
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = find(this.root, new StringReader(input), source, arguments);
		if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return command.run(new CommandContext<>(source, arguments));
	}

	private Command<S> find(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
	{
		if (!reader.canRead()) return node.getCommand();

		if (node != this.root)
		{
			if (reader.peek() != ' ') return null;
			reader.skip();
		}

		int start = reader.getCursor();

		// Children are tried in registration order; brigadier takes a matching literal first and
		// then tries no arguments beside it.
		for (CommandNode<S> child : node.getChildren())
		{
			reader.setCursor(start);
			if (!child.canUse(source)) continue;
			Map<String, Object> childArguments = new HashMap<>(arguments);

			try
			{
				if (child.getType() == null)
				{
					if (!reader.readUnquotedString().equals(child.getName())) continue;
				}
				else childArguments.put(child.getName(), child.getType().parse(reader));
			}
			catch (CommandSyntaxException e)
			{
				continue;
			}

			Command<S> command = find(child, reader, source, childArguments);

			if (command != null)
			{
				arguments.putAll(childArguments);
				return command;
			}
		}

		return null;
	}
}
