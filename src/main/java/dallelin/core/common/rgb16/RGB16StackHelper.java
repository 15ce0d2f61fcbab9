package dallelin.core.common.rgb16;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

/**
 * The colour of a stack lives in its tag: "rgb16" (the index) and "rgb16_simple" (the nearest
 * dye id).
 */
public class RGB16StackHelper
{
	public static final String TAG_COLOR = "rgb16";
	public static final String TAG_SIMPLE = "rgb16_simple";

	public static boolean hasColorTag(ItemStack stack)
	{
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b(TAG_COLOR);
	}

	/**
	 * The stack's index, white when it has none.
	 */
	public static short readColorTag(ItemStack stack)
	{
		return hasColorTag(stack) ? stack.func_77978_p().func_74765_d(TAG_COLOR) : RGB16Helper.getIndexFor("white");
	}

	public static int readSimpleColorTag(ItemStack stack)
	{
		CompoundNBT nbt = stack.func_77978_p();
		return nbt != null && nbt.func_74764_b(TAG_SIMPLE) ? nbt.func_74771_c(TAG_SIMPLE) : RGB16Helper.getSimpleColor(readColorTag(stack));
	}

	/**
	 * Writes both tags; false for an empty stack or an index of none.
	 */
	public static boolean writeColorTags(ItemStack stack, short index)
	{
		if (stack.func_190926_b() || index < 0) return false;
		CompoundNBT nbt = stack.func_196082_o();
		nbt.func_74777_a(TAG_COLOR, index);
		nbt.func_74774_a(TAG_SIMPLE, (byte) RGB16Helper.getSimpleColor(index));
		return true;
	}

	public static ItemStack setRGB16(ItemStack stack, short index)
	{
		writeColorTags(stack, index);
		return stack;
	}

	public static ItemStack setRGB16(ItemStack stack, RGB16 rgb16)
	{
		return setRGB16(stack, rgb16.getIndex());
	}

	public static ItemStack setRGB16(ItemStack stack, String dyeName)
	{
		return setRGB16(stack, RGB16Helper.getIndexFor(dyeName));
	}
}
