// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Three coordinates, each a number or ~ (plus an offset) relative to the source.
 */
public class Vec3Argument implements ArgumentType<ILocationArgument>
{
	public static Vec3Argument func_197301_a()
	{
		return new Vec3Argument();
	}

	public static ILocationArgument func_200385_b(CommandContext<CommandSource> context, String name)
	{
		return context.getArgument(name, ILocationArgument.class);
	}

	@Override
	public ILocationArgument parse(StringReader reader) throws CommandSyntaxException
	{
		final double[] value = new double[3];
		final boolean[] relative = new boolean[3];

		for (int i = 0; i < 3; i++)
		{
			if (i > 0)
			{
				if (!reader.canRead() || reader.peek() != ' ') throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
				reader.skip();
			}

			relative[i] = reader.canRead() && reader.peek() == '~';
			if (relative[i]) reader.skip();
			// Whole numbers stay as typed, while Minecraft adds 0.5 to whole x and z (5 becomes
			// 5.5); ^ local coordinates, which Minecraft accepts, fail here.
			value[i] = !relative[i] || reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0D;
		}

		return source ->
		{
			Vector3d base = source.func_197036_d();
			return new Vector3d(relative[0] ? base.field_72450_a + value[0] : value[0], relative[1] ? base.field_72448_b + value[1] : value[1], relative[2] ? base.field_72449_c + value[2] : value[2]);
		};
	}
}
