// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network;

/**
 * A packet of the game's own protocol; nothing travels between machines here.
 */
public interface IPacket<T>
{
}
