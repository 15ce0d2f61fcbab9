package dallelin.terraqueous;

import java.nio.file.Paths;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.standin.Start;

/**
 * Boots the mod once per test run, on the client side (which holds the server too), through the
 * host's start; tests then act as the player on the server's world.
 */
public final class TestHost
{
	private static MinecraftServer server;

	public static synchronized MinecraftServer server()
	{
		if (server == null)
		{
			try { server = Start.boot(Dist.CLIENT, Paths.get("target", "test-run")); }
			catch (Exception e) { throw new IllegalStateException(e); }
		}
		return server;
	}

	public static ServerWorld world()
	{
		return server().func_241755_D_();
	}

	/** The local player: the client's player and the server's, as the start joined it. */
	public static ServerPlayerEntity player()
	{
		server();
		return (ServerPlayerEntity) Minecraft.func_71410_x().field_71439_g;
	}

	/** Another player in the world, placed at the given position. */
	public static ServerPlayerEntity newPlayer(double x, double y, double z)
	{
		ServerWorld world = world();
		ServerPlayerEntity player = new ServerPlayerEntity(server(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
		player.func_70012_b(x, y, z, 0F, 0F);
		world.func_217376_c(player);
		return player;
	}

	/** Ticks the world n times. */
	public static void tick(int n)
	{
		for (int i = 0; i < n; i++) world().func_72835_b(() -> true);
	}
}
