// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent
{
	private final String key;

	public TranslationTextComponent(String key, Object... args)
	{
		this.key = key;
	}

	/** No language is loaded on this side: the key stands for the text. */
	@Override
	public String func_150261_e()
	{
		return this.key;
	}
}
