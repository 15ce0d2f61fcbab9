// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.StringTextComponent;

public class EnchantmentNameParts
{
	private static final EnchantmentNameParts INSTANCE = new EnchantmentNameParts();
	private static final String[] WORDS = "ka lo mi ren ta vor el shi nu ara po zed".split(" ");
	private final Random rand = new Random();

	public static EnchantmentNameParts func_178176_a()
	{
		return INSTANCE;
	}

	public void func_148335_a(long seed)
	{
		this.rand.setSeed(seed);
	}

	/** Two to four random words, cut to the width. */
	public ITextProperties func_238816_a_(FontRenderer font, int width)
	{
		StringBuilder text = new StringBuilder();
		// Draws two or three words from this short list; the library draws three or four from its
		// own longer list.
		for (int count = this.rand.nextInt(2) + 2; count > 0; count--) text.append(WORDS[this.rand.nextInt(WORDS.length)]).append(count > 1 ? " " : "");
		String result = text.toString();
		while (font.func_78256_a(result) > width && !result.isEmpty()) result = result.substring(0, result.length() - 1);
		return new StringTextComponent(result);
	}
}
