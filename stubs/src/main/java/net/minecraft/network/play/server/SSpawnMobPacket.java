// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;

/** The vanilla spawn packet of a living entity; nothing travels or is spawned from it here. */
public class SSpawnMobPacket implements IPacket<Object>
{
	public SSpawnMobPacket(LivingEntity entity)
	{
	}
}
