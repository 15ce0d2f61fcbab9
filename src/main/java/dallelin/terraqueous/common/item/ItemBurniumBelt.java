/*
 * Belt armor item that keeps a short heat counter under the stack's "status" child tag and spends
 * it as fire shielding. While worn, adjustHeat runs every armor tick: heat rises by one per tick
 * while the wearer is burning or in lava, up to a cap raised by Fire Protection, and falls
 * otherwise. When the belt is held elsewhere, the inventory tick only cools it. Heat shows as the
 * durability bar, and getMax and cooldown read the same two enchantments that the enchanting table
 * is limited to.
 */
package dallelin.terraqueous.common.item;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ObjectHolder;

import dallelin.terraqueous.modintegration.curios.Curios_Base;

public class ItemBurniumBelt extends ArmorItem
{
	/**
	 * Forge fills these from the registry, and they stay null if the entries are absent, which is
	 * why getMax and cooldown check them.
	 */
	@ObjectHolder("minecraft:efficiency")
	private static Enchantment EFFICIENCY;
	@ObjectHolder("minecraft:fire_protection")
	private static Enchantment FIRE_PROTECTION;

	public ItemBurniumBelt(Item.Properties builder)
	{
		super(ArmorMaterial.UTILITY, EquipmentSlotType.LEGS, builder);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type)
	{
		return "terraqueous:textures/model/armor/burnium_belt.png";
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		if (!stack.func_190926_b() && entity instanceof LivingEntity)
		{
			// A belt worn in the LEGS slot is not cooled here; worn heat is handled by
			// adjustHeat.
			if (itemSlot >= 0 && ((LivingEntity) entity).func_184582_a(EquipmentSlotType.LEGS) != stack)
			{
				CompoundNBT tag = stack.func_190925_c("status");
				short heat = tag.func_74765_d("heat");

				if (heat > 0)
				{
					cooldown(stack, heat, tag);
				}
			}
		}
	}

	public void onArmorTick(ItemStack stack, World world, PlayerEntity player)
	{
		adjustHeat(stack, player);
	}

	// Heats up while the wearer burns or is in lava, shielding them until the maximum heat is reached
	public static void adjustHeat(ItemStack stack, LivingEntity entity)
	{
		if (stack.func_190926_b()) { return; }

		CompoundNBT tag = stack.func_190925_c("status");
		short heat = tag.func_74765_d("heat");

		if (entity.func_70027_ad() || entity.func_180799_ab())
		{
			// Heat is written only while the incremented value is at most the cap, so at 2400 with
			// no enchantment further burning ticks neither store heat nor shield the wearer.
			if (++heat < getMax(stack) + 1)
			{
				tag.func_74777_a("heat", heat);

				// The effect is a 20-tick ambient instance without particles, renewed each heated
				// tick, and it is skipped for entities the check reports as fire-immune.
				if (!entity.func_230279_az_())
					entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 20, 0, true, false));

				entity.func_70066_B();
			}
		}
		else
		{
			if (heat > 0)
			{
				cooldown(stack, heat, tag);
			}
		}
	}

	private static short getMax(ItemStack stack)
	{
		int max = 2400;

		if (FIRE_PROTECTION != null && !stack.func_190926_b())
			max += 2400 * EnchantmentHelper.func_77506_a(FIRE_PROTECTION, stack);

		// Each Fire Protection level adds 2400, so level 2 gives 7200, and from level 13 on the
		// sum passes Short.MAX_VALUE and is clamped to it.
		return (short) Math.min(max, Short.MAX_VALUE);
	}

	private static void cooldown(ItemStack stack, short heat, CompoundNBT tag)
	{
		// For example, Fire Protection 2 with Efficiency 3 gives (1+2)*(3+1)=12 per tick, and heat
		// below that drops to 0 instead of going negative.
		int reduction = 1;

		if (FIRE_PROTECTION != null)
			reduction += EnchantmentHelper.func_77506_a(FIRE_PROTECTION, stack);

		if (EFFICIENCY != null)
		{
			int value = EnchantmentHelper.func_77506_a(EFFICIENCY, stack);
			if (value > 0) reduction *= value + 1;
		}

		tag.func_74777_a("heat", (short) Math.max(0, heat - reduction));
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		// The bar appears only while any heat is stored. Its value is the heat-to-cap ratio, so
		// 1200 of 2400 gives 0.5.
		return getDurabilityForDisplay(stack) > 0d;
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack)
	{
		if (stack.func_190926_b()) return 0d;
		CompoundNBT tag = stack.func_190925_c("status");
		return (double) tag.func_74765_d("heat") / getMax(stack);
	}

	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		return true;
	}

	@Override
	public int func_77619_b()
	{
		// Enchantability is taken from the gold armor material.
		return net.minecraft.item.ArmorMaterial.GOLD.func_200900_a();
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		// Only Efficiency and Fire Protection pass at the table.
		return enchantment == EFFICIENCY || enchantment == FIRE_PROTECTION;
	}

	@Override
	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt)
	{
		// Empty stacks get no provider.
		return stack.func_190926_b() ? null : new CapabilityProvider(stack);
	}

	private static class CapabilityProvider implements ICapabilityProvider
	{
		private final ItemStack stack;

		CapabilityProvider(ItemStack stack)
		{
			this.stack = stack;
		}

		@Nonnull
		@Override
		public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing)
		{
			// Every capability query goes to the Curios integration under the "burnium_belt" id,
			// and an empty result is returned when that lookup has nothing.
			LazyOptional<T> curio = Curios_Base.INSTANCE.getCapability(stack, capability, "burnium_belt");
			if (curio.isPresent()) return curio;
			return LazyOptional.empty();
		}
	}
}
