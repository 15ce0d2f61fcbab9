// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;

/**
 * One entity: @s, @p or a player's name.
 */
public class EntityArgument implements ArgumentType<EntitySelector>
{
	public static EntityArgument func_197086_a()
	{
		return new EntityArgument();
	}

	public static Entity func_197088_a(CommandContext<CommandSource> context, String name) throws CommandSyntaxException
	{
		return context.getArgument(name, EntitySelector.class).func_197340_a(context.getSource());
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException
	{
		String token = reader.readUnquotedString();
		// Rejects @r and bracketed selectors such as @e[limit=1], unlike Minecraft, which accepts
		// them for one entity.
		if (token.isEmpty() || token.startsWith("@") && !token.equals("@s") && !token.equals("@p")) throw new CommandSyntaxException("Invalid entity '" + token + "'");
		return new EntitySelector(token);
	}
}
