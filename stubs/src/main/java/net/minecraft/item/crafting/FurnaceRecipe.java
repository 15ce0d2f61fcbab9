// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Smelts what is in slot 0. */
public class FurnaceRecipe implements IRecipe<IInventory>
{
	private final ResourceLocation id;
	private final Ingredient ingredient;
	private final ItemStack result;
	private final float experience;
	private final int cookTime;

	/**
	 * The group argument is dropped.
	 */
	public FurnaceRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime)
	{
		this.id = id;
		this.ingredient = ingredient;
		this.result = result;
		this.experience = experience;
		this.cookTime = cookTime;
	}

	public boolean func_77569_a(IInventory inv, World world) { return ingredient.test(inv.func_70301_a(0)); }

	public ItemStack func_77572_b(IInventory inv) { return result.func_77946_l(); }

	public boolean func_194133_a(int width, int height) { return true; }

	public ItemStack func_77571_b() { return result; }

	public ResourceLocation func_199560_c() { return id; }

	/**
	 * Gives no serializer, where the game's furnace recipe returns the smelting serializer.
	 */
	public IRecipeSerializer<?> func_199559_b() { return null; }

	public IRecipeType<?> func_222127_g() { return IRecipeType.field_222150_b; }

	public float func_222138_b() { return experience; }

	public int func_222137_e() { return cookTime; }
}
