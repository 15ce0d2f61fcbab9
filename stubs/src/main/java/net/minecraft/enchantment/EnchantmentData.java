// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.enchantment;

/**
 * An enchantment at a level, as the enchanting table offers it.
 */
public class EnchantmentData
{
	public final Enchantment field_76302_b;
	public final int field_76303_c;

	public EnchantmentData(Enchantment enchantment, int level)
	{
		this.field_76302_b = enchantment;
		this.field_76303_c = level;
	}
}
