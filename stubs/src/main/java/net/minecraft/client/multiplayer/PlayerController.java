// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;

public class PlayerController
{
	/**
	 * The server's side of the client player, when a server runs in the same process; clicks and
	 * container buttons are handled on it as the server would on receiving the packet.
	 */
	public PlayerEntity serverPlayer;

	/** A container button (enchant-style click): only the server side handles it here. */
	public void func_78756_a(int windowId, int buttonId)
	{
		Container container = this.serverContainer(windowId);
		// With one player object for both sides, the client's own call already ran on this container.
		if (container == null || this.serverPlayer == net.minecraft.client.Minecraft.func_71410_x().field_71439_g) return;
		if (container.func_75140_a(this.serverPlayer, buttonId)) container.func_75142_b();
	}

	/** A slot click, run on the client's container and then on the server's. */
	public void func_187098_a(int windowId, int slotId, int button, ClickType type, PlayerEntity player)
	{
		// With one player object for both sides, the server's run below is the only one.
		if (player != this.serverPlayer && player.field_71070_bA.field_75152_c == windowId) player.field_71070_bA.func_184996_a(slotId, button, type, player);
		Container container = this.serverContainer(windowId);
		if (container != null)
		{
			container.func_184996_a(slotId, button, type, this.serverPlayer);
			container.func_75142_b();
		}
	}

	private Container serverContainer(int windowId)
	{
		return this.serverPlayer != null && this.serverPlayer.field_71070_bA.field_75152_c == windowId ? this.serverPlayer.field_71070_bA : null;
	}
}
