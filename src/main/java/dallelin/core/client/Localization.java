package dallelin.core.client;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Text helpers. Keys without a translation come back unchanged, as I18n returns them.
 */
public class Localization
{
	public static String get(String key)
	{
		return I18n.func_135052_a(key);
	}

	public static ITextComponent getTextComponent(String key)
	{
		return new StringTextComponent(get(key));
	}

	/**
	 * Translates the key (plain text passes through) and adds one line per "\n", written either as
	 * a line break or as the two characters the language files use.
	 */
	public static void multiLineTooltip(String key, List<ITextComponent> list)
	{
		for (String line : get(key).split("\\\\n|\n")) list.add(new StringTextComponent(line));
	}

	/**
	 * Translates the key and moves its leading formatting codes (section sign + code) into the
	 * component's style, so text appended to it carries the same style.
	 */
	public static IFormattableTextComponent translateAndComputeStyle(String key)
	{
		String text = get(key);
		int index = 0;

		while (index + 1 < text.length() && text.charAt(index) == '\u00A7' && TextFormatting.func_211165_a(text.charAt(index + 1)) != null) index += 2;

		IFormattableTextComponent component = new StringTextComponent(text.substring(index));

		for (int code = 0; code < index; code += 2) component = component.func_240699_a_(TextFormatting.func_211165_a(text.charAt(code + 1)));

		return component;
	}

	public static void addChat(PlayerEntity player, String message)
	{
		player.func_145747_a(new StringTextComponent(message), Util.field_240973_b_);
	}
}
