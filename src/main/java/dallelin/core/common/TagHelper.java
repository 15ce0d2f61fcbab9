/*
 * Tag membership checks for stacks and block states; an empty stack counts as outside every tag
 * before the tag is asked.
 */
package dallelin.core.common;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ITag;

public class TagHelper
{
	public static boolean isItemInTag(ItemStack stack, ITag<Item> tag)
	{
		return !stack.func_190926_b() && tag.func_230235_a_(stack.func_77973_b());
	}

	public static boolean isBlockInTag(BlockState state, ITag<Block> tag)
	{
		return tag.func_230235_a_(state.func_177230_c());
	}
}
