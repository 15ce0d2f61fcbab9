// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.item.crafting.Ingredient;

/**
 * Only the iron, diamond and gold tiers exist, and every tier's repair ingredient is empty, unlike
 * the game's ingots and diamonds.
 */
public enum ItemTier implements IItemTier
{
	IRON(2, 250, 6.0F, 2.0F, 14),
	DIAMOND(3, 1561, 8.0F, 3.0F, 10),
	GOLD(0, 32, 12.0F, 0.0F, 22);

	private final int harvestLevel, maxUses, enchantability;
	private final float efficiency, attackDamage;

	ItemTier(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability)
	{
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.attackDamage = attackDamage;
		this.enchantability = enchantability;
	}

	public int func_200926_a() { return maxUses; }
	public float func_200928_b() { return efficiency; }
	public float func_200929_c() { return attackDamage; }
	public int func_200925_d() { return harvestLevel; }
	public int func_200927_e() { return enchantability; }
	public Ingredient func_200924_f() { return Ingredient.field_193370_a; }
}
