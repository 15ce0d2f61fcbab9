/*
 * Maps each GUI screen to a pair of texture locations with the same file name, one under
 * textures/gui and one under textures/gui/vanilla. A per-screen config option picks between them.
 */
package dallelin.terraqueous.client.gui;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

import dallelin.terraqueous.Configuration;

public enum Textures
{
	CLOUD_CRAFTBENCH("cloud_craftbench.png", Configuration.GUI_STYLE.cloud_craftbench),
	CLOUD_CRAFTFURNACE("cloud_craftfurnace.png", Configuration.GUI_STYLE.cloud_craftfurnace),
	CLOUD_FURNACE("cloud_furnace.png", Configuration.GUI_STYLE.cloud_furnace),
	CLOUD_WORKBENCH("cloud_workbench.png", Configuration.GUI_STYLE.cloud_workbench),
	COLORIZER("colorizer.png", Configuration.GUI_STYLE.colorizer),
	CRAFTBENCH("craftbench.png", Configuration.GUI_STYLE.craftbench),
	CRAFTFURNACE("craftfurnace.png", Configuration.GUI_STYLE.craftfurnace),
	ENDERTABLE("endertable.png", Configuration.GUI_STYLE.endertable),
	STORMFORGE("stormforge.png", Configuration.GUI_STYLE.stormforge);

	Textures(String file, ForgeConfigSpec.EnumValue<Configuration.Menu_GUI.STYLE> config)
	{
		this.normal = new ResourceLocation("terraqueous", "textures/gui/" + file);
		this.vanilla = new ResourceLocation("terraqueous", "textures/gui/vanilla/" + file);
		this.config = config;
	}

	private final ResourceLocation normal;
	private final ResourceLocation vanilla;
	private final ForgeConfigSpec.EnumValue<Configuration.Menu_GUI.STYLE> config;

	public ResourceLocation get()
	{
		// The option is read on every call, so a style change takes effect on the next draw
		// without rebuilding anything. Any style other than VANILLA uses the normal texture.
		if (config.get() == Configuration.Menu_GUI.STYLE.VANILLA) return vanilla;
		return normal;
	}
}
