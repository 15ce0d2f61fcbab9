// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent
{
	IFormattableTextComponent func_230529_a_(ITextComponent sibling);

	default IFormattableTextComponent func_240702_b_(String text)
	{
		return this.func_230529_a_(new StringTextComponent(text));
	}

	IFormattableTextComponent func_240699_a_(TextFormatting format);
}
