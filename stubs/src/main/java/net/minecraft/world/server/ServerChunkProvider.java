// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.server;

import net.minecraft.world.gen.ChunkGenerator;

public class ServerChunkProvider
{
	private final ChunkGenerator generator;

	public ServerChunkProvider(ChunkGenerator generator)
	{
		this.generator = generator;
	}

	public ChunkGenerator func_201711_g() { return generator; }
}
