// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements net.minecraft.client.gui.IHasContainer<T>
{
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected final T field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title)
	{
		super(title);
		this.field_147002_h = container;
	}

	public T func_212873_a_()
	{
		return this.field_147002_h;
	}

	@Override
	protected void func_231160_c_()
	{
		super.func_231160_c_();
		this.field_147003_i = (this.field_230708_k_ - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_230709_l_ - this.field_147000_g) / 2;
	}

	protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

	/** Labels: the title and the player inventory's name. */
	protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY)
	{
		// Only the title is drawn here; Minecraft also draws the player inventory's name.
		this.field_230712_o_.func_238421_b_(matrixStack, this.field_230704_d_.getString(), 8, 6, 0x404040);
	}

	/** Background, widgets, then the labels. Slots and items are not drawn here. */
	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		this.func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(this.field_147003_i, this.field_147009_r, 0.0D);
		this.func_230451_b_(matrixStack, mouseX, mouseY);
		matrixStack.func_227865_b_();
	}

	/**
	 * Does nothing here; Minecraft draws the tooltip of the item in the hovered slot.
	 */
	protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) {}

	protected boolean func_195359_a(int x, int y, int width, int height, double mouseX, double mouseY)
	{
		mouseX -= this.field_147003_i;
		mouseY -= this.field_147009_r;
		return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
	}

	/** Widgets first; otherwise a click on a slot goes through the player controller (shift: quick move). */
	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button)
	{
		if (super.func_231044_a_(mouseX, mouseY, button)) return true;

		for (Slot slot : this.field_147002_h.field_75151_b)
		{
			if (this.func_195359_a(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY))
			{
				// Only pickup and shift quick move here; Minecraft also handles outside clicks,
				// double clicks and drags.
				ClickType type = Screen.func_231173_s_() ? ClickType.QUICK_MOVE : ClickType.PICKUP;
				this.field_230706_i_.field_71442_b.func_187098_a(this.field_147002_h.field_75152_c, slot.field_75222_d, button, type, this.field_230706_i_.field_71439_g);
				return true;
			}
		}

		return false;
	}
}
