// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui implements IGuiEventListener
{
	/** Set by whoever drives input: whether shift is held. */
	public static boolean shiftDown;

	protected final ITextComponent field_230704_d_;
	protected final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
	protected Minecraft field_230706_i_;
	protected ItemRenderer field_230707_j_;
	public int field_230708_k_;
	public int field_230709_l_;
	protected final List<Widget> field_230710_m_ = new ArrayList<>();
	protected FontRenderer field_230712_o_;

	protected Screen(ITextComponent title)
	{
		this.field_230704_d_ = title;
	}

	public static boolean func_231173_s_()
	{
		return shiftDown;
	}

	public Minecraft getMinecraft()
	{
		return this.field_230706_i_;
	}

	/** Opening: takes the game's parts and size, drops old widgets and builds the screen. */
	public void func_231158_b_(Minecraft minecraft, int width, int height)
	{
		this.field_230706_i_ = minecraft;
		this.field_230707_j_ = minecraft.func_175599_af();
		this.field_230712_o_ = minecraft.field_71466_p;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		this.field_230710_m_.clear();
		this.field_230705_e_.clear();
		this.func_231160_c_();
	}

	protected void func_231160_c_() {}

	protected <T extends Widget> T func_230480_a_(T button)
	{
		this.field_230710_m_.add(button);
		this.field_230705_e_.add(button);
		return button;
	}

	public void func_231023_e_() {}

	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		for (Widget button : this.field_230710_m_) button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	public void func_230446_a_(MatrixStack matrixStack) {}

	public void func_238652_a_(MatrixStack matrixStack, ITextComponent text, int mouseX, int mouseY) {}

	/** The last tooltip drawn, kept so it can be read back. */
	public List<ITextComponent> tooltip = new ArrayList<>();

	public void func_243308_b(MatrixStack matrixStack, List<ITextComponent> lines, int mouseX, int mouseY) { tooltip = lines; }

	public boolean func_231177_au__()
	{
		return true;
	}

	/** Escape (256) closes the screen. */
	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers)
	{
		if (keyCode != 256) return false;
		this.field_230706_i_.func_147108_a(null);
		return true;
	}

	/** The first child under the mouse that takes the click. */
	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button)
	{
		for (IGuiEventListener child : new ArrayList<>(this.field_230705_e_))
			if (child.func_231044_a_(mouseX, mouseY, button)) return true;
		return false;
	}
}
