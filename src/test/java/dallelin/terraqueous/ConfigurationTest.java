package dallelin.terraqueous;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.config.ModConfig;

class ConfigurationTest
{
	/** L2: both files are written with defaults, and an edit is read back and processed on reload. */
	@Test
	void filesAreWrittenReadAndProcessedOnReload() throws Exception
	{
		TestHost.server();
		assertTrue(Files.exists(Paths.get("target/test-run/config/terraqueous.toml")));
		assertTrue(Files.exists(Paths.get("target/test-run/config/terraqueous-client.toml")));

		// The client file's flower pot lists become overrides once tags exist.
		assertTrue(Configuration.CAN_PROCESS_TAGS);
		TestHost.editConfig(ModConfig.Type.CLIENT, "forceBulbRender = []", "forceBulbRender = [\"minecraft:dandelion\"]");
		assertEquals((byte) 5, (byte) Values.flowerpotOverrides.get("minecraft:dandelion"));
		TestHost.editConfig(ModConfig.Type.CLIENT, "forceBulbRender = [\"minecraft:dandelion\"]", "forceBulbRender = []");
		assertFalse(Values.flowerpotOverrides.containsKey("minecraft:dandelion"));

		// A common value is read back; a whitelist entry without its "#weight" fails the
		// validator, so the list falls back to its default.
		TestHost.editConfig(ModConfig.Type.COMMON, "disable_villager_trample = true", "disable_villager_trample = false");
		assertFalse(Configuration.TWEAKS.VILLAGER.disableVillagerTrample.get());
		TestHost.editConfig(ModConfig.Type.COMMON, "\"minecraft:cactus#6\"", "\"minecraft:cactus\"");
		assertTrue(Configuration.TWEAKS.VILLAGER.gardnerWhitelist.get().contains("minecraft:cactus#6"));
		TestHost.editConfig(ModConfig.Type.COMMON, "disable_villager_trample = false", "disable_villager_trample = true");
	}
}
