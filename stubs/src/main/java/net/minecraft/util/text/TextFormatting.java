// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.text;

import javax.annotation.Nullable;

public enum TextFormatting
{
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private final char code;

	TextFormatting(char code)
	{
		this.code = code;
	}

	@Nullable
	public static TextFormatting func_211165_a(char code)
	{
		char lower = Character.toLowerCase(code);
		for (TextFormatting format : values()) if (format.code == lower) return format;
		return null;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + this.code;
	}
}
