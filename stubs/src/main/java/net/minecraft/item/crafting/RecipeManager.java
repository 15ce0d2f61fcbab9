// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

/** Recipes by type, in the order added; lookups test each in turn. */
public class RecipeManager
{
	private final Map<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> recipes = new LinkedHashMap<>();

	/** Replaces all recipes (what the host does after reading data/ and on sync). */
	public void func_223389_a(Iterable<IRecipe<?>> all)
	{
		recipes.clear();
		for (IRecipe<?> recipe : all) recipes.computeIfAbsent(recipe.func_222127_g(), type -> new LinkedHashMap<>()).put(recipe.func_199560_c(), recipe);
	}

	/** Every recipe, of all types. */
	public java.util.Collection<IRecipe<?>> func_199510_b()
	{
		List<IRecipe<?>> all = new ArrayList<>();
		for (Map<ResourceLocation, IRecipe<?>> byId : recipes.values()) all.addAll(byId.values());
		return all;
	}

	/** Reads one recipe JSON through the serializer its "type" names. */
	public static IRecipe<?> func_215377_a(ResourceLocation id, JsonObject json)
	{
		String type = JSONUtils.func_151200_h(json, "type");
		IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
		if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
		return serializer.func_199425_a_(id, json);
	}

	@SuppressWarnings("unchecked")
	public <C extends IInventory, T extends IRecipe<C>> List<T> func_215370_b(IRecipeType<T> type, C inv, World world)
	{
		List<T> list = new ArrayList<>();
		for (IRecipe<?> recipe : recipes.getOrDefault(type, new LinkedHashMap<>()).values())
			if (((T) recipe).func_77569_a(inv, world)) list.add((T) recipe);
		return list;
	}

	public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215371_a(IRecipeType<T> type, C inv, World world)
	{
		return func_215370_b(type, inv, world).stream().findFirst();
	}
}
