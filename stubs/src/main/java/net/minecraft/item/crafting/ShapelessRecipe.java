// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Matches when the grid's stacks can be paired one to one with the ingredients. */
public class ShapelessRecipe implements ICraftingRecipe
{
	private final ResourceLocation id;
	private final ItemStack result;
	private final NonNullList<Ingredient> ingredients;

	public ShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients)
	{
		this.id = id;
		this.result = result;
		this.ingredients = ingredients;
	}

	public ResourceLocation func_199560_c() { return id; }

	/** Vanilla's own serializers are not stood in; the mod's subclasses return theirs. */
	public IRecipeSerializer<?> func_199559_b() { return null; }

	public ItemStack func_77571_b() { return result; }

	public NonNullList<Ingredient> func_192400_c() { return ingredients; }

	public boolean func_194133_a(int w, int h) { return w * h >= ingredients.size(); }

	public boolean func_77569_a(CraftingInventory inv, World world)
	{
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < inv.func_70302_i_(); ++i) if (!inv.func_70301_a(i).func_190926_b()) stacks.add(inv.func_70301_a(i));
		return stacks.size() == ingredients.size() && pair(stacks, new boolean[ingredients.size()], 0);
	}

	private boolean pair(List<ItemStack> stacks, boolean[] used, int index)
	{
		if (index == stacks.size()) return true;
		for (int i = 0; i < used.length; ++i)
		{
			if (!used[i] && ingredients.get(i).test(stacks.get(index)))
			{
				used[i] = true;
				if (pair(stacks, used, index + 1)) return true;
				used[i] = false;
			}
		}
		return false;
	}

	public ItemStack func_77572_b(CraftingInventory inv) { return result.func_77946_l(); }
}
