// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** Worn in one slot; use puts it on when that slot is empty. */
public class ArmorItem extends Item
{
	protected final EquipmentSlotType field_77881_a;
	protected final IArmorMaterial field_200882_e;

	public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties)
	{
		super(properties.func_200915_b(material.func_200896_a(slot)));
		this.field_200882_e = material;
		this.field_77881_a = slot;
	}

	public EquipmentSlotType func_185083_B_() { return field_77881_a; }

	public IArmorMaterial func_200880_d() { return field_200882_e; }

	public int func_77619_b() { return field_200882_e.func_200900_a(); }

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		if (!player.func_184582_a(field_77881_a).func_190926_b()) return ActionResult.func_226251_d_(stack);

		player.func_184201_a(field_77881_a, stack.func_77946_l());
		stack.func_190920_e(0);
		return ActionResult.func_233538_a_(stack, world.field_72995_K);
	}
}
