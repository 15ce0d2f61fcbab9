package dallelin.terraqueous.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;

import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemColorizer;

class GuiColorizerTest
{
	/** C3: sneak-using the colorizer opens its screen on the client; picking the red swatch and closing sends the colour to the held item on the server; a preset is saved by name. */
	@Test
	void screenChangesColourAndSendsIt()
	{
		ServerPlayerEntity player = TestHost.player();
		Minecraft mc = Minecraft.func_71410_x();
		Vector3d home = player.func_213303_ch();
		ItemStack held = player.func_184614_ca();
		ItemStack colorizer = new ItemStack(Values.itemColorizer);
		ItemColorizer item = (ItemColorizer) Values.itemColorizer;
		try
		{
			player.func_70012_b(8050.5D, 100D, 0.5D, 0F, 0F);
			player.func_184611_a(Hand.MAIN_HAND, colorizer);
			player.func_226284_e_(true);
			item.func_77659_a(mc.field_71441_e, player, Hand.MAIN_HAND);
			GuiColorizer screen = (GuiColorizer) mc.field_71462_r;
			assertNotNull(screen);
			screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);

			// The 138x116 window is centred in the 427x240 screen at (144, 62); dye swatches sit at
			// x + 14 + id * 7, y + 74.
			assertTrue(screen.func_231044_a_(144 + 14 + DyeColor.RED.func_196059_a() * 7 + 1, 62 + 75, 0));
			assertTrue(screen.func_231046_a_(256, 0, 0)); // ESC
			assertNull(mc.field_71462_r);
			assertEquals(RGB16Helper.getIndexFor(DyeColor.RED), item.getRGB16(colorizer));

			// Right-clicking preset slot 3 opens the save dialog; a typed name and ENTER store it.
			item.func_77659_a(mc.field_71441_e, player, Hand.MAIN_HAND);
			screen = (GuiColorizer) mc.field_71462_r;
			assertTrue(screen.func_231044_a_(144 + 17 + 3 * 12 + 2, 62 + 84 + 2, 1));
			for (char c : "Sky".toCharArray()) assertTrue(screen.func_231042_a_(c, 0));
			assertTrue(screen.func_231046_a_(257, 0, 0)); // ENTER
			assertSame(screen, mc.field_71462_r);
			assertEquals("Sky", item.getNBTTagList(colorizer).func_150305_b(3).func_74779_i("name"));
			assertEquals(RGB16Helper.getIndexFor(DyeColor.RED), item.getNBTTagList(colorizer).func_150305_b(3).func_74765_d("rgb16"));
		}
		finally
		{
			mc.func_147108_a(null);
			player.func_226284_e_(false);
			player.func_184611_a(Hand.MAIN_HAND, held);
			player.func_70012_b(home.field_72450_a, home.field_72448_b, home.field_72449_c, 0F, 0F);
		}
	}
}
