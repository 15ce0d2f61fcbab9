/*
 * Inventory slot on a player's inventory that holds one item at a time and accepts only stacks
 * whose equipment slot matches the type chosen at construction.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotArmor extends Slot
{
	private final EquipmentSlotType equipmentSlot;
	private final PlayerEntity player;
	
	SlotArmor(PlayerEntity player, int id, int x, int y, int armorType)
	{
		super(player.field_71071_by, id, x, y);
		
		this.player = player;
		this.equipmentSlot = getArmorForIndex(armorType);
	}
	
	@Override
	public int func_75219_a()
	{
		// One item at most, whatever the stack's own limit.
		return 1;
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		Item item = stack.func_190926_b() ? null : stack.func_77973_b();
		// Empty stacks are rejected, and so is every stack when the slot was built with an unknown
		// index. Otherwise the vanilla equipment-slot lookup for the stack must equal this slot's
		// type.
		return item != null && this.equipmentSlot != null && MobEntity.func_184640_d(stack) == this.equipmentSlot;
	}
	
	static EquipmentSlotType getArmorForIndex(int index)
	{
		switch (index)
		{
			case 0:  return EquipmentSlotType.FEET;
			case 1:  return EquipmentSlotType.LEGS;
			case 2:  return EquipmentSlotType.CHEST;
			case 3:  return EquipmentSlotType.HEAD;
			case 4:  return EquipmentSlotType.OFFHAND;
			// Indexes outside 0-4 give null, which makes the slot refuse every item.
			default: return null;
		}
	}
}
