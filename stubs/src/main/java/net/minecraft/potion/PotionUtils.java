// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** A bottle's potion is the registry name in its "Potion" tag. */
public class PotionUtils
{
	public static ItemStack func_185188_a(ItemStack stack, Potion potion)
	{
		// For the empty potion this creates a tag on a stack that had none; the game only removes
		// the key.
		if (potion == Potions.field_185229_a) stack.func_196082_o().func_82580_o("Potion");
		else stack.func_196082_o().func_74778_a("Potion", potion.getRegistryName().toString());
		return stack;
	}

	public static Potion func_185191_c(ItemStack stack)
	{
		CompoundNBT tag = stack.func_77978_p();
		if (tag == null || !tag.func_74764_b("Potion")) return Potions.field_185229_a;
		ResourceLocation id = new ResourceLocation(tag.func_74779_i("Potion"));
		if (id.equals(Potions.field_185230_b.getRegistryName())) return Potions.field_185230_b;
		Potion potion = ForgeRegistries.POTION_TYPES.getValue(id);
		return potion == null ? Potions.field_185229_a : potion;
	}

	/**
	 * Only the potion's own effects are listed; the game also adds any custom effects in the
	 * stack's tag.
	 */
	public static List<EffectInstance> func_185189_a(ItemStack stack)
	{
		List<EffectInstance> list = new ArrayList<>();
		for (EffectInstance instance : func_185191_c(stack).func_185170_a()) list.add(new EffectInstance(instance));
		return list;
	}
}
