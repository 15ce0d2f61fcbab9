// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks
{
	private static int windowId;

	/**
	 * Opens the provider's container for the player on the server (it becomes field_71070_bA).
	 * Sending it to a client is left out: nothing travels between machines here.
	 */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos)
	{
		windowId = windowId % 100 + 1;
		Container container = provider.createMenu(windowId, player.field_71071_by, player);
		if (container != null) player.field_71070_bA = container;
	}

	/** The packet that spawns a mod's entity on the client (FMLPlayMessages.SpawnEntity). */
	public static IPacket<?> getEntitySpawningPacket(Entity entity)
	{
		return new FMLPlayMessages.SpawnEntity(entity);
	}
}
