// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.crafting;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

/** One stack, matched by its item and its whole tag. */
public class NBTIngredient extends Ingredient
{
	private final ItemStack stack;

	protected NBTIngredient(ItemStack stack)
	{
		super(stack);
		this.stack = stack;
	}

	@Override
	public boolean test(ItemStack input)
	{
		return input != null && input.func_77973_b() == this.stack.func_77973_b() && Objects.equals(input.func_77978_p(), this.stack.func_77978_p());
	}
}
