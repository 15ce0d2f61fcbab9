// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.enchantment;

public class Enchantments
{
	public static final Enchantment field_185302_k = register("sharpness", 5);
	public static final Enchantment field_180313_o = register("knockback", 2);
	public static final Enchantment field_185308_t = register("fortune", 3);
	public static final Enchantment field_185306_r = register("silk_touch", 1);
	public static final Enchantment field_185299_g = register("respiration", 3);
	public static final Enchantment field_185300_i = register("depth_strider", 3);

	private static Enchantment register(String name, int maxLevel)
	{
		Enchantment enchantment = new Enchantment();
		enchantment.maxLevel = maxLevel;
		enchantment.setRegistryName(new net.minecraft.util.ResourceLocation("minecraft", name));
		return net.minecraft.util.registry.Registry.func_218322_a(net.minecraft.util.registry.Registry.field_212628_q, enchantment.getRegistryName(), enchantment);
	}
}
