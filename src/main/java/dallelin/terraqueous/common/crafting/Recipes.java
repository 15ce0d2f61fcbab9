/*
 * Registers recipes in code when loading. Ender table recipes go through EnderTableRecipeHandler,
 * and brewing recipes go through Forge's BrewingRecipeRegistry. Three base bottles, each carrying
 * the same base potion, get one recipe per dust tag, so each new potion can be brewed in all three
 * bottle forms.
 */
package dallelin.terraqueous.common.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.tags.ItemTags;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.NBTIngredient;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.SimpleEnderTableRecipe;

public class Recipes
{
	public static void loadRecipes()
	{
		rEnderTableRecipes();
		rBrewingRecipes();
	}

	private static void rEnderTableRecipes()
	{
		// Each ender table recipe is added only when its item field is non-null, so an absent item
		// adds nothing.
		if (Values.itemCloudTalisman != null) EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(new SimpleEnderTableRecipe(new ItemStack(Values.itemCloudTalisman),
				new ItemStack(Values.itemAssembledCloudTalisman),
				null, 0, 5, 0F, "info.terraqueous.infuse", true));

		if (Values.itemEnderMonocle != null) EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(new SimpleEnderTableRecipe(new ItemStack(Values.itemEnderMonocle),
				new ItemStack(Items.field_151061_bv),
				Tags.Items.NUGGETS_GOLD, 9, 5, 0F, "info.terraqueous.fusion", true));
	}

	private static void rBrewingRecipes()
	{
		ItemStack waterbottle = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), Potions.field_185230_b);
		ItemStack splashbottle = PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), Potions.field_185230_b);
		ItemStack lingeringbottle = PotionUtils.func_185188_a(new ItemStack(Items.field_185156_bI), Potions.field_185230_b);

		// Each line keeps the bottle form and swaps the potion. For example, the splash base plus
		// the burnium dust tag gives a splash bottle of potionFireWater.
		addBrewing(waterbottle, "forge:dusts/burnium", PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), Values.potionFireWater));
		addBrewing(splashbottle, "forge:dusts/burnium", PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), Values.potionFireWater));
		addBrewing(lingeringbottle, "forge:dusts/burnium", PotionUtils.func_185188_a(new ItemStack(Items.field_185156_bI), Values.potionFireWater));

		addBrewing(waterbottle, "forge:dusts/endimium", PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), Values.potionDisplacement));
		addBrewing(splashbottle, "forge:dusts/endimium", PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), Values.potionDisplacement));
		addBrewing(lingeringbottle, "forge:dusts/endimium", PotionUtils.func_185188_a(new ItemStack(Items.field_185156_bI), Values.potionDisplacement));
	}

	private static void addBrewing(ItemStack input, String tag, ItemStack output)
	{
		// An empty input, empty tag or empty output skips the recipe without registering anything.
		if (input.func_190926_b() || tag.isEmpty() || output.func_190926_b()) return;
		// The empty braces make an anonymous NBTIngredient subclass. NBTIngredient compares stack
		// data as well as the item, which tells the base bottle apart from other potions in the
		// same bottle. The tag string becomes an item-tag ingredient.
		BrewingRecipeRegistry.addRecipe(new BrewingRecipe(new NBTIngredient(input.func_77946_l()) {}, Ingredient.func_199805_a(ItemTags.func_199901_a(tag)), output.func_77946_l()));
	}
}
