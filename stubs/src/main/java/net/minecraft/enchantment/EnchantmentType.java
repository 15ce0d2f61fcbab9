// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ToolItem;

/** The kinds of item an enchantment may go on at the table. */
public enum EnchantmentType
{
	ARMOR, ARMOR_FEET, ARMOR_HEAD, WEAPON, DIGGER;

	/** Any armour, or feet or head armour by its slot; a weapon is a sword (none here); a digger, a tool. */
	public boolean func_77557_a(Item item)
	{
		if (this == DIGGER) return item instanceof ToolItem;
		if (this == WEAPON) return false;
		return item instanceof ArmorItem && (this == ARMOR || ((ArmorItem) item).func_185083_B_() == (this == ARMOR_FEET ? EquipmentSlotType.FEET : EquipmentSlotType.HEAD));
	}
}
