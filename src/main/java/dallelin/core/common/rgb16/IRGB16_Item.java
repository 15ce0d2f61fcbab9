package dallelin.core.common.rgb16;

import net.minecraft.item.ItemStack;

/**
 * An item whose stacks carry an RGB16 colour.
 */
public interface IRGB16_Item
{
	short getRGB16(ItemStack stack);

	boolean setRGB16(ItemStack stack, short rgbIndex);
}
