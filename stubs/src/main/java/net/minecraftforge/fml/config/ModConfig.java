// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

/** One config file of the mod, in TOML, read and corrected against its spec. */
public class ModConfig
{
	public enum Type { COMMON, CLIENT, SERVER }

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String fileName)
	{
		this.type = type;
		this.spec = spec;
		this.fileName = fileName;
	}

	public Type getType() { return type; }
	public ForgeConfigSpec getSpec() { return spec; }
	public String getFileName() { return fileName; }

	/** Reads the file in the folder (written with defaults where missing or invalid) into the spec. */
	public void load(Path folder)
	{
		CommentedFileConfig config = CommentedFileConfig.builder(folder.resolve(fileName)).sync().build();
		config.load();
		spec.setConfig(config);
		config.save();
		config.close();
	}

	public static class ModConfigEvent extends Event
	{
		private final ModConfig config;

		public ModConfigEvent(ModConfig config) { this.config = config; }

		public ModConfig getConfig() { return config; }
	}

	public static class Loading extends ModConfigEvent
	{
		public Loading(ModConfig config) { super(config); }
	}

	public static class Reloading extends ModConfigEvent
	{
		public Reloading(ModConfig config) { super(config); }
	}
}
