// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n
{
	/** The loaded language; empty unless a language is loaded, so keys come back unchanged. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	public static String func_135052_a(String key, Object... args)
	{
		String format = LANGUAGE.get(key);
		if (format == null) return key;

		try
		{
			return String.format(format, args);
		}
		catch (IllegalFormatException e)
		{
			return "Format error: " + format;
		}
	}
}
