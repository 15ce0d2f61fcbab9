// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.world.World;

/**
 * Slots over inventories plus tracked ints; clicks move stacks between the slots and the stack the
 * player carries (PlayerInventory.func_70445_o). Listeners hear every change on
 * func_75142_b. Dragging (QUICK_CRAFT), CLONE and THROW move nothing here.
 */
public abstract class Container
{
	public final List<Slot> field_75151_b = new ArrayList<>();
	private final List<ItemStack> lastSent = new ArrayList<>();
	private final List<IntReferenceHolder> trackedInts = new ArrayList<>();
	private final List<IContainerListener> listeners = new ArrayList<>();
	@Nullable
	private final ContainerType<?> containerType;
	public final int field_75152_c;

	protected Container(@Nullable ContainerType<?> type, int id)
	{
		this.containerType = type;
		this.field_75152_c = id;
	}

	public ContainerType<?> func_216957_a()
	{
		if (this.containerType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return this.containerType;
	}

	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slot);
		this.lastSent.add(ItemStack.field_190927_a);
		return slot;
	}

	protected IntReferenceHolder func_216958_a(IntReferenceHolder holder)
	{
		this.trackedInts.add(holder);
		return holder;
	}

	protected void func_216961_a(IIntArray array)
	{
		for (int i = 0; i < array.func_221478_a(); i++) this.func_216958_a(IntReferenceHolder.func_221493_a(array, i));
	}

	public Slot func_75139_a(int slotId)
	{
		return this.field_75151_b.get(slotId);
	}

	public void func_75132_a(IContainerListener listener)
	{
		// A listener added twice is ignored here, where Minecraft throws IllegalArgumentException;
		// a new one hears only slots changed since the last sync, where Minecraft first sends it
		// every slot.
		if (!this.listeners.contains(listener))
		{
			this.listeners.add(listener);
			this.func_75142_b();
		}
	}

	public void func_75142_b()
	{
		for (int i = 0; i < this.field_75151_b.size(); i++)
		{
			ItemStack stack = this.field_75151_b.get(i).func_75211_c();

			if (!sameStack(stack, this.lastSent.get(i)))
			{
				ItemStack copy = stack.func_77946_l();
				this.lastSent.set(i, copy);
				for (IContainerListener listener : this.listeners) listener.func_71111_a(this, i, copy);
			}
		}

		for (int i = 0; i < this.trackedInts.size(); i++)
		{
			IntReferenceHolder holder = this.trackedInts.get(i);
			if (holder.func_221496_c()) for (IContainerListener listener : this.listeners) listener.func_71112_a(this, i, holder.func_221495_b());
		}
	}

	/**
	 * The client's side of a tracked int arriving.
	 */
	public void func_75137_b(int id, int value)
	{
		this.trackedInts.get(id).func_221494_a(value);
	}

	public void func_75130_a(IInventory inventory)
	{
		this.func_75142_b();
	}

	public boolean func_75140_a(PlayerEntity player, int id)
	{
		return false;
	}

	public abstract boolean func_75145_c(PlayerEntity player);

	public ItemStack func_82846_b(PlayerEntity player, int slotId)
	{
		return ItemStack.field_190927_a;
	}

	/**
	 * Closing hands the carried stack back to the player.
	 */
	public void func_75134_a(PlayerEntity player)
	{
		PlayerInventory inv = player.field_71071_by;
		ItemStack carried = inv.func_70445_o();

		// The carried stack goes back into the inventory, dropped only if it does not fit;
		// Minecraft drops the whole carried stack.
		if (!carried.func_190926_b())
		{
			inv.func_70437_b(ItemStack.field_190927_a);
			giveBack(player, player.field_70170_p, carried);
		}
	}

	/**
	 * Empties an inventory that lives only as long as the container into the player's inventory.
	 */
	protected void func_193327_a(PlayerEntity player, World world, IInventory inventory)
	{
		// No check for a dead or disconnected player, whom Minecraft makes drop the items instead.
		for (int i = 0; i < inventory.func_70302_i_(); i++)
		{
			ItemStack stack = inventory.func_70301_a(i);
			inventory.func_70299_a(i, ItemStack.field_190927_a);
			if (!stack.func_190926_b()) giveBack(player, world, stack);
		}
	}

	private static void giveBack(PlayerEntity player, World world, ItemStack stack)
	{
		if (!player.field_71071_by.func_70441_a(stack) && !stack.func_190926_b())
			InventoryHelper.func_180173_a(world, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack);
	}

	private static boolean sameStack(ItemStack a, ItemStack b)
	{
		if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() == b.func_190926_b();
		return a.func_190916_E() == b.func_190916_E() && canStack(a, b);
	}

	private static boolean canStack(ItemStack a, ItemStack b)
	{
		return ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
	}

	/**
	 * Moves as much of stack as fits into slots start..end-1 (backwards if reverse): first onto
	 * equal stacks, then into the first empty slot that takes it. True if anything moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;

		if (stack.func_77985_e())
		{
			for (int i = reverse ? end - 1 : start; !stack.func_190926_b() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1)
			{
				Slot slot = this.field_75151_b.get(i);
				ItemStack inSlot = slot.func_75211_c();

				if (!inSlot.func_190926_b() && canStack(stack, inSlot))
				{
					int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
					int amount = Math.min(stack.func_190916_E(), max - inSlot.func_190916_E());

					if (amount > 0)
					{
						stack.func_190918_g(amount);
						inSlot.func_190917_f(amount);
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}

		for (int i = reverse ? end - 1 : start; !stack.func_190926_b() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1)
		{
			Slot slot = this.field_75151_b.get(i);

			if (!slot.func_75216_d() && slot.func_75214_a(stack))
			{
				slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
				moved = true;
				break;
			}
		}

		return moved;
	}

	/**
	 * A click on slotId (-999: outside the window) with a mouse button (or, for SWAP, a hotbar
	 * index).
	 */
	public ItemStack func_184996_a(int slotId, int button, ClickType clickType, PlayerEntity player)
	{
		PlayerInventory inv = player.field_71071_by;
		ItemStack carried = inv.func_70445_o();

		if (clickType == ClickType.QUICK_MOVE)
		{
			if (slotId < 0) return ItemStack.field_190927_a;
			Slot slot = this.field_75151_b.get(slotId);
			if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;

			// Repeats while the same item keeps moving, as one shift-click moves a whole stack.
			ItemStack result = ItemStack.field_190927_a;
			for (ItemStack moved = this.func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = this.func_82846_b(player, slotId))
				result = moved.func_77946_l();
			return result;
		}

		if (slotId == -999 && clickType == ClickType.PICKUP)
		{
			// Dropping out of the window: the stack goes to the world at the player.
			if (!carried.func_190926_b())
			{
				ItemStack dropped = button == 0 ? carried : carried.func_77979_a(1);
				if (button == 0) inv.func_70437_b(ItemStack.field_190927_a);
				InventoryHelper.func_180173_a(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), dropped);
			}

			return ItemStack.field_190927_a;
		}

		if (slotId < 0) return ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(slotId);

		// Any button other than 0 acts as a right click here; Minecraft handles PICKUP only for
		// buttons 0 and 1.
		if (clickType == ClickType.PICKUP)
		{
			ItemStack inSlot = slot.func_75211_c();
			ItemStack before = inSlot.func_77946_l();

			if (inSlot.func_190926_b())
			{
				if (!carried.func_190926_b() && slot.func_75214_a(carried))
					slot.func_75215_d(carried.func_77979_a(Math.min(button == 0 ? carried.func_190916_E() : 1, slot.func_178170_b(carried))));
			}
			else if (slot.func_82869_a(player))
			{
				if (carried.func_190926_b())
				{
					// Left takes all, right takes the larger half.
					ItemStack taken = slot.func_75209_a(button == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2);
					inv.func_70437_b(taken);
					if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
					slot.func_190901_a(player, taken);
				}
				else if (slot.func_75214_a(carried))
				{
					if (canStack(inSlot, carried))
					{
						int amount = Math.min(button == 0 ? carried.func_190916_E() : 1, slot.func_178170_b(carried) - inSlot.func_190916_E());

						if (amount > 0)
						{
							carried.func_190918_g(amount);
							inSlot.func_190917_f(amount);
						}
					}
					else if (carried.func_190916_E() <= slot.func_178170_b(carried))
					{
						slot.func_75215_d(carried);
						inv.func_70437_b(inSlot);
					}
				}
				else if (canStack(inSlot, carried) && inSlot.func_190916_E() + carried.func_190916_E() <= carried.func_77976_d())
				{
					// A slot that takes nothing (an output) still gives onto an equal carried stack.
					ItemStack taken = slot.func_75209_a(inSlot.func_190916_E());
					carried.func_190917_f(taken.func_190916_E());
					if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
					slot.func_190901_a(player, taken);
				}
			}

			slot.func_75218_e();
			return before;
		}

		if (clickType == ClickType.SWAP && button >= 0 && button < 9)
		{
			ItemStack hotbar = inv.func_70301_a(button);
			ItemStack inSlot = slot.func_75211_c();

			if (hotbar.func_190926_b() && !inSlot.func_190926_b() && slot.func_82869_a(player))
			{
				inv.func_70299_a(button, inSlot);
				slot.func_75215_d(ItemStack.field_190927_a);
				slot.func_190901_a(player, inSlot);
			}
			else if (!hotbar.func_190926_b() && inSlot.func_190926_b() && slot.func_75214_a(hotbar))
			{
				slot.func_75215_d(hotbar.func_77979_a(Math.min(hotbar.func_190916_E(), slot.func_178170_b(hotbar))));
				if (hotbar.func_190926_b()) inv.func_70299_a(button, ItemStack.field_190927_a);
			}
			else if (!hotbar.func_190926_b() && slot.func_82869_a(player) && slot.func_75214_a(hotbar) && hotbar.func_190916_E() <= slot.func_178170_b(hotbar))
			{
				slot.func_75215_d(hotbar);
				inv.func_70299_a(button, inSlot);
				slot.func_190901_a(player, inSlot);
			}

			return ItemStack.field_190927_a;
		}

		if (clickType == ClickType.PICKUP_ALL && !carried.func_190926_b() && !(slot.func_75216_d() && slot.func_82869_a(player)))
		{
			// Double click: gather equal stacks onto the carried one, part stacks first.
			for (int pass = 0; pass < 2; pass++)
				for (Slot other : this.field_75151_b)
				{
					ItemStack inOther = other.func_75211_c();
					if (carried.func_190916_E() >= carried.func_77976_d()) break;
					// Scans forward and takes from any slot, an output included; Minecraft scans
					// backwards for button 1 and skips slots the container refuses for merging,
					// such as the crafting result.
					if (inOther.func_190926_b() || !canStack(inOther, carried) || !other.func_82869_a(player)) continue;
					if (pass == 0 && inOther.func_190916_E() == inOther.func_77976_d()) continue;

					ItemStack taken = other.func_75209_a(Math.min(carried.func_77976_d() - carried.func_190916_E(), inOther.func_190916_E()));
					carried.func_190917_f(taken.func_190916_E());
					other.func_190901_a(player, taken);
				}
		}

		return ItemStack.field_190927_a;
	}
}
