// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils
{
	public static String func_151206_a(JsonElement json, String name)
	{
		if (json == null || !json.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + name + " to be a string, was " + json);
		return json.getAsString();
	}

	public static String func_151200_h(JsonObject json, String member)
	{
		if (!json.has(member)) throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
		return func_151206_a(json.get(member), member);
	}

	public static String func_151219_a(JsonObject json, String member, String fallback)
	{
		return json.has(member) ? func_151206_a(json.get(member), member) : fallback;
	}

	public static int func_151208_a(JsonObject json, String member, int fallback)
	{
		// A member that is not a number throws whatever Gson's getAsInt throws here, where the
		// library throws a JsonSyntaxException naming the member.
		return json.has(member) ? json.get(member).getAsInt() : fallback;
	}

	public static JsonObject func_151210_l(JsonElement json, String name)
	{
		if (json == null || !json.isJsonObject()) throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + json);
		return json.getAsJsonObject();
	}

	public static JsonObject func_152754_s(JsonObject json, String member)
	{
		if (!json.has(member)) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
		return func_151210_l(json.get(member), member);
	}

	public static JsonArray func_151214_t(JsonObject json, String member)
	{
		if (!json.has(member) || !json.get(member).isJsonArray()) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonArray");
		return json.getAsJsonArray(member);
	}
}
