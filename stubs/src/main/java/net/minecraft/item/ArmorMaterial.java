// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;

/** Only the enchantability of diamond (and of leather, through the boots) is read by the mod. */
public enum ArmorMaterial implements IArmorMaterial
{
	LEATHER("leather", 15),
	GOLD("gold", 25),
	DIAMOND("diamond", 10);

	private final String name;
	private final int enchantability;

	ArmorMaterial(String name, int enchantability)
	{
		this.name = name;
		this.enchantability = enchantability;
	}

	public int func_200896_a(EquipmentSlotType slot) { return 0; }
	public int func_200902_b(EquipmentSlotType slot) { return 0; }
	public int func_200900_a() { return enchantability; }
	public SoundEvent func_200899_b() { return null; }
	public Ingredient func_200898_c() { return Ingredient.field_193370_a; }
	public String func_200897_d() { return name; }
	public float func_200901_e() { return 0F; }
	public float func_230304_f_() { return 0F; }
}
