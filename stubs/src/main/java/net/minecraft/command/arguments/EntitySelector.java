// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.command.arguments;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

/**
 * @s is the source's entity, @p the player nearest to the source, anything else a player's name;
 * players are looked for in the source's world.
 */
public class EntitySelector
{
	private final String token;

	public EntitySelector(String token)
	{
		this.token = token;
	}

	public Entity func_197340_a(CommandSource source) throws CommandSyntaxException
	{
		if (this.token.equals("@s"))
		{
			if (source.func_197022_f() == null) throw new CommandSyntaxException("No entity was found");
			return source.func_197022_f();
		}

		Vector3d at = source.func_197036_d();
		List<ServerPlayerEntity> players = source.func_197023_e().func_217357_a(ServerPlayerEntity.class, new AxisAlignedBB(at.field_72450_a, at.field_72448_b, at.field_72449_c, at.field_72450_a, at.field_72448_b, at.field_72449_c).func_72314_b(30000000D, 30000000D, 30000000D));
		Entity found = null;
		double nearest = Double.MAX_VALUE;

		for (ServerPlayerEntity player : players)
		{
			if (this.token.equals("@p"))
			{
				double distance = player.func_70092_e(at.field_72450_a, at.field_72448_b, at.field_72449_c);
				if (distance < nearest)
				{
					nearest = distance;
					found = player;
				}
			}
			else if (player.func_200200_C_().getString().equals(this.token)) return player;
		}

		if (found == null) throw new CommandSyntaxException("No player was found");
		return found;
	}
}
