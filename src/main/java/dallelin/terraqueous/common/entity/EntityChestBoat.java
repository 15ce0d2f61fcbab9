/*
 * A boat that carries a 27-slot inventory. Sneak-use opens a chest menu over that inventory,
 * permanent removal spills its contents, and breaking the boat drops the variant's chest boat
 * item. The same inventory object backs the menu, the spill and the NBT save and load, where its
 * stacks are stored as a list of slot-tagged compounds next to the boat's variant.
 */
package dallelin.terraqueous.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;

/**
 * A boat carrying a chest of 27 slots. Sneak-use opens the chest, and the contents drop when the
 * boat is destroyed.
 */
public class EntityChestBoat extends EntityBoat implements INamedContainerProvider
{
	/**
	 * 27 slots fill the three-row chest menu built in createMenu.
	 */
	private final Inventory chest = new Inventory(27);

	public EntityChestBoat(EntityType<? extends EntityChestBoat> type, World world)
	{
		super(type, world);
	}

	public EntityChestBoat(World world, double x, double y, double z)
	{
		this(Values.entityChestBoat, world);
		this.setPositionAndStop(x, y, z);
	}

	public Inventory getChest() { return this.chest; }

	@Override
	public Item func_184455_j() { return this.getBoatVariant().getChestBoatItem(); }

	@Override
	public ActionResultType func_184230_a(PlayerEntity player, Hand hand)
	{
		// Without sneaking, use falls through to the plain boat's behaviour.
		if (!player.func_225608_bj_()) return super.func_184230_a(player, hand);

		// The menu opens only on the server, while both sides return a success result that depends
		// on which side they run on.
		if (!this.field_70170_p.field_72995_K) player.func_213829_a(this);
		return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
	}

	@Override
	public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player)
	{
		return ChestContainer.func_216992_a(id, playerInventory, this.chest);
	}

	/** Removal for good (not for a dimension change or unload) spills the chest. */
	@Override
	public void remove(boolean keepData)
	{
		// The spill runs only on the server, so the items drop once and before the entity is
		// marked removed.
		if (!keepData && !this.field_70170_p.field_72995_K) InventoryHelper.func_180176_a(this.field_70170_p, this, this.chest);
		super.remove(keepData);
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt)
	{
		// The parent writes the variant first.
		super.func_213281_b(nbt);
		ListNBT items = new ListNBT();

		for (int slot = 0; slot < this.chest.func_70302_i_(); slot++)
		{
			ItemStack stack = this.chest.func_70301_a(slot);

			// Empty slots are skipped, and each saved stack carries its slot in a byte, which 0-26
			// fits.
			if (!stack.func_190926_b())
			{
				CompoundNBT tag = new CompoundNBT();
				tag.func_74774_a("Slot", (byte) slot);
				items.add(stack.func_77955_b(tag));
			}
		}

		nbt.func_218657_a("Items", items);
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt)
	{
		super.func_70037_a(nbt);
		// Clearing first leaves slots missing from the list empty instead of keeping old stacks.
		this.chest.func_174888_l();
		// Type 10 selects compound entries only.
		ListNBT items = nbt.func_150295_c("Items", 10);

		for (int index = 0; index < items.size(); index++)
		{
			CompoundNBT tag = items.func_150305_b(index);
			// The mask reads the byte as 0-255, and slots past the chest's size are ignored.
			int slot = tag.func_74771_c("Slot") & 255;
			if (slot < this.chest.func_70302_i_()) this.chest.func_70299_a(slot, ItemStack.func_199557_a(tag));
		}
	}
}
