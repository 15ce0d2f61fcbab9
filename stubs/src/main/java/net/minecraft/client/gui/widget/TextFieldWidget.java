// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget
{
	private String text = "";
	private int maxLength = 32;
	private boolean focused;
	private boolean visible = true;

	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title)
	{
		super(x, y, width, height, title);
	}

	public void func_146180_a(String text)
	{
		this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
	}

	public String func_146179_b()
	{
		return this.text;
	}

	public void func_146203_f(int maxLength)
	{
		this.maxLength = maxLength;
		this.func_146180_a(this.text);
	}

	public void func_146195_b(boolean focused)
	{
		this.focused = focused;
	}

	public void func_146189_e(boolean visible)
	{
		this.visible = visible;
	}

	public boolean func_146176_q()
	{
		return this.visible;
	}

	/** Cursor blink. */
	public void func_146178_a() {}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {}

	/** Typed characters are appended while focused, up to the maximum length; section signs too. */
	@Override
	public boolean func_231042_a_(char codePoint, int modifiers)
	{
		if (!this.focused || codePoint < ' ' || codePoint == 127) return false;
		if (this.text.length() < this.maxLength) this.text += codePoint;
		return true;
	}

	/** Backspace (259) deletes the last character while focused. */
	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers)
	{
		if (!this.focused) return false;
		if (keyCode == 259 && !this.text.isEmpty()) this.text = this.text.substring(0, this.text.length() - 1);
		return keyCode == 259;
	}

	/** A click inside focuses the field, outside unfocuses it. */
	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button)
	{
		this.focused = this.func_230992_c_(mouseX, mouseY);
		return this.focused;
	}
}
