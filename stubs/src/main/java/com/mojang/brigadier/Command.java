// Stand-in for the host's API (brigadier): only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface Command<S>
{
	int run(CommandContext<S> context) throws CommandSyntaxException;
}
