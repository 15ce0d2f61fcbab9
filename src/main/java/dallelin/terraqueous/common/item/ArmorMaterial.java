/*
 * Armor material built from per-slot functions and fixed values, with the repair ingredient
 * resolved lazily on first request. UTILITY is a zero-valued material with an empty repair
 * ingredient.
 */
package dallelin.terraqueous.common.item;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyValue;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

public class ArmorMaterial implements IArmorMaterial
{
	/**
	 * Durability and damage reduction are 0 for every slot, enchantability and toughness are 0,
	 * and repair uses the empty ingredient.
	 */
	public static final ArmorMaterial UTILITY = new ArmorMaterial("terraqueous:utility", slot -> 0, slot -> 0, 0, SoundEvents.field_187719_p, 0F, () -> Ingredient.field_193370_a);
	
	private final String name;
	/**
	 * Applied to the queried equipment slot on each request, so values are computed per slot
	 * rather than stored.
	 */
	private final Function<EquipmentSlotType, Integer> durability;
	private final Function<EquipmentSlotType, Integer> damageReduction;
	private final int enchantability;
	private final SoundEvent soundEvent;
	private final float toughness;
	private final LazyValue<Ingredient> repairMaterial;
	
	public ArmorMaterial(String name, Function<EquipmentSlotType, Integer> durability, Function<EquipmentSlotType, Integer> damageReduction, int enchantability, SoundEvent sound, float toughness, Supplier<Ingredient> repairMaterial)
	{
		this.name = name;
		this.durability = durability;
		this.damageReduction = damageReduction;
		this.enchantability = enchantability;
		this.soundEvent = sound;
		this.toughness = toughness;
		// Wrapping the supplier defers building the ingredient until func_200898_c first asks for
		// it, and the result is reused after that.
		this.repairMaterial = new LazyValue<>(repairMaterial);
	}
	
	@Override
	public int func_200896_a(EquipmentSlotType slot)
	{
		// The Integer result is unboxed here, so a function returning null fails with a
		// NullPointerException.
		return this.durability.apply(slot);
	}
	
	@Override
	public int func_200902_b(EquipmentSlotType slot)
	{
		return this.damageReduction.apply(slot);
	}
	
	@Override
	public int func_200900_a()
	{
		return this.enchantability;
	}
	
	@Override
	public float func_230304_f_()
	{
		// Returns a constant 0 for every material, and no constructor argument feeds it.
		return 0F;
	}
	
	@Override
	public SoundEvent func_200899_b()
	{
		return this.soundEvent;
	}
	
	@Override
	public Ingredient func_200898_c()
	{
		return this.repairMaterial.func_179281_c();
	}
	
	@Override
	public String func_200897_d()
	{
		return this.name;
	}
	
	@Override
	public float func_200901_e()
	{
		return this.toughness;
	}
}
