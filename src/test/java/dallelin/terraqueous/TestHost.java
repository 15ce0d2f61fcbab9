package dallelin.terraqueous;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameRules;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.standin.Start;

/**
 * Boots the mod once per test run, on the client side (which holds the server too), through the
 * host's start; tests then act as the player on the server's world.
 */
public final class TestHost
{
	private static final Path RUN = Paths.get("target", "test-run");
	private static MinecraftServer server;

	public static synchronized MinecraftServer server()
	{
		if (server == null)
		{
			try
			{
				// A fresh run folder, so the config files start from their defaults.
				if (Files.exists(RUN)) try (Stream<Path> files = Files.walk(RUN)) { files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete()); }
				server = Start.boot(Dist.CLIENT, RUN);
				// Tests share one world: no chance growth from random ticks; a test gives those itself.
				server.func_241755_D_().func_82736_K().set(GameRules.field_223610_m, 0);
			}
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

	/** Replaces text in one of the mod's config files and reloads it, as the host does on an edit. */
	public static void editConfig(ModConfig.Type type, String from, String to) throws IOException
	{
		server();
		ModConfig config = ModLoadingContext.get().configs.stream().filter(c -> c.getType() == type).findFirst().get();
		Path file = RUN.resolve("config").resolve(config.getFileName());
		String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		if (!text.contains(from)) throw new IllegalArgumentException(from);
		Files.write(file, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		Start.reloadConfig(config, RUN);
	}

	/** Adds recipes to the world's recipe manager, keeping those already there (same id: replaced). */
	public static void addRecipes(IRecipe<?>... recipes)
	{
		List<IRecipe<?>> all = new ArrayList<>(world().func_199532_z().func_199510_b());
		all.addAll(Arrays.asList(recipes));
		world().func_199532_z().func_223389_a(all);
	}

	/** Ticks the world n times. */
	public static void tick(int n)
	{
		for (int i = 0; i < n; i++) world().func_72835_b(() -> true);
	}

	/** The player breaks the block as the host's tryHarvestBlock does: break event, tool hooks, removal, drops. */
	public static boolean breakBlock(ServerPlayerEntity player, BlockPos pos)
	{
		ServerWorld world = world();
		BlockState state = world.func_180495_p(pos);
		ItemStack tool = player.func_184614_ca();
		if (ForgeHooks.onBlockBreakEvent(world, player.field_71134_c.func_73081_b(), player, pos) == -1) return false;
		if (!tool.func_190926_b() && tool.func_77973_b().onBlockStartBreak(tool, pos, player)) return false;
		TileEntity tile = world.func_175625_s(pos);
		boolean creative = player.field_71075_bZ.field_75098_d, canHarvest = !creative && state.canHarvestBlock(world, pos, player);
		ItemStack copy = tool.func_77946_l();
		if (!creative) tool.func_179548_a(world, state, pos, player);
		boolean removed = state.removedByPlayer(world, pos, player, canHarvest, world.func_204610_c(pos));
		if (removed) state.func_177230_c().func_176206_d(world, pos, state);
		if (removed && canHarvest) state.func_177230_c().func_180657_a(world, player, pos, state, tile, copy);
		return removed;
	}
}
