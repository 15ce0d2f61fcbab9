/*
 * Runs optional integration hooks by loading classes under the modintegration package by name
 * through the mod's class loader and calling a static no-argument method on each, so another mod's
 * API classes are touched only when a hook runs. init runs the config-gated hooks, then the power
 * and repair hooks, then Curios messages.
 */
package dallelin.terraqueous.modintegration;

import net.minecraftforge.fml.ModList;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Terraqueous;

public class ModIntegration
{
	public static final ModIntegration INSTANCE = new ModIntegration();

	private static final String BASE = "dallelin.terraqueous.modintegration.";
	private static final ClassLoader LOADER = Terraqueous.class.getClassLoader();

	public void preInit()
	{
		if (Configuration.INTEGRATION.enableIndustrialForegoing.get())
			loadAPI("mfr.MFR_Active", "preInit");
	}

	public void init()
	{
		loadAPIs();
		sendComms();
	}

	private void loadAPIs()
	{
		if (Configuration.INTEGRATION.enableCurios.get())
			loadAPI("curios.Curios_Active", "init");

		if (Configuration.INTEGRATION.enableIndustrialForegoing.get())
			loadAPI("mfr.MFR_Active", "init");

		loadAPI("power.ForgeUnits", "init");
		loadAPI("power.ImmersiveFlux", "init");
		loadAPI("power.Joules", "init");
		loadAPI("repair.Basic", "init");
		loadAPI("repair.TiC", "init");
	}

	private void loadAPI(String name, String method)
	{
		try
		{
			// Any Throwable from lookup, loading or the hook itself is swallowed, so a missing
			// class or mod skips just that hook and later ones still run.
			LOADER.loadClass(BASE + name).getMethod(method).invoke(null);
		}
		catch (Throwable t) {} // Do Nothing
	}

	private void sendComms()
	{
		// Messages go out only when Curios is both enabled in config and loaded.
		if (Configuration.INTEGRATION.enableCurios.get() && ModList.get().isLoaded("curios"))
		{
			sendIsolatedComms("curios.Curios_Active");
		}
	}

	private void sendIsolatedComms(String name)
	{
		try
		{
			LOADER.loadClass(BASE + name).getMethod("sendComms").invoke(null);
		}
		catch (Throwable t) {} // Do Nothing
	}
}
