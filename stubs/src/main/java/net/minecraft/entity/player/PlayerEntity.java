// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.player;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.stats.Stat;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity
{
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public Container field_71069_bz;
	public Container field_71070_bA;
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	public int field_71068_ca, field_71067_cb;
	public float field_71106_cc;
	protected int field_175152_f;
	private final GameProfile gameProfile;

	public PlayerEntity(World world, BlockPos pos, float yaw, GameProfile profile)
	{
		super(EntityType.field_200729_aH, world);
		this.gameProfile = profile;
		this.field_96093_i = profile.getId() != null ? profile.getId() : this.field_96093_i;
		func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, yaw, 0.0F);
	}

	public GameProfile func_146103_bH() { return gameProfile; }

	@Override
	protected net.minecraft.util.text.ITextComponent func_225513_by_() { return new net.minecraft.util.text.StringTextComponent(gameProfile.getName()); }
	public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
	public abstract boolean func_175149_v();
	public boolean func_226563_dT_() { return func_225608_bj_(); }

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot)
	{
		if (slot == EquipmentSlotType.MAINHAND) return field_71071_by.func_70448_g();
		if (slot == EquipmentSlotType.OFFHAND) return field_71071_by.field_184439_c.get(0);
		return field_71071_by.field_70460_b.get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack)
	{
		if (slot == EquipmentSlotType.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
		else if (slot == EquipmentSlotType.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
		else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (func_70089_S()) field_71071_by.func_70429_k();
	}

	public boolean func_175151_a(BlockPos pos, Direction facing, ItemStack stack) { return field_71075_bZ.field_75099_e; }
	public boolean func_234569_d_(BlockState state) { return !state.func_235783_q_() || field_71071_by.func_70448_g().func_150998_b(state); }
	/**
	 * Only the held tool's speed; vanilla also applies efficiency, haste, mining fatigue, water,
	 * being airborne and Forge's break speed event.
	 */
	public float getDigSpeed(BlockState state, @Nullable BlockPos pos) { return field_71071_by.func_184438_a(state); }
	public boolean func_71043_e(boolean ignoreHunger) { return true; }
	public void func_71029_a(ResourceLocation stat) {}
	public void func_71029_a(Stat<?> stat) {}
	public void func_195066_a(ResourceLocation stat) {}
	public void func_71064_a(Stat<?> stat, int amount) {}
	public float func_184817_da() { return 0.0F; }
	public java.util.OptionalInt func_213829_a(@Nullable net.minecraft.inventory.container.INamedContainerProvider provider) { return java.util.OptionalInt.empty(); }
	/** Operator level of the player (0 none, 4 owner). */
	public int permissionLevel;
	public boolean func_211513_k(int level) { return permissionLevel >= level; }

	/**
	 * Unlike vanilla, the total is not clamped to 0 to Integer.MAX_VALUE, the score is not raised,
	 * and a negative amount never takes a level away.
	 */
	public void func_195068_e(int amount)
	{
		field_71067_cb += amount;
		field_71106_cc += (float) amount / func_71050_bK();
		while (field_71106_cc >= 1.0F)
		{
			field_71106_cc = (field_71106_cc - 1.0F) * func_71050_bK();
			func_82242_a(1);
			field_71106_cc /= func_71050_bK();
		}
	}

	/**
	 * Resets progress and total whenever the level ends at 0, even after landing there exactly;
	 * vanilla resets only when the sum falls below 0.
	 */
	public void func_82242_a(int levels)
	{
		field_71068_ca = Math.max(0, field_71068_ca + levels);
		if (field_71068_ca == 0) { field_71106_cc = 0.0F; field_71067_cb = 0; }
	}

	public void func_192024_a(ItemStack enchanted, int levels)
	{
		func_82242_a(-levels);
		field_175152_f = field_70146_Z.nextInt();
	}

	public int func_175138_ci() { return field_175152_f; }
	public int func_71050_bK() { return field_71068_ca >= 30 ? 112 + (field_71068_ca - 30) * 9 : field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2; }

	/**
	 * No throw motion or pickup delay, and traceItem is ignored; vanilla throws the item with a
	 * pickup delay.
	 */
	@Nullable
	public ItemEntity func_71019_a(ItemStack stack, boolean traceItem)
	{
		if (stack.func_190926_b()) return null;
		ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226280_cw_() - 0.3, func_226281_cx_(), stack);
		field_70170_p.func_217376_c(item);
		return item;
	}

	/** Adds the stack to the inventory, dropping what does not fit. */
	public boolean func_191521_c(ItemStack stack)
	{
		boolean all = field_71071_by.func_70441_a(stack);
		if (!all && !stack.func_190926_b()) func_71019_a(stack, false);
		return all;
	}

	public void func_71053_j() { if (field_71070_bA != field_71069_bz) field_71070_bA.func_75134_a(this); field_71070_bA = field_71069_bz; }

	@Override
	protected void func_213281_b(CompoundNBT nbt)
	{
		nbt.func_218657_a("Inventory", field_71071_by.func_70442_a(new ListNBT()));
		nbt.func_74768_a("XpLevel", field_71068_ca);
		nbt.func_74768_a("XpTotal", field_71067_cb);
		nbt.func_74776_a("XpP", field_71106_cc);
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt)
	{
		field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
		field_71068_ca = nbt.func_74762_e("XpLevel");
		field_71067_cb = nbt.func_74762_e("XpTotal");
		field_71106_cc = nbt.func_74760_g("XpP");
	}
}
