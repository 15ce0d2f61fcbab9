package dallelin.terraqueous.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.block.BlockStormForge;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.inventory.ContainerEnderTableTest;
import dallelin.terraqueous.common.misc.StormForgeHelper;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBenchTest;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnaceTest;

class ScreensTest
{
	static final int W = 427, H = 240; // the stand-in window's GUI size

	/** Opens the screen the client registers for the container, and draws it once. */
	static Screen show(Container container, ServerPlayerEntity player)
	{
		Minecraft.func_71410_x().func_147108_a(ScreenManager.create(container.func_216957_a(), container, player.field_71071_by, new StringTextComponent("t")));
		Minecraft.func_71410_x().field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0F);
		return Minecraft.func_71410_x().field_71462_r;
	}

	/** Left click at a point of a 182-wide window of the given height, carrying a stack. */
	static void click(Screen screen, int height, int x, int y, ItemStack carried)
	{
		Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70437_b(carried);
		screen.func_231044_a_((W - 182) / 2 + x + 1, (H - height) / 2 + y + 1, 0);
	}

	/** C3: the craft bench opens its screen, which switches to its side view; a face button sets that face on the bench. */
	@Test
	void craftBenchScreenSetsSides()
	{
		Container container = TileEntityCraftBenchTest.open(new BlockPos(3300, 64, 0), TestHost.player());
		Screen screen = Minecraft.func_71410_x().field_71462_r;
		assertSame(container, ((IHasContainer<?>) screen).func_212873_a_(), "opened with its container");
		TileEntityCraftBench bench = (TileEntityCraftBench) TestHost.world().func_175625_s(new BlockPos(3300, 64, 0));

		click(screen, 231, 182, 20, ItemStack.field_190927_a); // the config tab
		click(screen, 231, -46 + 14, 8, ItemStack.field_190927_a); // the UP face: storage -> basic
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
		assertEquals(0, bench.getSidedWrapper().getFaceIndex(Direction.UP));
	}

	/** C3: the furnaces', cloud workbench's and storm forge's screens open on their containers and pass slot clicks to them. */
	@Test
	void machineScreensSendSlotClicks()
	{
		TileEntityCraftFurnaceTest.addRecipe();
		ServerPlayerEntity player = TestHost.player();
		// block, screen class, window height, slot x, y, container slot
		Object[][] machines = {
			{ Values.blockCraftFurnace, GuiCraftFurnace.class, 196, 23, 35, 3 },
			{ Values.blockCloudFurnace, GuiCloudFurnace.class, 136, 50, 11, 0 },
			{ Values.blockCloudWorkbench, GuiCloudWorkbench.class, 188, 47, 19, 1 },
			{ Values.blockStormForge, GuiStormForge.class, 200, 23, 11, 0 } };
		CloudAPI.grantCloudWalk(player, "test"); // only who walks on clouds can use them
		try
		{
			for (int i = 0; i < machines.length; i++)
			{
				Object[] m = machines[i];
				Block block = (Block) m[0];
				Container container = TileEntityCraftBenchTest.use(new BlockPos(3310 + 2 * i, 64, 0), block == Values.blockStormForge ? block.func_176223_P().func_206870_a(BlockStormForge.PART, BlockStormForge.StormForgeBlock.ALTER) : block.func_176223_P(), player);
				Screen screen = show(container, player);
				assertSame(m[1], screen.getClass());
				click(screen, (Integer) m[2], (Integer) m[3], (Integer) m[4], new ItemStack(TileEntityCraftFurnaceTest.CLAY));
				assertSame(TileEntityCraftFurnaceTest.CLAY, container.func_75139_a((Integer) m[5]).func_75211_c().func_77973_b(), screen.getClass().getSimpleName());
			}
		}
		finally
		{
			CloudAPI.revokeCloudWalk(player, "test");
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		}
	}

	/** C3/B7: the ender table's screen enchants on a button click; the enchantment names are readable only with the monocle on. */
	@Test
	void enderTableScreenEnchantsAndShowsNamesToTheMonocle()
	{
		ContainerEnderTable table = ContainerEnderTableTest.open(new BlockPos(3330, 64, 0), true);
		ServerPlayerEntity player = TestHost.player();
		player.field_71070_bA = table;
		player.field_71068_ca = 30;
		table.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151046_w));
		table.func_75139_a(1).func_75215_d(new ItemStack(Values.itemEnderDust, 3));
		GuiEnderTable screen = (GuiEnderTable) show(table, player);
		int x = (W - 182) / 2 + 70, y = (H - 171) / 2 + 12;

		screen.func_230430_a_(new MatrixStack(), x, y, 0F);
		assertTrue(screen.tooltip.get(0).getString().contains("container.enchant.clue"), "a clue only");
		player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Values.itemEnderMonocle));
		screen.func_230430_a_(new MatrixStack(), x, y, 0F);
		assertFalse(screen.tooltip.get(0).getString().contains("container.enchant.clue"), "the names");
		player.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);

		screen.func_231044_a_(x, y, 0);
		assertFalse(table.func_75139_a(0).func_75211_c().func_77986_q().isEmpty(), "enchanted");
		assertEquals(29, player.field_71068_ca);
		player.field_71068_ca = 0;
	}

	/** C3/B6: the storm scroll opens its screen, which shows every block of the forge's layout. */
	@Test
	void stormScrollShowsTheLayout()
	{
		ServerPlayerEntity player = TestHost.player();
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Values.itemStormScroll));
		Values.itemStormScroll.func_77659_a(Minecraft.func_71410_x().field_71441_e, player, Hand.MAIN_HAND);
		player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		Screen screen = Minecraft.func_71410_x().field_71462_r;
		assertTrue(screen instanceof GuiStormScroll);

		int cells = 0; // the alter's cell is the cloud craft furnace drawn on top
		for (int layer = 0; layer < 8; layer++) for (int index = 0; index < 81; index++) if (StormForgeHelper.getSFBlockByIndex(layer, index) != null) cells++;
		int before = Minecraft.func_71410_x().func_175599_af().rendered;
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
		assertEquals(cells, Minecraft.func_71410_x().func_175599_af().rendered - before);
	}
}
