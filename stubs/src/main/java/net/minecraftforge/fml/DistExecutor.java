// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor
{
	public static void runWhenOn(Dist dist, Supplier<Runnable> toRun)
	{
		if (FMLEnvironment.dist == dist) toRun.get().run();
	}
}
