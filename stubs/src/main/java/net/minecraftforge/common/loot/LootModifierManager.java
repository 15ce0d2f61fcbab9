// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads data/forge/loot_modifiers/global_loot_modifiers.json (every copy on the classpath; a
 * "replace": true copy drops the entries before it) and, for each entry ns:path,
 * data/ns/loot_modifiers/path.json through the serializer its "type" names.
 */
public class LootModifierManager
{
	private static final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

	public static void load(ClassLoader loader) throws IOException
	{
		modifiers.clear();
		List<ResourceLocation> entries = new ArrayList<>();
		Enumeration<URL> lists = loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json");

		while (lists.hasMoreElements())
		{
			JsonObject list = read(lists.nextElement().openStream());
			if (JSONUtils.func_151219_a(list, "replace", "false").equals("true")) entries.clear();
			for (JsonElement entry : JSONUtils.func_151214_t(list, "entries")) entries.add(new ResourceLocation(entry.getAsString()));
		}

		for (ResourceLocation name : entries)
		{
			InputStream stream = loader.getResourceAsStream("data/" + name.func_110624_b() + "/loot_modifiers/" + name.func_110623_a() + ".json");
			// A missing file or an unknown type aborts the whole load here, while Forge logs a
			// modifier that fails to load and keeps the others.
			if (stream == null) throw new IOException("Missing loot modifier " + name);
			JsonObject json = read(stream);
			ResourceLocation type = new ResourceLocation(JSONUtils.func_151200_h(json, "type"));
			GlobalLootModifierSerializer<?> serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(type);
			if (serializer == null) throw new JsonSyntaxException("Unknown loot modifier type " + type);
			JsonArray conditions = json.has("conditions") ? JSONUtils.func_151214_t(json, "conditions") : new JsonArray();
			// Any condition is rejected and every modifier gets an empty array, whereas Forge
			// reads the conditions array into loot conditions.
			if (conditions.size() > 0) throw new JsonSyntaxException("Loot conditions are not stood in: " + name);
			modifiers.put(name, serializer.read(name, json, new ILootCondition[0]));
		}
	}

	private static JsonObject read(InputStream stream) throws IOException
	{
		try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8))
		{
			return new JsonParser().parse(reader).getAsJsonObject();
		}
	}

	public static Map<ResourceLocation, IGlobalLootModifier> getAllLootMods() { return Collections.unmodifiableMap(modifiers); }
}
