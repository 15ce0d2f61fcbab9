// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.text;

import java.util.Arrays;

import net.minecraft.client.resources.I18n;

public class TranslationTextComponent extends TextComponent
{
	private final String key;
	private final Object[] args;

	public TranslationTextComponent(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	/** The key's text in the loaded language (the key itself where it has none), its arguments filled in. */
	@Override
	public String func_150261_e()
	{
		return I18n.func_135052_a(this.key, Arrays.stream(this.args).map(arg -> arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : arg).toArray());
	}
}
