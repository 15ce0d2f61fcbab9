/*
 * A block-placing item that also reports membership in ItemGroup.field_78039_h, besides any group
 * its properties assign.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class ItemCropFood extends BlockItem
{
	public ItemCropFood(Block block, Item.Properties builder)
	{
		super(block, builder);
	}

	@Override
	protected boolean func_194125_a(ItemGroup tab)
	{
		return tab == ItemGroup.field_78039_h || super.func_194125_a(tab);
	}
}
