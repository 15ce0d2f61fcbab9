// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class TextComponent implements IFormattableTextComponent
{
	protected final List<ITextComponent> field_150264_a = new ArrayList<>();
	/** Style as its formatting codes. */
	protected final Set<TextFormatting> style = EnumSet.noneOf(TextFormatting.class);

	/** This component's own text, without siblings. */
	public abstract String func_150261_e();

	@Override
	public IFormattableTextComponent func_230529_a_(ITextComponent sibling)
	{
		this.field_150264_a.add(sibling);
		return this;
	}

	@Override
	public IFormattableTextComponent func_240699_a_(TextFormatting format)
	{
		this.style.add(format);
		return this;
	}

	@Override
	public String getString()
	{
		StringBuilder text = new StringBuilder(this.func_150261_e());
		for (ITextComponent sibling : this.field_150264_a) text.append(sibling.getString());
		return text.toString();
	}

	@Override
	public String toString()
	{
		return this.getString();
	}
}
