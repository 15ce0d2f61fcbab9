/*
 * Defines a shapeless crafting recipe that also names a blocked item, parsed from JSON and sent
 * over the network by its Serializer. Each recipe constructed registers itself in
 * RecipeHelper.SHAPELESS_UNBLOCKING_MAP under that item, on whichever side builds it. JSON parsing
 * rejects a recipe with no ingredients, or with more than the grid limits from RecipeHelper allow.
 */
package dallelin.terraqueous.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

import dallelin.terraqueous.Values;

public class UnblockedShapelessRecipe extends ShapelessRecipe
{
	final String field_194138_c;
	final NonNullList<Ingredient> ingredients;
	final ItemStack result;
	final Item blockedBy; //This is the blocked item that this recipe is designed for.

	public UnblockedShapelessRecipe(ResourceLocation recipeId, String recipeGroupIn, NonNullList<Ingredient> ingredientsIn, ItemStack resultIn, Item blockedByIn)
	{
		// The superclass takes the result before the ingredients, the reverse of this
		// constructor's parameter order.
		super(recipeId, recipeGroupIn, resultIn, ingredientsIn);
		field_194138_c = recipeGroupIn;
		ingredients = ingredientsIn;
		result = resultIn;
		blockedBy = blockedByIn;

		// Index this recipe under its blocked item
		if (!RecipeHelper.SHAPELESS_UNBLOCKING_MAP.containsKey(blockedBy))
		{
			RecipeHelper.SHAPELESS_UNBLOCKING_MAP.put(blockedBy, new ArrayList<>());
		}
		RecipeHelper.SHAPELESS_UNBLOCKING_MAP.get(blockedBy).add(this);
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() { return Values.RecipeSerializer.UNBLOCKED_SHAPELESS_RECIPE; }

	public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<UnblockedShapelessRecipe>
	{
		@Override
		public UnblockedShapelessRecipe func_199425_a_(ResourceLocation recipeId, JsonObject json)
		{
			final int MAX_HEIGHT = RecipeHelper.getMaxHeight();
			final int MAX_WIDTH = RecipeHelper.getMaxWidth();
			String group = JSONUtils.func_151219_a(json, "group", "");
			NonNullList<Ingredient> ingredients = itemsFromJson(JSONUtils.func_151214_t(json, "ingredients"));
			// The cap is the product of the two limits. For example, limits of 3 and 3 allow 9
			// ingredients, so ten throw, and an empty array throws too.
			if (ingredients.isEmpty())
			{
				throw new JsonParseException("No ingredients for shapeless recipe");
			}
			else if (ingredients.size() > MAX_WIDTH * MAX_HEIGHT)
			{
				throw new JsonParseException("Too many ingredients for shapeless recipe. The maximum is " + (MAX_WIDTH * MAX_HEIGHT));
			}
			else
			{
				ItemStack result = RecipeHelper.itemStackFromJson(JSONUtils.func_152754_s(json, "result"));
				Item blockedBy = RecipeHelper.itemFromJson(json, "blocked_by");
				return new UnblockedShapelessRecipe(recipeId, group, ingredients, result, blockedBy);
			}
		}

		private static NonNullList<Ingredient> itemsFromJson(JsonArray jsonArray)
		{
			NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();

			for (int i = 0; i < jsonArray.size(); ++i)
			{
				// Each array element becomes one ingredient, kept in array order.
				Ingredient ingredient = Ingredient.func_199802_a(jsonArray.get(i));
				ingredients.add(ingredient);
			}

			return ingredients;
		}

		@Override
		public UnblockedShapelessRecipe func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer)
		{
			// Reads the group, the ingredient count, that many ingredients, the result and the
			// blocked item id, which is the exact order the write method uses. Unlike the shaped
			// form, the group comes first.
			String group = buffer.func_218666_n();
			int count = buffer.func_150792_a();
			// Placeholders size the list to the count, and replaceAll fills each slot in order
			// from the buffer.
			NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(count, Ingredient.field_193370_a);
			ingredients.replaceAll(ignored -> Ingredient.func_199566_b(buffer));

			ItemStack result = buffer.func_150791_c();
			// The blocked item arrives as an integer id and is turned back into an item.
			Item blockedBy = Item.func_150899_d(buffer.func_150792_a());

			return new UnblockedShapelessRecipe(recipeId, group, ingredients, result, blockedBy);
		}

		@Override
		public void func_199427_a_(PacketBuffer buffer, UnblockedShapelessRecipe recipe)
		{
			buffer.func_180714_a(recipe.field_194138_c);
			// The count goes before the ingredients so the reader knows how many to read.
			buffer.func_150787_b(recipe.ingredients.size());
			for (Ingredient ingredient : recipe.ingredients) ingredient.func_199564_a(buffer);

			buffer.func_150788_a(recipe.result);
			buffer.func_150787_b(Item.func_150891_b(recipe.blockedBy));
		}
	}
}
