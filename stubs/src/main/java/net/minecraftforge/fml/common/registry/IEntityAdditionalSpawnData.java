// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

/** An entity's own values, written into its spawn message and read by the client's copy. */
public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(PacketBuffer buffer);

	void readSpawnData(PacketBuffer buffer);
}
