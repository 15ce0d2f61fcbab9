// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

/**
 * A 27-slot container block's tile (chest, barrel), counting the players who have it open.
 */
public abstract class LockableLootTileEntity extends TileEntity implements IInventory, net.minecraft.inventory.container.INamedContainerProvider
{
	private final NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
	protected int field_145987_o;

	protected LockableLootTileEntity(TileEntityType<?> type)
	{
		super(type);
	}

	@Override
	public int func_70302_i_()
	{
		return this.items.size();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < this.items.size() ? this.items.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = count > 0 && !this.func_70301_a(index).func_190926_b() ? this.func_70301_a(index).func_77979_a(count) : ItemStack.field_190927_a;
		if (!stack.func_190926_b()) this.func_70296_d();
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		// Keeps any stack size, where the host cuts the stack down to the stack limit.
		this.items.set(index, stack);
		this.func_70296_d();
	}

	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		return this.field_145850_b != null && this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64D;
	}

	/** Opening shows the 3-row chest container over it. */
	@Override
	public net.minecraft.inventory.container.Container createMenu(int id, net.minecraft.entity.player.PlayerInventory playerInv, PlayerEntity player)
	{
		// No lock code is checked first, unlike the host.
		return net.minecraft.inventory.container.ChestContainer.func_216992_a(id, playerInv, this);
	}

	/**
	 * Uses the block's translation key, where the host shows a custom name or the container's own
	 * key.
	 */
	@Override
	public net.minecraft.util.text.ITextComponent func_145748_c_() { return new net.minecraft.util.text.TranslationTextComponent(func_195044_w().func_177230_c().func_149739_a()); }

	@Override
	public void func_174889_b(PlayerEntity player)
	{
		// Spectators count too; the host leaves them out when opening and closing.
		this.field_145987_o = Math.max(0, this.field_145987_o) + 1;
		this.func_195482_p();
	}

	@Override
	public void func_174886_c(PlayerEntity player)
	{
		this.field_145987_o--;
		this.func_195482_p();
	}

	/**
	 * Called whenever a player opens or closes it.
	 */
	protected void func_195482_p()
	{
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt)
	{
		super.func_230337_a_(state, nbt);
		for (int i = 0; i < this.items.size(); i++) this.items.set(i, ItemStack.field_190927_a);
		ListNBT list = nbt.func_150295_c("Items", 10);

		for (int i = 0; i < list.size(); i++)
		{
			CompoundNBT entry = list.func_150305_b(i);
			int slot = entry.func_74771_c("Slot") & 255;
			if (slot < this.items.size()) this.items.set(slot, ItemStack.func_199557_a(entry));
		}
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt)
	{
		super.func_189515_b(nbt);
		ListNBT list = new ListNBT();

		for (int i = 0; i < this.items.size(); i++)
		{
			if (this.items.get(i).func_190926_b()) continue;
			CompoundNBT entry = new CompoundNBT();
			entry.func_74774_a("Slot", (byte) i);
			list.add(this.items.get(i).func_77955_b(entry));
		}

		nbt.func_218657_a("Items", list);
		return nbt;
	}
}
