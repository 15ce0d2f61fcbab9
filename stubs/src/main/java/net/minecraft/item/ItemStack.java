// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int count;
	@Nullable
	private CompoundNBT tag;
	@Nullable
	private ICapabilityProvider capabilities;
	private CompoundNBT capNBT;

	public ItemStack(IItemProvider item)
	{
		this(item, 1);
	}

	public ItemStack(IItemProvider item, int count)
	{
		this(item, count, null);
	}

	public ItemStack(IItemProvider item, int count, @Nullable CompoundNBT capNBT)
	{
		this.item = item == null ? null : item.func_199767_j();
		this.count = count;
		this.capNBT = capNBT;
		if (this.item != null && this.item.func_77645_m()) func_196085_b(func_77952_i());
		if (this.item != null) this.capabilities = this.item.initCapabilities(this, capNBT);
	}

	public static ItemStack func_199557_a(CompoundNBT nbt)
	{
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
		if (item == null || item == Items.field_190931_a) return field_190927_a;
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74764_b("ForgeCaps") ? nbt.func_74775_l("ForgeCaps") : null);
		// The tag is attached after the constructor has already normalised Damage, so a stored
		// Damage stays as read, negative included; Minecraft calls setDamage again after reading
		// the tag, which clamps it at 0.
		if (nbt.func_150297_b("tag", 10)) stack.tag = nbt.func_74775_l("tag").func_74737_b();
		return stack;
	}

	public CompoundNBT func_77955_b(CompoundNBT nbt)
	{
		ResourceLocation name = func_77973_b().getRegistryName();
		nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		nbt.func_74774_a("Count", (byte) count);
		if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
		if (capNBT != null && !capNBT.isEmpty()) nbt.func_218657_a("ForgeCaps", capNBT.func_74737_b());
		return nbt;
	}

	public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
	public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
	public int func_190916_E() { return func_190926_b() ? 0 : count; }
	public void func_190920_e(int count) { this.count = count; }
	public void func_190917_f(int n) { func_190920_e(count + n); }
	public void func_190918_g(int n) { func_190917_f(-n); }
	public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
	public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }

	public ItemStack func_77979_a(int n)
	{
		int i = Math.min(n, count);
		ItemStack out = func_77946_l();
		out.func_190920_e(i);
		func_190918_g(i);
		return out;
	}

	public ItemStack func_77946_l()
	{
		if (func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(item, count, capNBT == null ? null : capNBT.func_74737_b());
		if (tag != null) copy.tag = tag.func_74737_b();
		return copy;
	}

	public boolean func_77942_o() { return !func_190926_b() && tag != null && !tag.isEmpty(); }
	@Nullable
	public CompoundNBT func_77978_p() { return tag; }
	public void func_77982_d(@Nullable CompoundNBT nbt) { this.tag = nbt; if (func_77984_f()) func_196085_b(func_77952_i()); }

	public CompoundNBT func_196082_o()
	{
		if (tag == null) tag = new CompoundNBT();
		return tag;
	}

	public CompoundNBT func_190925_c(String key)
	{
		CompoundNBT t = func_196082_o();
		if (!t.func_150297_b(key, 10)) t.func_218657_a(key, new CompoundNBT());
		return t.func_74775_l(key);
	}

	@Nullable
	public CompoundNBT func_179543_a(String key) { return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null; }
	/**
	 * The tag stays as an empty compound after its last key goes, where Minecraft sets it back to
	 * null, so hasTag and tag equality can differ.
	 */
	public void func_196083_e(String key) { if (tag != null) tag.func_82580_o(key); }

	public boolean func_77984_f() { return !func_190926_b() && func_77973_b().isDamageable(this); }
	public int func_77952_i() { return func_190926_b() ? 0 : func_77973_b().getDamage(this); }
	public void func_196085_b(int damage) { func_77973_b().setDamage(this, damage); }
	public int func_77958_k() { return func_77973_b().getMaxDamage(this); }
	public boolean func_77951_h() { return func_77984_f() && func_77973_b().isDamaged(this); }

	/** Adds damage; true when the stack broke. */
	public boolean func_96631_a(int amount, Random rand, @Nullable ServerPlayerEntity player)
	{
		// No Unbreaking roll and no advancement trigger here, and a zero or negative amount
		// changes nothing; Minecraft reduces the amount by Unbreaking and applies a negative
		// amount as repair.
		if (!func_77984_f() || amount <= 0) return false;
		int d = func_77952_i() + amount;
		func_196085_b(d);
		return d >= func_77958_k();
	}

	public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken)
	{
		if (entity.field_70170_p.field_72995_K || (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d)) return;
		if (func_96631_a(amount, entity.func_70681_au(), entity instanceof ServerPlayerEntity ? (ServerPlayerEntity) entity : null))
		{
			onBroken.accept(entity);
			func_190918_g(1);
			func_196085_b(0);
		}
	}

	public void func_77961_a(LivingEntity target, PlayerEntity attacker) { func_77973_b().func_77644_a(this, target, attacker); }
	public void func_179548_a(World world, BlockState state, BlockPos pos, PlayerEntity player) { func_77973_b().func_179218_a(this, world, state, pos, player); }
	/**
	 * The amount is ignored here; Minecraft also adds it to the player's crafted-item statistic.
	 */
	public void func_77980_a(World world, PlayerEntity player, int amount) { func_77973_b().func_77622_d(this, world, player); }
	public com.google.common.collect.Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> func_111283_C(net.minecraft.inventory.EquipmentSlotType slot) { return func_77973_b().getAttributeModifiers(slot, this); }
	public java.util.Set<net.minecraftforge.common.ToolType> getToolTypes() { return func_77973_b().getToolTypes(this); }
	public boolean func_150998_b(BlockState state) { return func_77973_b().canHarvestBlock(this, state); }
	public float func_150997_a(BlockState state) { return func_77973_b().getDestroySpeed(this, state); }

	public boolean func_77948_v() { return tag != null && tag.func_150297_b("Enchantments", 9) && !tag.func_150295_c("Enchantments", 10).isEmpty(); }
	public boolean func_77956_u() { return func_77973_b().func_77616_k(this) && !func_77948_v(); }
	public ListNBT func_77986_q() { return tag != null ? tag.func_150295_c("Enchantments", 10) : new ListNBT(); }

	public void func_77966_a(Enchantment enchantment, int level)
	{
		CompoundNBT t = func_196082_o();
		if (!t.func_150297_b("Enchantments", 9)) t.func_218657_a("Enchantments", new ListNBT());
		ListNBT list = t.func_150295_c("Enchantments", 10);
		CompoundNBT e = new CompoundNBT();
		e.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
		// The level goes straight to a short, while Minecraft casts it through a byte first, so
		// levels above 127 wrap there but not here.
		e.func_74777_a("lvl", (short) level);
		list.add(e);
		t.func_218657_a("Enchantments", list);
	}

	public ITextComponent func_200301_q()
	{
		// Name is read and written as plain text in this stub, while Minecraft stores it as a JSON
		// text component and parses it back.
		CompoundNBT display = func_179543_a("display");
		if (display != null && display.func_150297_b("Name", 8)) return new StringTextComponent(display.func_74779_i("Name"));
		return func_77973_b().func_200295_i(this);
	}

	public ItemStack func_200302_a(@Nullable ITextComponent name)
	{
		if (name == null) { if (tag != null) tag.func_74775_l("display").func_82580_o("Name"); }
		else func_190925_c("display").func_74778_a("Name", name.getString());
		return this;
	}

	public boolean func_82837_s() { CompoundNBT d = func_179543_a("display"); return d != null && d.func_150297_b("Name", 8); }
	public Rarity func_77953_t() { return func_77973_b().func_77613_e(this); }

	public boolean func_77969_a(ItemStack other) { return !other.func_190926_b() && func_77973_b() == other.func_77973_b(); }
	public boolean func_185136_b(ItemStack other) { return func_77984_f() ? !other.func_190926_b() && func_77973_b() == other.func_77973_b() : func_77969_a(other); }

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a.func_190926_b() && b.func_190926_b()) return true;
		if (a.func_190926_b() || b.func_190926_b()) return false;
		return a.func_190916_E() == b.func_190916_E() && a.func_77973_b() == b.func_77973_b() && func_77970_a(a, b);
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a.func_190926_b() && b.func_190926_b()) return true;
		if (a.func_190926_b() || b.func_190926_b()) return false;
		// Only tags are compared; Minecraft also requires the stacks' Forge capabilities to be
		// compatible.
		return java.util.Objects.equals(a.tag, b.tag);
	}

	public static boolean func_179545_c(ItemStack a, ItemStack b) { return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b)); }
	public static boolean func_185132_d(ItemStack a, ItemStack b) { return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_185136_b(b)); }

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
	{
		return capabilities == null || func_190926_b() ? LazyOptional.<T>empty() : capabilities.getCapability(cap, side);
	}

	/**
	 * Appends the tag when there is one; Minecraft gives only the count and the item.
	 */
	@Override
	public String toString() { return func_190916_E() + " " + func_77973_b() + (tag == null ? "" : " " + tag); }
}
