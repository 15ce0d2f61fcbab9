// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** A crafting recipe computed in code rather than read from a pattern. */
public abstract class SpecialRecipe implements ICraftingRecipe
{
	private final ResourceLocation id;

	public SpecialRecipe(ResourceLocation id) { this.id = id; }

	public ResourceLocation func_199560_c() { return id; }

	public boolean func_192399_d() { return true; }

	public ItemStack func_77571_b() { return ItemStack.field_190927_a; }
}
