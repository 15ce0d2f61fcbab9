// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>>
{
	IRecipeType<ICraftingRecipe> field_222149_a = func_222147_a("crafting");
	IRecipeType<FurnaceRecipe> field_222150_b = func_222147_a("smelting");

	static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String name)
	{
		return new IRecipeType<T>() { public String toString() { return name; } };
	}
}
