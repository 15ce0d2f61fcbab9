/*
 * A plain item that also reports membership in ItemGroup.field_78039_h, in addition to any group
 * the parent accepts.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class ItemFood extends Item
{
	public ItemFood(Properties properties)
	{
		super(properties);
	}

	@Override
	protected boolean func_194125_a(ItemGroup group)
	{
		return group == ItemGroup.field_78039_h || super.func_194125_a(group);
	}
}
