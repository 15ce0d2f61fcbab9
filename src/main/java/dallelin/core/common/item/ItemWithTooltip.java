/*
 * Builds an item's tooltip in two passes: first one translated line for each key given to the
 * constructor, in order, then whatever each added ITooltip function appends, in the order the
 * functions were added. tooltip returns the item itself, so functions can be chained straight
 * after construction.
 */
package dallelin.core.common.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * An item showing a translated line per key, then the lines of the added tooltip functions.
 */
public class ItemWithTooltip extends Item
{
	private final String[] keys;
	private final List<ITooltip> tooltips = new ArrayList<>();

	public ItemWithTooltip(Properties properties, String... keys)
	{
		super(properties);
		this.keys = keys;
	}

	public ItemWithTooltip tooltip(ITooltip tooltip)
	{
		this.tooltips.add(tooltip);
		return this;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag)
	{
		// Key lines come first, so each function receives the list with those lines already in it.
		for (String key : keys) tooltip.add(new TranslationTextComponent(key));
		for (ITooltip function : tooltips) function.addTooltip(stack, world, tooltip, flag);
	}

	public interface ITooltip
	{
		void addTooltip(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag);
	}
}
