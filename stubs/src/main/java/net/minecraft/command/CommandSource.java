// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.command;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * Who runs a command, where: the console has no entity.
 */
public class CommandSource
{
	private final ServerWorld world;
	private final Vector3d pos;
	@Nullable
	private final Entity entity;

	public CommandSource(ServerWorld world, Vector3d pos, @Nullable Entity entity)
	{
		this.world = world;
		this.pos = pos;
		this.entity = entity;
	}

	@Nullable
	public Entity func_197022_f()
	{
		return this.entity;
	}

	public ServerWorld func_197023_e()
	{
		return this.world;
	}

	public Vector3d func_197036_d()
	{
		return this.pos;
	}

	public ServerPlayerEntity func_197035_h() throws CommandSyntaxException
	{
		if (this.entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) this.entity;
		throw new CommandSyntaxException("A player is required to run this command here");
	}
}
