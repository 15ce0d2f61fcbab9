/*
 * Checks round trips through the mod's network layer using the test host's integrated client. A
 * server-side action must show on the client's world or player. A client-side screen or a JEI
 * transfer must change the server's item or container. Each test triggers the path and reads the
 * other side on the very next line, so delivery must be complete by then.
 */
package dallelin.terraqueous.common.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.ingredient.IGuiIngredient;
import mezz.jei.api.gui.ingredient.IGuiIngredientGroup;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.client.gui.GuiColorizer;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.item.ItemColorizer;
import dallelin.terraqueous.modintegration.jei.CraftBenchTransferHandler;

class NetworkHandlerTest
{
	/** C4: the charged hammer's bolt reaches the nearby client, which draws it. */
	@Test
	void hammerBoltIsDrawnOnTheClient()
	{
		ServerWorld world = TestHost.world();
		ServerPlayerEntity player = TestHost.player();
		player.func_70012_b(5500.5, 64, 5500.5, 0F, 0F);
		PigEntity pig = EntityType.field_200784_X.func_200721_a(world);
		pig.func_70634_a(5500.5, 65, 5508.5);
		world.func_217376_c(pig);
		ItemStack hammer = new ItemStack(Values.itemHammer);
		// A charge of 5 is stored in the stack's tag before use; the bolt is expected only from a
		// charged hammer.
		hammer.func_196082_o().func_74777_a("charge", (short) 5);
		player.func_184611_a(Hand.MAIN_HAND, hammer);
		// The client world's particle counter is read beforehand, so only particles drawn by this
		// use count towards the 28.
		int drawn = ((net.minecraft.world.World) Minecraft.func_71410_x().field_71441_e).particles;

		hammer.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
		assertTrue(((net.minecraft.world.World) Minecraft.func_71410_x().field_71441_e).particles - drawn >= 28);
		player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
	}

	/** C4: the colorizer screen, on the client's copy of the held colorizer, sends its colour and its saved preset to the item on the server. */
	@Test
	void colorizerScreenReachesTheItemOnTheServer()
	{
		ServerPlayerEntity player = TestHost.player();
		ItemStack held = new ItemStack(Values.itemColorizer);
		player.func_184611_a(Hand.MAIN_HAND, held);
		ItemColorizer colorizer = (ItemColorizer) Values.itemColorizer;
		short red = RGB16Helper.getIndexFor(DyeColor.RED);
		// Per the test's description, the screen works on the client's copy of the colorizer. The
		// held stack on the server therefore changes only when the screen's packets arrive.
		GuiColorizer screen = new GuiColorizer(held.func_77946_l());
		Minecraft.func_71410_x().func_147108_a(screen);
		screen.func_231158_b_(Minecraft.func_71410_x(), 200, 200);
		// The 138×116 window is centred in the 200×200 screen: winX = (200 - 138) / 2 = 31 and
		// winY = (200 - 116) / 2 = 42. The clicks below are offsets from that corner.
		int winX = (200 - 138) / 2, winY = (200 - 116) / 2;

		screen.func_231044_a_(winX + 14 + 14 * 7 + 1, winY + 75, 0);
		screen.func_231044_a_(winX + 17 + 2 * 12 + 1, winY + 85, 1);
		for (char c : "Sky".toCharArray()) screen.func_231042_a_(c, 0);
		// 257 is the GLFW Enter key. It stores the typed name "Sky" with the chosen colour as a
		// preset, read back at list index 2, while the item's own colour is not yet red.
		screen.func_231046_a_(257, 0, 0);
		CompoundNBT preset = colorizer.getNBTTagList(held).func_150305_b(2);
		assertEquals("Sky", preset.func_74779_i("name"));
		assertEquals(red, preset.func_74765_d("rgb16"));
		assertNotEquals(red, colorizer.getRGB16(held));

		// 256 is the GLFW Escape key. The chosen colour reaches the held item only when the screen
		// closes.
		screen.func_231046_a_(256, 0, 0);
		assertEquals(red, colorizer.getRGB16(held));
		player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
	}

