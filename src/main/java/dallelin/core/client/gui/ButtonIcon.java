package dallelin.core.client.gui;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A text-less widget; subclasses draw their own icon and handle their own clicks.
 */
@OnlyIn(Dist.CLIENT)
public class ButtonIcon extends Widget
{
	public ButtonIcon(int x, int y, int width, int height)
	{
		super(x, y, width, height, StringTextComponent.field_240750_d_);
	}
}
