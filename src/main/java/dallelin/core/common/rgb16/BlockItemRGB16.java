package dallelin.core.common.rgb16;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;

import dallelin.core.common.IColored;

/**
 * A block item whose stacks carry an RGB16 colour; an untagged stack has the starting colour.
 */
public class BlockItemRGB16 extends BlockItem implements IRGB16_Item, IColored
{
	private final short startIndex;
	private int[] tintIndexes = new int[0];

	public BlockItemRGB16(Block block, Properties properties, short startIndex)
	{
		super(block, properties);
		this.startIndex = startIndex;
	}

	/**
	 * The tint indexes that show the colour; the others stay white.
	 */
	public void tint(int[] tintIndexes)
	{
		this.tintIndexes = tintIndexes;
	}

	public boolean isTinted(int index)
	{
		for (int tintIndex : tintIndexes) if (tintIndex == index) return true;
		return false;
	}

	public short getStartingIndex(ItemStack stack)
	{
		return startIndex;
	}

	@Override
	public short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.hasColorTag(stack) ? RGB16StackHelper.readColorTag(stack) : getStartingIndex(stack);
	}

	@Override
	public boolean setRGB16(ItemStack stack, short rgbIndex)
	{
		return RGB16StackHelper.writeColorTags(stack, rgbIndex);
	}

	@Override
	public int getColorFor(Data data, int index)
	{
		return isTinted(index) && !data.stack.func_190926_b() ? RGB16Helper.getColor(getRGB16(data.stack)) : 0xFFFFFF;
	}
}
