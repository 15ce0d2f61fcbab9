package dallelin.core.common;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

/**
 * A creative tab whose icon is set once its items exist.
 */
public class MyCreativeTab extends ItemGroup
{
	private final MyTabType type;
	private ItemStack icon = ItemStack.field_190927_a;

	public MyCreativeTab(String label, MyTabType type)
	{
		super(label);
		this.type = type;
	}

	public void setIcon(ItemStack icon)
	{
		this.icon = icon;
	}

	@Override
	public ItemStack func_78016_d()
	{
		return icon;
	}

	@Override
	public boolean hasSearchBar()
	{
		return type.searchBar;
	}

	public enum MyTabType
	{
		/**
		 * A tab with a search bar.
		 */
		SEARCH_L(true);

		private final boolean searchBar;

		MyTabType(boolean searchBar)
		{
			this.searchBar = searchBar;
		}
	}
}
