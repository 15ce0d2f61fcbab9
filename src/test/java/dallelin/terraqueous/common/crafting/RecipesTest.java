package dallelin.terraqueous.common.crafting;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI.CloudType;
import dallelin.terraqueous.common.item.ItemCloudStaff;
import dallelin.terraqueous.common.item.ItemCloudStaff.EnumMode;

class RecipesTest
{
	/** R1: an unblocked shaped recipe read from JSON matches its pattern anywhere in the grid, mirrored too, and is indexed under the item it unblocks. */
	@Test
	void unblockedShapedRecipeFromJsonMatchesGrid()
	{
		World world = TestHost.world();
		ICraftingRecipe recipe = (ICraftingRecipe) read("test:shaped", "{'type':'terraqueous:unblocked_shaped','pattern':['   ',' D ',' DS'],'key':{'D':{'item':'minecraft:dirt'},'S':{'item':'minecraft:stick'}},'result':{'item':'minecraft:oak_planks','count':2},'blocked_by':'minecraft:oak_log'}");
		assertTrue(recipe.func_77569_a(grid("D  ", "DS ", "   "), world));
		assertTrue(recipe.func_77569_a(grid("   ", " D", "SD "), world));
		assertFalse(recipe.func_77569_a(grid("D  ", "SD ", "   "), world));
		assertEquals(2, recipe.func_77572_b(grid("D  ", "DS ", "   ")).func_190916_E());
		assertTrue(RecipeHelper.SHAPED_UNBLOCKING_MAP.get(Blocks.field_196617_K.func_199767_j()).contains(recipe));
	}

	/** R1: the unblocked shapeless recipe matches its ingredients in any slots, and only those. */
	@Test
	void unblockedShapelessRecipeFromJsonMatchesAnyOrder()
	{
		World world = TestHost.world();
		ICraftingRecipe recipe = (ICraftingRecipe) read("test:shapeless", "{'type':'terraqueous:unblocked_shapeless','ingredients':[{'item':'minecraft:dirt'},{'item':'minecraft:stick'}],'result':{'item':'minecraft:oak_planks'},'blocked_by':'minecraft:oak_log'}");
		assertTrue(recipe.func_77569_a(grid("  S", "   ", "D  "), world));
		assertFalse(recipe.func_77569_a(grid("  S", "  S", "D  "), world));
		assertTrue(RecipeHelper.SHAPELESS_UNBLOCKING_MAP.get(Blocks.field_196617_K.func_199767_j()).contains(recipe));
	}

	/** I3/R1: the cloud-staff output recipe, loaded from data/ at the start, is the world's recipe for a lone staff: up to 8 blocks of its mode, drawn from the staff. */
	@Test
	void cloudStaffOutputFromDataGivesStoredBlocks()
	{
		World world = TestHost.world();
		ItemStack staff = ItemCloudStaff.newTool(EnumMode.LIGHT, true);
		CraftingInventory grid = grid("   ", " T ", "   ");
		grid.func_70299_a(4, staff);
		ICraftingRecipe recipe = world.func_199532_z().func_215371_a(IRecipeType.field_222149_a, grid, world).get();
		assertEquals(new ResourceLocation("terraqueous:cloud_staff_output"), recipe.func_199560_c());
		ItemStack out = recipe.func_77572_b(grid);
		assertSame(Values.blockClouds.get(CloudType.LIGHT).func_199767_j(), out.func_77973_b());
		assertEquals(8, out.func_190916_E());
		staff.func_77973_b().getContainerItem(staff);
		assertFalse(world.func_199532_z().func_215371_a(IRecipeType.field_222149_a, grid, world).isPresent());
	}

	/** R1: burnium dust brews water bottles into fire water and endimium dust into displacement, keeping the bottle kind; other potions are no base. */
	@Test
	void dustsBrewModPotions()
	{
		TestHost.server();
		ItemStack water = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), Potions.field_185230_b);
		ItemStack splash = PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), Potions.field_185230_b);
		assertSame(Values.potionFireWater, PotionUtils.func_185191_c(BrewingRecipeRegistry.getOutput(water, new ItemStack(Values.itemBurniumDust))));
		ItemStack displacement = BrewingRecipeRegistry.getOutput(splash, new ItemStack(Values.itemEndimiumDust));
		assertSame(Values.potionDisplacement, PotionUtils.func_185191_c(displacement));
		assertSame(Items.field_185155_bH, displacement.func_77973_b());
		assertTrue(BrewingRecipeRegistry.getOutput(displacement, new ItemStack(Values.itemBurniumDust)).func_190926_b(), "only water is the base");
	}

	private static Object read(String id, String json)
	{
		JsonObject object = new JsonParser().parse(json.replace('\'', '"')).getAsJsonObject();
		return RecipeManager.func_215377_a(new ResourceLocation(id), object);
	}

	/** A 3x3 grid: D dirt, S stick, anything else empty. */
	private static CraftingInventory grid(String... rows)
	{
		CraftingInventory grid = new CraftingInventory(new Container(null, 0)
		{
			@Override
			public boolean func_75145_c(PlayerEntity player) { return true; }
		}, 3, 3);
		for (int i = 0; i < 9; i++)
		{
			char c = i % 3 < rows[i / 3].length() ? rows[i / 3].charAt(i % 3) : ' ';
			if (c == 'D') grid.func_70299_a(i, new ItemStack(Blocks.field_150346_d));
			if (c == 'S') grid.func_70299_a(i, new ItemStack(Items.field_151055_y));
		}
		return grid;
	}
}
