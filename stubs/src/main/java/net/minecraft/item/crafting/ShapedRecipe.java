// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A pattern of width x height ingredients, matched anywhere in the grid, also mirrored. */
public class ShapedRecipe implements ICraftingRecipe
{
	private final ResourceLocation id;
	private final int width, height;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	/**
	 * The group argument is dropped, whereas the game's recipe keeps it and returns it as the
	 * recipe's group.
	 */
	public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{
		this.id = id;
		this.width = width;
		this.height = height;
		this.ingredients = ingredients;
		this.result = result;
	}

	public ResourceLocation func_199560_c() { return id; }

	/** Vanilla's own serializers are not stood in; the mod's subclasses return theirs. */
	public IRecipeSerializer<?> func_199559_b() { return null; }

	public ItemStack func_77571_b() { return result; }

	public NonNullList<Ingredient> func_192400_c() { return ingredients; }

	public boolean func_194133_a(int w, int h) { return w >= width && h >= height; }

	public int getRecipeWidth() { return width; }

	public int getRecipeHeight() { return height; }

	public boolean func_77569_a(CraftingInventory inv, World world)
	{
		for (int x = 0; x <= inv.func_174922_i() - width; ++x)
			for (int y = 0; y <= inv.func_174923_h() - height; ++y)
				if (matches(inv, x, y, true) || matches(inv, x, y, false)) return true;
		return false;
	}

	private boolean matches(CraftingInventory inv, int left, int top, boolean mirrored)
	{
		for (int x = 0; x < inv.func_174922_i(); ++x)
		{
			for (int y = 0; y < inv.func_174923_h(); ++y)
			{
				int col = x - left, row = y - top;
				Ingredient ingredient = Ingredient.field_193370_a;
				if (col >= 0 && row >= 0 && col < width && row < height)
					ingredient = ingredients.get((mirrored ? width - col - 1 : col) + row * width);
				if (!ingredient.test(inv.func_70301_a(x + y * inv.func_174922_i()))) return false;
			}
		}
		return true;
	}

	public ItemStack func_77572_b(CraftingInventory inv) { return result.func_77946_l(); }
}
