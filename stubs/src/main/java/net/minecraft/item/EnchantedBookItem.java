// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class EnchantedBookItem extends Item
{
	public EnchantedBookItem(Item.Properties properties)
	{
		super(properties);
	}

	/**
	 * Stores the enchantment on the book ("StoredEnchantments": id and lvl).
	 */
	public static void func_92115_a(ItemStack stack, EnchantmentData data)
	{
		ListNBT list = stack.func_196082_o().func_150295_c("StoredEnchantments", 10);
		CompoundNBT entry = new CompoundNBT();
		entry.func_74778_a("id", String.valueOf(data.field_76302_b.getRegistryName()));
		entry.func_74777_a("lvl", (short) data.field_76303_c);
		list.add(entry);
		stack.func_196082_o().func_218657_a("StoredEnchantments", list);
	}
}