	/** C4: the server's equipment change reaches the client's player, whose cloud walk follows it. */
	@Test
	void equipmentChangeSetsCloudWalkOnTheClient()
	{
		ServerPlayerEntity player = TestHost.player();
		ItemStack talisman = new ItemStack(Values.itemCloudTalisman);

		// The packet carries the slot name, then the old stack, then the new one. Moving the
		// talisman in and then out must switch cloud walk on and off for the client's player.
		NetworkHandler.sendToPlayer(new PacketEquipmentChange("offhand", ItemStack.field_190927_a, talisman), player);
		assertTrue(CloudAPI.hasCloudWalk(Minecraft.func_71410_x().field_71439_g));
		NetworkHandler.sendToPlayer(new PacketEquipmentChange("offhand", talisman, ItemStack.field_190927_a), player);
		assertFalse(CloudAPI.hasCloudWalk(Minecraft.func_71410_x().field_71439_g));
	}

	/**
	 * The displayed stack and the alternatives are given separately, so the test can check which
	 * one the transfer handler picks.
	 */
	private static IGuiIngredient<ItemStack> input(ItemStack shown, ItemStack... all)
	{
		return new IGuiIngredient<ItemStack>()
		{
			public ItemStack getDisplayedIngredient() { return shown; }
			public List<ItemStack> getAllIngredients() { return Arrays.asList(all); }
			public boolean isInput() { return true; }
		};
	}

	/** C4: JEI's transfer into the open craft bench fills its ghost grid on the server, in order, one item each; one for another window does not. */
	@Test
	void jeiTransferFillsTheCraftBenchGrid()
	{
		ServerPlayerEntity player = TestHost.player();
		BlockPos pos = new BlockPos(5520, 64, 5500);
		TestHost.world().func_175656_a(pos, Values.blockCraftBench.func_176223_P());
		TestHost.world().func_180495_p(pos).func_227031_a_(TestHost.world(), player, Hand.MAIN_HAND, Function.fakeMOP(pos, Direction.UP));
		ContainerCraftBench container = (ContainerCraftBench) player.field_71070_bA;
		Map<Integer, IGuiIngredient<ItemStack>> inputs = new LinkedHashMap<>();
		// Slot 1 shows 3 sticks. Slot 2 shows nothing but offers an apple. Slot 3 has neither. The
		// expected grid takes a single stick, falls back to the apple, and leaves the third cell
		// empty.
		inputs.put(1, input(new ItemStack(Items.field_151055_y, 3)));
		inputs.put(2, input(null, new ItemStack(Items.field_151034_e)));
		inputs.put(3, input(null));
		IRecipeLayout layout = new IRecipeLayout()
		{
			public IGuiItemStackGroup getItemStacks()
			{
				return new IGuiItemStackGroup()
				{
					public void init(int slotIndex, boolean input, int x, int y) { }
					public void set(int slotIndex, List<ItemStack> ingredients) { }
					public Map<Integer, ? extends IGuiIngredient<ItemStack>> getGuiIngredients() { return inputs; }
				};
			}
			public <T> IGuiIngredientGroup<T> getIngredientsGroup(IIngredientType<T> type) { return null; }
		};

		// Following JEI's transfer handler contract, false asks for no maximum transfer and true
		// performs the transfer instead of only checking it.
		new CraftBenchTransferHandler().transferRecipe(container, layout, player, false, true);
		assertEquals(1, container.func_75139_a(0).func_75211_c().func_190916_E());
		assertSame(Items.field_151055_y, container.func_75139_a(0).func_75211_c().func_77973_b());
		assertSame(Items.field_151034_e, container.func_75139_a(1).func_75211_c().func_77973_b());
		assertTrue(container.func_75139_a(2).func_75211_c().func_190926_b());

		// A window id one past the open container's must be ignored, so the grid keeps its stick.
		NetworkHandler.sendToServer(new PacketJeiCraftBench(container.field_75152_c + 1, Arrays.asList(new ItemStack(Items.field_151034_e))));
		assertSame(Items.field_151055_y, container.func_75139_a(0).func_75211_c().func_77973_b());
		// The bench is closed so later tests begin with no open container.
		player.func_71053_j();
	}
}
