package dallelin.terraqueous.common.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import dallelin.terraqueous.TestHost;

class ConfiguredItemListUtilTest
{
	/** The gardener's list: tags expand, the first entry naming an item fixes its weight, bad entries are skipped, the blacklist drops items, tags and whole mods. */
	@Test
	void whitelistAndBlacklist()
	{
		TestHost.server();
		Map<String, String> list = ConfiguredItemListUtil.generateItemList("test",
				Arrays.asList("minecraft:cactus#6", "tag|minecraft:saplings#8", "minecraft:cactus#2", "BAD ENTRY", "minecraft:poppy", "minecraft:sunflower#1", "terraqueous:cactus#6"),
				Arrays.asList("minecraft:sunflower", "mod|terraqueous"));
		Map<String, String> expected = new HashMap<>();
		expected.put("minecraft:cactus", "6");
		expected.put("minecraft:oak_sapling", "8");
		expected.put("minecraft:poppy", null);
		assertEquals(expected, list);

		assertFalse(ConfiguredItemListUtil.generateItemList("test", Arrays.asList("tag|minecraft:saplings#8"), null).isEmpty());
		assertTrue(ConfiguredItemListUtil.generateItemList("test", Arrays.asList("tag|minecraft:saplings#8"), Arrays.asList("tag|minecraft:saplings")).isEmpty());
		assertTrue(ConfiguredItemListUtil.generateItemList("test", null, Arrays.asList("x:y")).isEmpty());
	}
}
