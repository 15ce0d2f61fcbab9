// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

/** The vanilla spawn packet of a non-living entity (items, boats, bolts, thrown things); nothing travels or is spawned from it here. */
public class SSpawnObjectPacket implements IPacket<Object>
{
	public SSpawnObjectPacket(Entity entity)
	{
	}
}
