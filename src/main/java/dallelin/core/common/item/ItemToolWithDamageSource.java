package dallelin.core.common.item;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ToolItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import dallelin.core.common.MyDamageSource;

/**
 * A tool whose melee hits deal its own damage source. Subclasses add bonus damage, react after a
 * hit and give a break speed (for the mod's BreakSpeed reaction).
 */
public class ItemToolWithDamageSource extends ToolItem
{
	private final MyDamageSource damageSource;

	public ItemToolWithDamageSource(float attackDamage, float attackSpeed, IItemTier tier, MyDamageSource damageSource, Properties properties)
	{
		super(attackDamage, attackSpeed, tier, Collections.emptySet(), properties);
		this.damageSource = damageSource;
	}

	protected float getBonusDamage(PlayerEntity player, Entity victim, @Nullable MyDamageSource source, float damage, float bonusDamage)
	{
		return bonusDamage;
	}

	/**
	 * After a hit: the held tool wears as after any hit.
	 */
	protected void postHurtEntity(PlayerEntity player, Entity victim, @Nullable MyDamageSource source)
	{
		ItemStack stack = player.func_184614_ca();
		if (stack.func_77973_b() == this && victim instanceof LivingEntity) stack.func_77961_a((LivingEntity) victim, player);
	}

	public float getBreakSpeed(ItemStack stack, PlayerEntity player, BlockState state, float original, BlockPos pos)
	{
		return original;
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity victim)
	{
		return onLeftClickEntity(player, victim, damageSource, stack);
	}

	/**
	 * The player's hit with the source (a plain player hit when null), taking the creature bonus
	 * and knockback from the modifiers stack's enchantments. Returns true when it replaced the
	 * normal hit.
	 */
	public static boolean onLeftClickEntity(PlayerEntity player, Entity victim, @Nullable MyDamageSource source, ItemStack modifiers)
	{
		if (!victim.func_70075_an() || victim.func_85031_j(player)) return false;

		ItemStack held = player.func_184614_ca();
		ItemToolWithDamageSource tool = held.func_77973_b() instanceof ItemToolWithDamageSource ? (ItemToolWithDamageSource) held.func_77973_b() : null;
		float damage = (float) player.func_233637_b_(Attributes.field_233823_f_);
		float bonus = EnchantmentHelper.func_152377_a(modifiers, victim instanceof LivingEntity ? ((LivingEntity) victim).func_70668_bt() : CreatureAttribute.field_223222_a_);
		if (tool != null) bonus = tool.getBonusDamage(player, victim, source, damage, bonus);

		DamageSource damageSource = source != null ? source.byEntity(player) : DamageSource.func_76365_a(player);
		if (victim.func_70097_a(damageSource, damage + bonus))
		{
			int knockback = EnchantmentHelper.func_77506_a(Enchantments.field_180313_o, modifiers);
			if (knockback > 0 && victim instanceof LivingEntity)
				((LivingEntity) victim).func_233627_a_(knockback * 0.5F, MathHelper.func_76126_a(player.field_70177_z * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(player.field_70177_z * ((float) Math.PI / 180F)));
			if (tool != null) tool.postHurtEntity(player, victim, source);
		}

		return true;
	}
}
