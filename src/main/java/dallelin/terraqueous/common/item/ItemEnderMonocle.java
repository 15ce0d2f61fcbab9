/*
 * Defines a head-slot armor item built on the UTILITY armor material, rendered with a single fixed
 * texture path whatever the stack, wearer, slot or layer type.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemEnderMonocle extends ArmorItem
{
	public ItemEnderMonocle(Item.Properties builder)
	{
		super(ArmorMaterial.UTILITY, EquipmentSlotType.HEAD, builder);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type)
	{
		return "terraqueous:textures/model/armor/ender_monocle.png";
	}
}
