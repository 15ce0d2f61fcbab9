// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.text.ITextComponent;

/**
 * A rectangle with active, visible and hover flags.
 */
public abstract class Widget extends AbstractGui implements IGuiEventListener
{
	public int field_230688_j_;
	public int field_230689_k_;
	public int field_230690_l_;
	public int field_230691_m_;
	protected boolean field_230692_n_;
	public boolean field_230693_o_ = true;
	public boolean field_230694_p_ = true;

	public Widget(int x, int y, int width, int height, ITextComponent title)
	{
		this.field_230690_l_ = x;
		this.field_230691_m_ = y;
		this.field_230688_j_ = width;
		this.field_230689_k_ = height;
	}

	/**
	 * Only sets the hover flag; the real Widget also draws itself here.
	 */
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		if (this.field_230694_p_) this.field_230692_n_ = this.func_231047_b_(mouseX, mouseY);
	}

	public int func_230998_h_() { return this.field_230688_j_; }

	public int func_238483_d_() { return this.field_230689_k_; }

	/** Whether a click at this point lands on the widget. */
	protected boolean func_230992_c_(double mouseX, double mouseY)
	{
		return this.field_230693_o_ && this.field_230694_p_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
	}

	@Override
	public boolean func_231047_b_(double mouseX, double mouseY)
	{
		return this.field_230693_o_ && this.field_230694_p_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
	}

	/** A left click on the widget takes the click. */
	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button)
	{
		// Unlike the real Widget, this plays no click sound and does not call onClick.
		return button == 0 && this.func_230992_c_(mouseX, mouseY);
	}
}
