// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.biome.Biome;

public interface ColorResolver
{
	int getColor(Biome biome, double x, double z);
}
