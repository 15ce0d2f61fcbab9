/*
 * Lists door styles and stores the chosen one as a "door_style" string in an ItemStack's tag.
 * getStyle reads it back by matching the stored text against each style's name, and the two
 * setStyle methods write it.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;

public enum EnumDoorStyle implements IStringSerializable
{
	CLASSIC("classic"),
	ELEGANT("elegant"),
	GLASS("glass"),
	PANEL("panel"),
	PLANK("plank"),
	SCREEN("screen"),
	STURDY("sturdy"),
	TEMPLE("temple");

	private final String name;

	private EnumDoorStyle(String name)
	{
		this.name = name;
	}

	@Override
	public String func_176610_l()
	{
		return this.name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	public static EnumDoorStyle getStyle(ItemStack stack)
	{
		if (!stack.func_190926_b())
		{
			String doorStyle = stack.func_196082_o().func_74779_i("door_style");

			for (EnumDoorStyle style : EnumDoorStyle.values())
			{
				if (style.name.equals(doorStyle)) return style;
			}
		}

		// Falls back to CLASSIC when the stack is empty or the stored text matches no style's
		// name.
		return CLASSIC;
	}

	public static ItemStack setStyle(ItemStack stack, EnumDoorStyle style)
	{
		return style.setStyle(stack);
	}

	public ItemStack setStyle(ItemStack stack)
	{
		// An empty stack is returned untouched. Otherwise the given stack itself is written to and
		// returned, not a copy.
		if (!stack.func_190926_b())
		{
			stack.func_196082_o().func_74778_a("door_style", this.name);
		}

		return stack;
	}
}
