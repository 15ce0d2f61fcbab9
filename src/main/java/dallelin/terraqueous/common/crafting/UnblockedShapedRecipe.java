/*
 * Defines a shaped crafting recipe that also names a blocked item, and its Serializer reads it
 * from JSON and moves it over the network. Every recipe constructed adds itself to
 * RecipeHelper.SHAPED_UNBLOCKING_MAP under that item, so the map fills as a side effect of
 * deserialization on whichever side builds the recipe. The network write and read must keep the
 * same field order.
 */
package dallelin.terraqueous.common.crafting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

import dallelin.terraqueous.Values;

public class UnblockedShapedRecipe extends ShapedRecipe
{
	/**
	 * These values are kept here as well as in the superclass because the serializer reads these
	 * fields directly when writing to the network.
	 */
	final int width, height;
	final NonNullList<Ingredient> ingredients;
	final ItemStack result;
	final String field_194137_e;
	final Item blockedBy; //This is the blocked item that this recipe is designed for.

	public UnblockedShapedRecipe(ResourceLocation resourceLocationIn, String groupIn, int widthIn, int heightIn, NonNullList<Ingredient> ingredientsIn, ItemStack resultIn, Item blockedByIn)
	{
		super(resourceLocationIn, groupIn, widthIn, heightIn, ingredientsIn, resultIn);
		field_194137_e = groupIn;
		this.width = widthIn;
		this.height = heightIn;
		this.ingredients = ingredientsIn;
		this.result = resultIn;
		blockedBy = blockedByIn;

		// Index this recipe under its blocked item
		if (!RecipeHelper.SHAPED_UNBLOCKING_MAP.containsKey(blockedBy))
		{
			RecipeHelper.SHAPED_UNBLOCKING_MAP.put(blockedBy, new ArrayList<>());
		}
		RecipeHelper.SHAPED_UNBLOCKING_MAP.get(blockedBy).add(this);
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() { return Values.RecipeSerializer.UNBLOCKED_SHAPED_RECIPE; }

	public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<UnblockedShapedRecipe>
	{
		@Override
		public UnblockedShapedRecipe func_199425_a_(ResourceLocation resourceLocation, JsonObject jsonObject)
		{
			String group = JSONUtils.func_151219_a(jsonObject, "group", "");
			Map<String, Ingredient> map = RecipeHelper.keyFromJson(JSONUtils.func_152754_s(jsonObject, "key"));
			String[] astring = RecipeHelper.shrink(RecipeHelper.patternFromJson(JSONUtils.func_151214_t(jsonObject, "pattern")));
			// Width comes from the first row of the shrunk pattern and height from its row count.
			// For example, two rows of three characters give width 3 and height 2, and the network
			// read then expects six ingredients.
			int width = astring[0].length();
			int height = astring.length;
			NonNullList<Ingredient> ingredients = RecipeHelper.dissolvePattern(astring, map, width, height);
			ItemStack result = RecipeHelper.itemStackFromJson(JSONUtils.func_152754_s(jsonObject, "result"));
			Item blockedBy = RecipeHelper.itemFromJson(jsonObject, "blocked_by");
			return new UnblockedShapedRecipe(resourceLocation, group, width, height, ingredients, result, blockedBy);
		}

		@Override
		public UnblockedShapedRecipe func_199426_a_(ResourceLocation resourceLocation, PacketBuffer packetBuffer)
		{
			int width = packetBuffer.func_150792_a();
			int height = packetBuffer.func_150792_a();
			String group = packetBuffer.func_218666_n();
			// The list is first sized to width times height with empty placeholders. replaceAll
			// then overwrites each slot in order with the next ingredient read from the buffer.
			NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
			ingredients.replaceAll(ignored -> Ingredient.func_199566_b(packetBuffer));

			ItemStack result = packetBuffer.func_150791_c();
			// The blocked item travels as an integer id and is turned back into an item here.
			Item blockedBy = Item.func_150899_d(packetBuffer.func_150792_a());
			return new UnblockedShapedRecipe(resourceLocation, group, width, height, ingredients, result, blockedBy);
		}

		@Override
		public void func_199427_a_(PacketBuffer packetBuffer, UnblockedShapedRecipe recipe)
		{
			// The write order is width, height, group, ingredients, result, then the blocked item
			// id, matching the read field for field. Changing one side alone misreads every field
			// after the change.
			packetBuffer.func_150787_b(recipe.width);
			packetBuffer.func_150787_b(recipe.height);
			packetBuffer.func_180714_a(recipe.field_194137_e);

			for (Ingredient ingredient : recipe.ingredients)
			{
				ingredient.func_199564_a(packetBuffer);
			}

			packetBuffer.func_150788_a(recipe.result);
			packetBuffer.func_150787_b(Item.func_150891_b(recipe.blockedBy));
		}
	}
}
