// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.enchantment;

/**
 * Only these nine enchantments exist in this stub; Minecraft registers many more, such as
 * unbreaking and mending.
 */
public class Enchantments
{
	public static final Enchantment field_185302_k = register("sharpness", 5, EnchantmentType.WEAPON);
	public static final Enchantment field_180313_o = register("knockback", 2, EnchantmentType.WEAPON);
	public static final Enchantment field_185308_t = register("fortune", 3, EnchantmentType.DIGGER);
	public static final Enchantment field_185306_r = register("silk_touch", 1, EnchantmentType.DIGGER);
	public static final Enchantment field_185299_g = register("respiration", 3, EnchantmentType.ARMOR_HEAD);
	public static final Enchantment field_185300_i = register("depth_strider", 3, EnchantmentType.ARMOR_FEET);

	static
	{
		// Named only by the mod's object holders.
		register("efficiency", 5, EnchantmentType.DIGGER);
		register("fire_protection", 4, EnchantmentType.ARMOR);
		register("feather_falling", 4, EnchantmentType.ARMOR_FEET);
	}

	private static Enchantment register(String name, int maxLevel, EnchantmentType type)
	{
		Enchantment enchantment = new Enchantment(type);
		enchantment.maxLevel = maxLevel;
		enchantment.setRegistryName(new net.minecraft.util.ResourceLocation("minecraft", name));
		net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.register(enchantment);
		return net.minecraft.util.registry.Registry.func_218322_a(net.minecraft.util.registry.Registry.field_212628_q, enchantment.getRegistryName(), enchantment);
	}
}
