// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The side this run plays; the start sets it. */
public class FMLEnvironment
{
	public static Dist dist = Dist.DEDICATED_SERVER;
}
