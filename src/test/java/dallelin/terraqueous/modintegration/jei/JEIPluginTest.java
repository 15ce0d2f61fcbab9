/*
 * Two tests drive the mod's JEI plugin through the JustEnoughItems registries once TestHost has
 * the server up. The first builds a layout for every recipe in the ender-table category and checks
 * which items appear as outputs. The second places a craft bench, opens it with a simulated click,
 * sends a shaped stick pattern through the crafting transfer handler and reads back the bench's
 * grid slots.
 */
package dallelin.terraqueous.modintegration.jei;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import mezz.jei.JustEnoughItems;
import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import mezz.jei.api.gui.IRecipeLayout;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;

class JEIPluginTest
{
	/** C2: JEI lists the two ender-table recipes (talisman infusion, monocle fusion) in the mod's category. */
	@Test
	void enderTableCategoryListsTableRecipes()
	{
		// The server must be up before the category and recipe maps are read; the next line fails
		// if the mod's category was never registered.
		TestHost.server();
		assertNotNull(JustEnoughItems.CATEGORIES.get(EnderTableRecipeCategory.ENDERTABLE));
		Set<Item> outputs = new HashSet<>();
		for (Object recipe : JustEnoughItems.getRecipes(EnderTableRecipeCategory.ENDERTABLE))
		{
			// The layout is filled by the category's own setIngredients and setRecipe, so slot 0
			// must hold the output and slot 1 the enchant input for each recipe.
			IRecipeLayout layout = JustEnoughItems.layout(EnderTableRecipeCategory.ENDERTABLE, recipe);
			// The displayed ingredient is the first stack of the slot's list, and func_77973_b
			// gives its item, so only item types are compared.
			outputs.add(layout.getItemStacks().getGuiIngredients().get(0).getDisplayedIngredient().func_77973_b());
			assertFalse(layout.getItemStacks().getGuiIngredients().get(1).getAllIngredients().isEmpty(), "enchant input");
		}
		// Set equality needs exactly these two output items: a recipe with any other output fails,
		// while two recipes sharing one output still pass.
		assertEquals(new HashSet<>(Arrays.asList(Values.itemCloudTalisman, Values.itemEnderMonocle)), outputs);
	}

	/** C2: the "+" on a crafting recipe, with the craft bench open, sets the bench's ghost grid to the recipe's pattern. */
	@Test
	void craftingRecipeMovesIntoCraftBenchGrid()
	{
		ServerWorld world = TestHost.world();
		ServerPlayerEntity player = TestHost.player();
		BlockPos pos = new BlockPos(7400, 64, 0);
		world.func_175656_a(pos, Values.blockCraftBench.func_176223_P());
		player.func_70012_b(7400.5D, 65, 2.5D, 0F, 0F);
		// Activates the bench as a main-hand click on the centre of its top face; the cast on the
		// next line fails unless this opened the bench's container.
		world.func_180495_p(pos).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5D, 1D, 0.5D), Direction.UP, pos, false));
		ContainerCraftBench bench = (ContainerCraftBench) player.field_71070_bA;

		Ingredient stick = Ingredient.func_193369_a(new ItemStack(Items.field_151055_y)), none = Ingredient.field_193370_a;
		// The first argument is only the list's default element, so the pattern is the nine
		// entries after it: stick at indices 0, 2, 4, 6 and 8, empty at the odd ones.
		NonNullList<Ingredient> pattern = NonNullList.func_193580_a(none, stick, none, stick, none, stick, none, stick, none, stick);
		ShapedRecipe recipe = new ShapedRecipe(new ResourceLocation("test:x"), "", 3, 3, pattern, new ItemStack(Items.field_151122_aG));
		// Null means a handler for the bench was found and both the check pass and the real
		// transfer returned no error.
		assertNull(JustEnoughItems.transfer(bench, VanillaRecipeCategoryUid.CRAFTING, recipe, player, false));
		// Nine inputs give the grid width 3, so pattern index i lands in bench slot i; slot 4, for
		// example, is pattern index 4, a stick, and slot 3 is empty, which reads as air.
		for (int slot = 0; slot < 9; slot++)
			assertEquals(slot % 2 == 0 ? Items.field_151055_y : Items.field_190931_a, bench.func_75139_a(slot).func_75211_c().func_77973_b(), "slot " + slot);
		// Closes the container opened above so it does not stay open on the player.
		player.func_71053_j();
	}
}
