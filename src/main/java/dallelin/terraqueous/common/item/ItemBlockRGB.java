/*
 * Dye-coloured block item built on BlockItemRGB16. Each constructor reduces a DyeColor or RGB16 to
 * a short index and passes it to the superclass. The creative list holds one stack per dye colour,
 * and client colour registration runs from the constructor.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.rgb16.BlockItemRGB16;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemBlockRGB extends BlockItemRGB16
{
	public ItemBlockRGB(Block block, Properties builder, DyeColor color)
	{
		this(block, builder, RGB16Helper.getIndexFor(color));
	}

	public ItemBlockRGB(Block block, Properties builder, RGB16 rgb16)
	{
		this(block, builder, rgb16.getIndex());
	}

	public ItemBlockRGB(Block block, Properties builder, short index)
	{
		super(block, builder, index);
		tint(new int[] { 0 });

		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	@Override
	public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items)
	{
		// Writes each dye's name into a fresh stack through setRGB16, in DyeColor.values() order.
		if (this.func_194125_a(tab)) for (DyeColor dye : DyeColor.values()) items.add(RGB16StackHelper.setRGB16(new ItemStack(this), dye.func_176610_l()));
	}
}
