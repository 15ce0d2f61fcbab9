// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.enchantment;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.ListNBT;

public class EnchantmentHelper
{
	/** The level stored in the stack's "Enchantments" list, 0 when absent. */
	public static int func_77506_a(Enchantment enchantment, ItemStack stack)
	{
		String id = String.valueOf(enchantment.getRegistryName());
		ListNBT list = stack.func_77986_q();
		for (int i = 0; i < list.size(); i++)
			if (id.equals(list.func_150305_b(i).func_74779_i("id"))) return list.func_150305_b(i).func_74765_d("lvl");
		return 0;
	}

	/**
	 * The level cost of an enchanting table option (0-2) for the given power of the shelves
	 * around it (counted up to 15); 0 for items that cannot be enchanted.
	 */
	public static int func_77514_a(java.util.Random rand, int option, int power, ItemStack stack)
	{
		if (stack.func_77973_b().func_77619_b() <= 0) return 0;
		power = Math.min(power, 15);
		int roll = 1 + rand.nextInt(8) + (power >> 1) + rand.nextInt(power + 1);
		return option == 0 ? Math.max(roll / 3, 1) : option == 1 ? roll * 2 / 3 + 1 : Math.max(roll, power * 2);
	}

	/**
	 * What the table puts on the stack for that cost: one enchantment that may go on it, then
	 * perhaps more while the halved cost allows, each at a level growing with the cost. A book takes any.
	 */
	public static java.util.List<EnchantmentData> func_77513_b(java.util.Random rand, ItemStack stack, int level, boolean allowTreasure)
	{
		java.util.List<EnchantmentData> list = new java.util.ArrayList<>();
		java.util.List<Enchantment> candidates = new java.util.ArrayList<>();
		for (Enchantment enchantment : net.minecraft.util.registry.Registry.field_212628_q) if (enchantment.canApplyAtEnchantingTable(stack) || stack.func_77973_b() == net.minecraft.item.Items.field_151122_aG) candidates.add(enchantment);

		while (level > 0 && !candidates.isEmpty())
		{
			Enchantment enchantment = candidates.remove(rand.nextInt(candidates.size()));
			list.add(new EnchantmentData(enchantment, Math.max(1, Math.min(enchantment.func_77325_b(), level * enchantment.func_77325_b() / 30))));
			level /= 2;
			if (rand.nextInt(50) > level) break;
		}

		return list;
	}

	/** Every enchantment on the stack with its level, in the order stored. */
	public static java.util.Map<Enchantment, Integer> func_82781_a(ItemStack stack)
	{
		java.util.Map<Enchantment, Integer> map = new java.util.LinkedHashMap<>();
		ListNBT list = stack.func_77986_q();
		for (int i = 0; i < list.size(); i++)
		{
			Enchantment enchantment = net.minecraft.util.registry.Registry.field_212628_q.func_82594_a(new net.minecraft.util.ResourceLocation(list.func_150305_b(i).func_74779_i("id")));
			if (enchantment != null) map.put(enchantment, (int) list.func_150305_b(i).func_74765_d("lvl"));
		}
		return map;
	}

	/** Replaces the stack's enchantments with the map's. */
	public static void func_82782_a(java.util.Map<Enchantment, Integer> map, ItemStack stack)
	{
		ListNBT list = new ListNBT();
		map.forEach((enchantment, level) -> {
			net.minecraft.nbt.CompoundNBT tag = new net.minecraft.nbt.CompoundNBT();
			tag.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
			tag.func_74777_a("lvl", (short) (int) level);
			list.add(tag);
		});
		stack.func_196082_o().func_218657_a("Enchantments", list);
	}

	/** Extra melee damage; sharpness (the one damage enchantment here) gives 1 + (level - 1) / 2. */
	public static float func_152377_a(ItemStack stack, CreatureAttribute attribute)
	{
		int level = func_77506_a(Enchantments.field_185302_k, stack);
		return level > 0 ? 1.0F + (level - 1) * 0.5F : 0.0F;
	}
}
