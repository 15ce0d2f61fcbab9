/*
 * A plain item whose use-on-block override passes straight to the base Item behaviour and adds
 * nothing of its own.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;

public class ItemPaintBrush extends Item
{
	public ItemPaintBrush(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		return super.func_195939_a( context );
	}
}
