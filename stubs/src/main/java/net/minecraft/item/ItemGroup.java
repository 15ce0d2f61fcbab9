// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup
{
	public static ItemGroup[] field_78032_a = new ItemGroup[0];
	public static final ItemGroup field_78030_b = simple("buildingBlocks");
	public static final ItemGroup field_78031_c = simple("decorations");
	public static final ItemGroup field_78028_d = simple("redstone");
	public static final ItemGroup field_78029_e = simple("transportation");
	/**
	 * Indices follow declaration order here, so misc gets 4 and the later groups shift down by
	 * two; in Minecraft misc is 6 and index 4 is the hotbar group, which this stub does not
	 * define.
	 */
	public static final ItemGroup field_78026_f = simple("misc");
	public static final ItemGroup field_78027_g = simple("search");
	public static final ItemGroup field_78039_h = simple("food");
	public static final ItemGroup field_78040_i = simple("tools");
	public static final ItemGroup field_78037_j = simple("combat");
	public static final ItemGroup field_78038_k = simple("brewing");

	private final int index;
	private final String label;
	private ItemStack icon = ItemStack.field_190927_a;

	public ItemGroup(String label)
	{
		this.label = label;
		synchronized (ItemGroup.class)
		{
			ItemGroup[] groups = java.util.Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
			this.index = field_78032_a.length;
			groups[index] = this;
			field_78032_a = groups;
		}
	}

	private static ItemGroup simple(String label)
	{
		return new ItemGroup(label)
		{
			@Override
			public ItemStack func_78016_d() { return ItemStack.field_190927_a; }
		};
	}

	public int func_78021_a() { return index; }
	public String func_200300_c() { return label; }
	public ITextComponent func_242392_c() { return new TranslationTextComponent("itemGroup." + label); }
	public abstract ItemStack func_78016_d();
	public boolean hasSearchBar() { return this == field_78027_g; }

	public ItemStack func_151244_d()
	{
		if (icon.func_190926_b()) icon = func_78016_d();
		return icon;
	}

	public void func_78018_a(NonNullList<ItemStack> items)
	{
		for (Item item : ForgeRegistries.ITEMS) item.func_150895_a(this, items);
	}
}
