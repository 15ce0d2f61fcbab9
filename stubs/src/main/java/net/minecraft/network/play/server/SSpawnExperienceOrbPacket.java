// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.network.IPacket;

/** The vanilla spawn packet of an experience orb; nothing travels or is spawned from it here. */
public class SSpawnExperienceOrbPacket implements IPacket<Object>
{
	public SSpawnExperienceOrbPacket(ExperienceOrbEntity entity)
	{
	}
}
