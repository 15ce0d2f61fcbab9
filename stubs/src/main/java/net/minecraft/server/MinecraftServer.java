// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.server;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** The stand-in server: its command set and its one world. */
public class MinecraftServer
{
	private final Commands commands = new Commands();
	private final ServerWorld overworld = new ServerWorld(this, World.field_234918_g_, DimensionType.OVERWORLD, 0L);

	public Commands func_195571_aL() { return commands; }

	/** The console's command source. */
	public CommandSource func_195573_aH() { return new CommandSource(overworld, Vector3d.field_186680_a, null); }

	public ServerWorld func_241755_D_() { return overworld; }
}
