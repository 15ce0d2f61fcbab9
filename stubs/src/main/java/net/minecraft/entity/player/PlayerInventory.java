// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

/** 36 main slots (0-8 the hotbar), then 4 armour (36-39, feet first), then the off hand (40). */
public class PlayerInventory implements IInventory
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
	public int field_70461_c;
	public final PlayerEntity field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;

	public PlayerInventory(PlayerEntity player)
	{
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }
	public static int func_70451_h() { return 9; }
	public void func_70437_b(ItemStack stack) { itemStack = stack; }
	public ItemStack func_70445_o() { return itemStack; }

	private NonNullList<ItemStack> listFor(int[] index)
	{
		for (NonNullList<ItemStack> list : allInventories)
		{
			if (index[0] < list.size()) return list;
			index[0] -= list.size();
		}
		return null;
	}

	@Override
	public int func_70302_i_() { return 41; }

	@Override
	public ItemStack func_70301_a(int index)
	{
		int[] i = {index};
		NonNullList<ItemStack> list = listFor(i);
		return list == null ? ItemStack.field_190927_a : list.get(i[0]);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		int[] i = {index};
		NonNullList<ItemStack> list = listFor(i);
		if (list != null) list.set(i[0], stack);
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = func_70301_a(index);
		return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = func_70301_a(index);
		func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	public int func_70447_i()
	{
		for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
		return -1;
	}

	/** Merges into matching stacks, then empty main slots; true when all of it went in. */
	public boolean func_70441_a(ItemStack stack)
	{
		// Unlike vanilla, the held slot and the off hand get no merge priority, and the off hand
		// is never filled.
		if (stack.func_190926_b()) return false;
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++)
		{
			for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++)
			{
				ItemStack slot = field_70462_a.get(i);
				if (pass == 0 && !slot.func_190926_b() && slot.func_77985_e() && ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack))
				{
					int move = Math.min(stack.func_190916_E(), Math.min(slot.func_77976_d(), func_70297_j_()) - slot.func_190916_E());
					if (move > 0)
					{
						slot.func_190917_f(move);
						stack.func_190918_g(move);
					}
				}
				else if (pass == 1 && slot.func_190926_b())
				{
					int move = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), func_70297_j_()));
					ItemStack put = stack.func_77946_l();
					put.func_190920_e(move);
					field_70462_a.set(i, put);
					stack.func_190918_g(move);
				}
			}
		}
		return stack.func_190926_b();
	}

	public void func_191975_a(net.minecraft.world.World world, ItemStack stack)
	{
		if (!func_70441_a(stack) && !stack.func_190926_b()) field_70458_d.func_71019_a(stack, false);
	}

	/** Each tick: every stack's inventoryTick (slot index within its list), then the armour's onArmorTick. */
	public void func_70429_k()
	{
		for (NonNullList<ItemStack> list : allInventories)
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).func_190926_b()) list.get(i).func_77973_b().func_77663_a(list.get(i), field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
		for (ItemStack armor : field_70460_b) if (!armor.func_190926_b()) armor.func_77973_b().onArmorTick(armor, field_70458_d.field_70170_p, field_70458_d);
	}

	public boolean func_70431_c(ItemStack stack)
	{
		for (NonNullList<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.func_190926_b() && s.func_77969_a(stack)) return true;
		return false;
	}

	public boolean func_184432_b(BlockState state) { return !state.func_235783_q_() || func_70448_g().func_150998_b(state); }

	public float func_184438_a(BlockState state) { return field_70462_a.get(field_70461_c).func_150997_a(state); }

	@Override
	public boolean func_191420_l()
	{
		for (NonNullList<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.func_190926_b()) return false;
		return true;
	}

	@Override
	public void func_174888_l() { for (NonNullList<ItemStack> list : allInventories) list.clear(); }

	/**
	 * Does nothing here; vanilla counts each change.
	 */
	@Override
	public void func_70296_d() {}

	/**
	 * Only the owner while alive here; vanilla lets any player within 8 blocks use it while the
	 * owner is not removed.
	 */
	@Override
	public boolean func_70300_a(PlayerEntity player) { return player == field_70458_d && field_70458_d.func_70089_S(); }

	public ListNBT func_70442_a(ListNBT list)
	{
		for (int i = 0; i < func_70302_i_(); i++)
		{
			ItemStack s = func_70301_a(i);
			if (s.func_190926_b()) continue;
			CompoundNBT tag = new CompoundNBT();
			tag.func_74774_a("Slot", (byte) (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
			list.add(s.func_77955_b(tag));
		}
		return list;
	}

	public void func_70443_b(ListNBT list)
	{
		func_174888_l();
		for (int i = 0; i < list.size(); i++)
		{
			CompoundNBT tag = list.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			int index = slot < 36 ? slot : slot >= 100 && slot < 104 ? slot - 100 + 36 : slot == 150 ? 40 : -1;
			if (index >= 0) func_70299_a(index, ItemStack.func_199557_a(tag));
		}
	}
}
