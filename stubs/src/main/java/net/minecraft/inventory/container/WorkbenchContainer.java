// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.IWorldPosCallable;

/**
 * The 3x3 crafting table. Slots: 0 result, 1-9 grid, 10-36 main inventory, 37-45 hotbar. The
 * server works out the result whenever the grid changes.
 */
public class WorkbenchContainer extends Container
{
	protected final CraftingInventory field_75162_e = new CraftingInventory(this, 3, 3);
	protected final CraftResultInventory field_75160_f = new CraftResultInventory();
	private final IWorldPosCallable worldPos;
	private final PlayerEntity player;

	public WorkbenchContainer(int id, PlayerInventory invPlayer, IWorldPosCallable worldPos)
	{
		// No container type, so func_216957_a throws; Minecraft passes its crafting type.
		super(null, id);
		this.worldPos = worldPos;
		this.player = invPlayer.field_70458_d;
		this.func_75146_a(new CraftingResultSlot(invPlayer.field_70458_d, this.field_75162_e, this.field_75160_f, 0, 124, 35));
		for (int row = 0; row < 3; row++) for (int col = 0; col < 3; col++) this.func_75146_a(new Slot(this.field_75162_e, col + row * 3, 30 + col * 18, 17 + row * 18));
		for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) this.func_75146_a(new Slot(invPlayer, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++) this.func_75146_a(new Slot(invPlayer, col, 8 + col * 18, 142));
	}

	@Override
	public void func_75130_a(IInventory inventory)
	{
		this.worldPos.func_221486_a((world, pos) ->
		{
			if (world.field_72995_K || !(this.player instanceof ServerPlayerEntity)) return;

			ICraftingRecipe recipe = world.func_199532_z().func_215371_a(IRecipeType.field_222149_a, this.field_75162_e, world).orElse(null);
			ItemStack result = ItemStack.field_190927_a;
			if (recipe != null && this.field_75160_f.func_201561_a(world, (ServerPlayerEntity) this.player, recipe)) result = recipe.func_77572_b(this.field_75162_e);
			// Only sets the result; Minecraft also sends it to the player at once in a set-slot
			// packet.
			this.field_75160_f.func_70299_a(0, result);
		});
	}

	@Override
	public void func_75134_a(PlayerEntity player)
	{
		super.func_75134_a(player);
		this.worldPos.func_221486_a((world, pos) -> this.func_193327_a(player, world, this.field_75162_e));
	}

	@Override
	public boolean func_75145_c(PlayerEntity player)
	{
		// Always true here; Minecraft checks that the player is within reach of a crafting table
		// at the position.
		return true;
	}

	/**
	 * The result goes to the player (hotbar first); the player's items go to the grid, else
	 * between main inventory and hotbar; the grid goes back to the player.
	 */
	@Override
	public ItemStack func_82846_b(PlayerEntity player, int slotId)
	{
		Slot slot = this.field_75151_b.get(slotId);
		if (slot == null || !slot.func_75216_d()) return ItemStack.field_190927_a;

		ItemStack stack = slot.func_75211_c();
		ItemStack before = stack.func_77946_l();
		int end = this.field_75151_b.size();

		if (slotId == 0)
		{
			if (!this.func_75135_a(stack, 10, end, true)) return ItemStack.field_190927_a;
			slot.func_75220_a(stack, before);
		}
		else if (slotId >= 10)
		{
			if (!this.func_75135_a(stack, 1, 10, false) && !(slotId < 37 ? this.func_75135_a(stack, 37, end, false) : this.func_75135_a(stack, 10, 37, false))) return ItemStack.field_190927_a;
		}
		else if (!this.func_75135_a(stack, 10, end, false)) return ItemStack.field_190927_a;

		if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
		else slot.func_75218_e();

		if (stack.func_190916_E() == before.func_190916_E()) return ItemStack.field_190927_a;
		slot.func_190901_a(player, stack);
		return before;
	}
}
