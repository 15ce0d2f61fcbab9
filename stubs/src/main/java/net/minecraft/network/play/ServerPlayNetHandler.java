// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.play;

import net.minecraft.network.IPacket;

/**
 * A player's connection: packets sent to it are dropped, as there is no remote client.
 */
public class ServerPlayNetHandler
{
	public void func_147359_a(IPacket<?> packet)
	{
	}
}
