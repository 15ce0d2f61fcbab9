// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity;

import net.minecraft.util.math.vector.Vector3d;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnMobPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity
{
	private final Map<Effect, EffectInstance> activePotionsMap = new HashMap<>();
	private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
	private AttributeModifierManager attributes;
	private float health = 20.0F, absorption;
	@Nullable
	private LivingEntity revengeTarget;
	@Nullable
	protected LivingEntity field_70717_bb;
	private Hand activeHand;
	public int field_70725_aQ;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world)
	{
		super(type, world);
	}

	public IPacket<?> func_213297_N() { return new SSpawnMobPacket(this); }

	/** The attributes this kind of entity has (max health, as every living entity, and those added for its type by EntityAttributeModificationEvent); null for any other. */
	protected Collection<Attribute> attributeSet()
	{
		// Only max health plus event additions here, unlike Minecraft, where every living type's
		// registered attributes also include armour, armour toughness, movement speed and
		// knockback resistance.
		Collection<Attribute> set = new ArrayList<>(Collections.singleton(net.minecraft.entity.ai.attributes.Attributes.field_233818_a_));
		Collection<Attribute> added = net.minecraftforge.event.entity.EntityAttributeModificationEvent.ADDED.get(func_200600_R());
		if (added != null) set.addAll(added);
		return set;
	}

	public AttributeModifierManager func_233645_dx_()
	{
		if (attributes == null) attributes = new AttributeModifierManager(attributeSet());
		return attributes;
	}

	@Nullable
	public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return func_233645_dx_().func_233779_a_(attribute); }

	public double func_233637_b_(Attribute attribute)
	{
		ModifiableAttributeInstance i = func_110148_a(attribute);
		return i == null ? attribute.func_111110_b() : i.func_111126_e();
	}

	private final Map<EquipmentSlotType, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlotType.class);
	private boolean dead;

	/** One tick as the host does it: LivingUpdateEvent (cancel skips the tick), effects, equipment change events, death. */
	@Override
	public void func_70071_h_()
	{
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this))) return;
		if (!field_70170_p.field_72995_K && func_70027_ad() && func_223314_ad() % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K)
		{
			for (EquipmentSlotType slot : EquipmentSlotType.values())
			{
				ItemStack last = lastEquipment.containsKey(slot) ? lastEquipment.get(slot) : ItemStack.field_190927_a, now = func_184582_a(slot);
				if (!ItemStack.func_77989_b(now, last))
				{
					net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent(this, slot, last, now));
					lastEquipment.put(slot, now.func_77946_l());
				}
			}
			if (health <= 0 && !dead) func_70645_a(DamageSource.field_76377_j);
			Iterator<EffectInstance> it = new ArrayList<>(activePotionsMap.values()).iterator();
			while (it.hasNext())
			{
				EffectInstance e = it.next();
				if (!e.func_76455_a(this, () -> {})) func_195063_d(e.func_188419_a());
			}
		}
	}

	public Collection<EffectInstance> func_70651_bq() { return activePotionsMap.values(); }
	public Map<Effect, EffectInstance> func_193076_bZ() { return activePotionsMap; }
	public boolean func_70644_a(Effect effect) { return activePotionsMap.containsKey(effect); }
	@Nullable
	public EffectInstance func_70660_b(Effect effect) { return activePotionsMap.get(effect); }

	/**
	 * This stub replaces the old effect only when stronger or longer and skips the applicability
	 * check, PotionApplicableEvent and PotionAddedEvent, unlike Forge, which merges the two
	 * instances.
	 */
	public boolean func_195064_c(EffectInstance effect)
	{
		EffectInstance old = activePotionsMap.get(effect.func_188419_a());
		if (old == null || old.func_76458_c() < effect.func_76458_c() || (old.func_76458_c() == effect.func_76458_c() && old.func_76459_b() < effect.func_76459_b()))
		{
			activePotionsMap.put(effect.func_188419_a(), effect);
			return true;
		}
		return false;
	}

	public boolean func_195063_d(Effect effect) { return activePotionsMap.remove(effect) != null; }
	public boolean func_195061_cb() { boolean any = !activePotionsMap.isEmpty(); activePotionsMap.clear(); return any; }

	public float func_110143_aJ() { return health; }
	public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }
	public float func_110138_aP() { return (float) func_233637_b_(net.minecraft.entity.ai.attributes.Attributes.field_233818_a_); }
	public void func_70691_i(float amount) { if (health > 0) func_70606_j(health + amount); }
	public float func_110139_bj() { return absorption; }
	public void func_110149_m(float amount) { absorption = Math.max(0, amount); }
	public boolean func_70631_g_() { return false; }
	public boolean func_70089_S() { return super.func_70089_S() && health > 0; }

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Unlike Forge, no LivingAttackEvent, LivingHurtEvent or LivingDamageEvent fires here,
		// armour reduces nothing and there are no invulnerability ticks after a hit.
		if (field_70170_p.field_72995_K || health <= 0 || source.func_76347_k() && (func_230279_az_() || func_70644_a(net.minecraft.potion.Effects.field_76426_n))) return false;
		if (source.func_76346_g() instanceof LivingEntity) revengeTarget = (LivingEntity) source.func_76346_g();
		float left = Math.max(amount - absorption, 0.0F);
		absorption = Math.max(absorption - amount, 0.0F);
		func_70606_j(health - left);
		if (health <= 0) func_70645_a(source);
		return true;
	}

	/** Death: the drops (none of its own in the stand-in) go through LivingDropsEvent into the world, then it is removed. */
	public void func_70645_a(DamageSource source)
	{
		if (dead) return;
		dead = true;
		java.util.List<net.minecraft.entity.item.ItemEntity> drops = new ArrayList<>();
		// No LivingDeathEvent is posted first and looting is always 0 here, unlike Forge.
		if (!field_70170_p.field_72995_K && !net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDropsEvent(this, source, drops, 0, source.func_76346_g() instanceof net.minecraft.entity.player.PlayerEntity)))
			for (net.minecraft.entity.item.ItemEntity item : drops) field_70170_p.func_217376_c(item);
		// Removed at once in this stub, unlike Minecraft, which keeps a dead entity for 20 ticks
		// while field_70725_aQ counts up.
		func_70106_y();
	}

	/** Fall damage: a point per block past the third, times the multiplier. */
	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier)
	{
		int damage = net.minecraft.util.math.MathHelper.func_76123_f((distance - 3.0F) * damageMultiplier);
		if (damage <= 0) return false;
		func_70097_a(DamageSource.field_76379_h, damage);
		return true;
	}

	@Nullable
	public LivingEntity func_70643_av() { return revengeTarget; }
	public void func_70604_c(@Nullable LivingEntity target) { revengeTarget = target; }
	@Nullable
	public LivingEntity func_94060_bK() { return revengeTarget; }

	public ItemStack func_184582_a(EquipmentSlotType slot)
	{
		ItemStack s = equipment.get(slot);
		return s == null ? ItemStack.field_190927_a : s;
	}

	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }
	public Iterable<ItemStack> func_184193_aE() { return java.util.Arrays.asList(func_184582_a(EquipmentSlotType.FEET), func_184582_a(EquipmentSlotType.LEGS), func_184582_a(EquipmentSlotType.CHEST), func_184582_a(EquipmentSlotType.HEAD)); }
	public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }
	public ItemStack func_184592_cb() { return func_184582_a(EquipmentSlotType.OFFHAND); }
	public ItemStack func_184586_b(Hand hand) { return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }
	public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }
	public void func_184609_a(Hand hand) {}
	public void func_184598_c(Hand hand) { activeHand = hand; }
	@Nullable
	public Hand func_184600_cs() { return activeHand; }
	public void func_213361_c(EquipmentSlotType slot) {}

	public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }

	/** Pushed away from ratioX/ratioZ's direction, as by a hit. */
	public void func_233627_a_(float strength, double ratioX, double ratioZ)
	{
		// This stub keeps vertical motion and ignores knockback resistance and
		// LivingKnockBackEvent, unlike Minecraft, which also lifts a grounded entity.
		Vector3d push = new Vector3d(ratioX, 0.0D, ratioZ).func_72432_b().func_186678_a(strength);
		Vector3d motion = func_213322_ci();
		func_213293_j(motion.field_72450_a / 2.0D - push.field_72450_a, motion.field_72448_b, motion.field_72449_c / 2.0D - push.field_72449_c);
	}

	public ItemStack func_213357_a(World world, ItemStack stack)
	{
		if (stack.func_77973_b().func_219971_r()) stack.func_190918_g(1);
		return stack;
	}
}
