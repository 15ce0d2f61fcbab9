/*
 * Chest-slot armor item with the UTILITY material that always returns one fixed texture path, no
 * matter the stack, entity, slot or layer type.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemCloudTalisman extends ArmorItem
{
	public ItemCloudTalisman(Item.Properties builder)
	{
		super(ArmorMaterial.UTILITY, EquipmentSlotType.CHEST, builder);
	}

	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type)
	{
		return "terraqueous:textures/model/armor/cloud_talisman.png";
	}
}
