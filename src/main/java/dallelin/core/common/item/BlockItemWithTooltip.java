/*
 * Appends one translated line per given key, in key order, to the block item's tooltip; with no
 * keys, it adds nothing.
 */
package dallelin.core.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A block item showing a translated line per key.
 */
public class BlockItemWithTooltip extends BlockItem
{
	private final String[] keys;

	public BlockItemWithTooltip(Block block, Properties properties, String... keys)
	{
		super(block, properties);
		this.keys = keys;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag)
	{
		// The base tooltip is not called, so these lines are the only ones this item adds. Each
		// key is translated when the tooltip is shown.
		for (String key : keys) tooltip.add(new TranslationTextComponent(key));
	}
}
