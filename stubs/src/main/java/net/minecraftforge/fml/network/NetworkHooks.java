// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks
{
	private static int windowId;

	/**
	 * Opens the provider's container for the player on the server (it becomes field_71070_bA).
	 * For the local player the client opens the screen registered for it, on the same container
	 * (the stand-in's one object for both sides); nothing travels between machines here.
	 */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos)
	{
		windowId = windowId % 100 + 1;
		Container container = provider.createMenu(windowId, player.field_71071_by, player);
		if (container == null) return;
		player.field_71070_bA = container;
		if (FMLEnvironment.dist != Dist.CLIENT || Minecraft.func_71410_x().field_71439_g != player) return;
		Screen screen = ScreenManager.create(container.func_216957_a(), container, player.field_71071_by, provider.func_145748_c_());
		if (screen != null) Minecraft.func_71410_x().func_147108_a(screen);
	}

	/** The packet that spawns a mod's entity on the client (FMLPlayMessages.SpawnEntity). */
	public static IPacket<?> getEntitySpawningPacket(Entity entity)
	{
		return new FMLPlayMessages.SpawnEntity(entity);
	}
}
