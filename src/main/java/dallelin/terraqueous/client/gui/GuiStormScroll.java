/*
 * Draws a fixed scroll-style screen that shows a block structure as item icons over a textured
 * parchment frame. Each frame, the render method draws the background, then the blocks, then a
 * foreground overlay, in that order so each layer covers the one before. The blocks form a 9 by 9
 * diamond base and a seven-layer two-by-two column, with each cell looked up from StormForgeHelper
 * by layer and grid index, plus one fixed cloud craft furnace icon. Depth between icons comes from
 * the item renderer's z offset, which each drawn row raises by 6 and which the block pass resets
 * to zero before and after.
 */
package dallelin.terraqueous.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.GuiFunctions;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.StormForgeHelper;

@OnlyIn(Dist.CLIENT)
public class GuiStormScroll extends Screen
{
	private static final ResourceLocation texture = new ResourceLocation("terraqueous", "textures/gui/stormscroll.png");

	public GuiStormScroll()
	{
		super(new StringTextComponent(""));
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// Half the screen size gives the centre. The frame is 346 pixels wide (30 + 143 + 143 +
		// 30), so an offset of 173 centres it horizontally.
		int winX = this.field_230708_k_ / 2;
		int winY = this.field_230709_l_ / 2;

		drawBackground(matrixStack, winX - 173, winY - 87);
		drawBlocks(matrixStack, winX, winY);
		drawForeground(matrixStack, winX - 173, winY - 87);
	}

	private void drawBackground(MatrixStack matrixStack, int x, int y)
	{
		GuiFunctions.enterDrawTextureStateWithBlend();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// The frame is built from reused pieces: a 30-wide side strip on each edge, with the right
		// one mirrored; two 143 by 10 border pieces along the top, with the same pieces flipped
		// and swapped along the bottom; and four copies of one 143 by 65 tile filling the middle
		// from y+10 to y+140.
		this.func_238474_b_(matrixStack, x, y, 0, 89, 30, 167);
		this.func_238474_b_(matrixStack, x + 30, y, 0, 0, 143, 10);
		this.func_238474_b_(matrixStack, x + 173, y, 0, 10, 143, 10);
		drawTextureMirrored(matrixStack, x + 316, y, 0, 89, 30, 167);
		this.func_238474_b_(matrixStack, x + 30, y + 10, 0, 20, 143, 65);
		this.func_238474_b_(matrixStack, x + 30, y + 75, 0, 20, 143, 65);
		this.func_238474_b_(matrixStack, x + 173, y + 10, 0, 20, 143, 65);
		this.func_238474_b_(matrixStack, x + 173, y + 75, 0, 20, 143, 65);
		drawTextureInverted(matrixStack, x + 30, y + 140, 0, 10, 143, 10);
		drawTextureInverted(matrixStack, x + 173, y + 140, 0, 0, 143, 10);
		this.func_238474_b_(matrixStack, x + 30, y + 12, 144, 80, 112, 24);
		this.func_238474_b_(matrixStack, x + 34, y + 40, 176, 104, 80, 88);
		this.func_238474_b_(matrixStack, x + 266, y + 8, 144, 0, 48, 48);
		this.func_238474_b_(matrixStack, x + 236, y + 126, 64, 88, 80, 16);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}

	/**
	 * Drawn after the blocks, so these two regions overlay the item icons.
	 */
	private void drawForeground(MatrixStack matrixStack, int x, int y)
	{
		GuiFunctions.enterDrawTextureStateWithBlend();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		this.func_238474_b_(matrixStack, x + 116, y + 48, 144, 48, 48, 16);
		this.func_238474_b_(matrixStack, x + 184, y + 18, 192, 0, 64, 80);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}

	private void drawBlocks(MatrixStack matrixStack, int x, int y)
	{
		// Resetting the z offset first makes the stacking start from the same depth every frame,
		// because drawRowAt only ever adds to it. Resetting it again afterwards leaves no offset
		// behind for later drawing.
		this.field_230707_j_.field_77023_b = 0.0F;
		drawBaseAt(matrixStack, x - 48, y - 24);
		// The pillar is drawn after the base, so its icons get higher z offsets and sit in front
		// of the base cells.
		drawPillarAt(matrixStack, x - 48, y - 55);
		drawBlock(matrixStack, new ItemStack(Values.blockCloudCraftFurnace), x + 16, y - 58);
		GuiFunctions.exitRenderItemState();
		this.field_230707_j_.field_77023_b = 0.0F;
	}

	/**
	 * A cell's index is 9·a + b on a 9 by 9 grid. Row k lists the cells with a + b = k, back to
	 * front, and each row shifts 8 left and 4 down so the grid appears as a diamond. Example: the
	 * centre cell 40 (a = 4, b = 4) is the fifth entry of the row at y+32, so it lands at x+64,
	 * directly below the single top cell 0.
	 */
	private void drawBaseAt(MatrixStack matrixStack, int x, int y)
	{
		drawRowAt(matrixStack, x + 64, y + 0, 0, 0);
		drawRowAt(matrixStack, x + 56, y + 4, 0, 9, 1);
		drawRowAt(matrixStack, x + 48, y + 8, 0, 18, 10, 2);
		drawRowAt(matrixStack, x + 40, y + 12, 0, 27, 19, 11, 3);
		drawRowAt(matrixStack, x + 32, y + 16, 0, 36, 28, 20, 12, 4);
		drawRowAt(matrixStack, x + 24, y + 20, 0, 45, 37, 29, 21, 13, 5);
		drawRowAt(matrixStack, x + 16, y + 24, 0, 54, 46, 38, 30, 22, 14, 6);
		drawRowAt(matrixStack, x + 8, y + 28, 0, 63, 55, 47, 39, 31, 23, 15, 7);
		drawRowAt(matrixStack, x + 0, y + 32, 0, 72, 64, 56, 48, 40, 32, 24, 16, 8);
		drawRowAt(matrixStack, x + 8, y + 36, 0, 73, 65, 57, 49, 41, 33, 25, 17);
		drawRowAt(matrixStack, x + 16, y + 40, 0, 74, 66, 58, 50, 42, 34, 26);
		drawRowAt(matrixStack, x + 24, y + 44, 0, 75, 67, 59, 51, 43, 35);
		drawRowAt(matrixStack, x + 32, y + 48, 0, 76, 68, 60, 52, 44);
		drawRowAt(matrixStack, x + 40, y + 52, 0, 77, 69, 61, 53);
		drawRowAt(matrixStack, x + 48, y + 56, 0, 78, 70, 62);
		drawRowAt(matrixStack, x + 56, y + 60, 0, 79, 71);
		drawRowAt(matrixStack, x + 64, y + 64, 0, 80);
	}

	private void drawPillarAt(MatrixStack matrixStack, int x, int y)
	{
		// Layers 1 to 7 stack upward, each 9 pixels higher than the one before: layer 7 sits at y
		// and layer 1 at y+54. The bottom layer is drawn first, so upper layers overlap lower
		// ones.
		for (byte layer = 1; layer < 8; layer++)
		{
			int ypos = (7 - layer) * 9 + y;
			// Indices 63, 72, 64 and 73 are the base grid cells (7,0), (8,0), (7,1) and (8,1).
			// Each layer is therefore a two-by-two block above that corner of the base, drawn back
			// to front in the same diamond pattern.
			drawRowAt(matrixStack, x + 8, ypos - 4, layer, 63);
			drawRowAt(matrixStack, x + 0, ypos + 0, layer, 72, 64);
			drawRowAt(matrixStack, x + 8, ypos + 4, layer, 73);
		}
	}

	/**
	 * Each index is looked up in the given layer. A missing entry draws nothing but still advances
	 * x by 16, which keeps later cells in their columns.
	 */
	private void drawRowAt(MatrixStack matrixStack, int x, int y, int layer, int... numbers)
	{
		for (int index : numbers)
		{
			StormForgeHelper.SFBlock sfb = StormForgeHelper.getSFBlockByIndex(layer, index);
			if (sfb != null) drawBlock(matrixStack, sfb.getSourceStack(), x, y);
			x += 16;
		}

		// Raised once per row rather than per icon, so icons in the same row share a depth and
		// every later row draws in front.
		this.field_230707_j_.field_77023_b += 6;
	}

	private void drawBlock(MatrixStack matrixStack, ItemStack stack, int x, int y)
	{
		// Null stacks are skipped, so callers need no check of their own.
		if (stack != null) this.field_230707_j_.func_175042_a(stack, x, y);
	}

	@SuppressWarnings("deprecation")
	private void drawTextureMirrored(MatrixStack matrixStack, int x, int y, int u, int v, int sx, int sy)
	{
		// Both flip helpers pass the screen's current draw depth, so flipped pieces sit at the
		// same depth as the plain ones.
		GuiFunctions.drawTextureMirrored(matrixStack, x, y, u, v, sx, sy, this.func_230927_p_());
	}

	@SuppressWarnings("deprecation")
	private void drawTextureInverted(MatrixStack matrixStack, int x, int y, int u, int v, int sx, int sy)
	{
		GuiFunctions.drawTextureInverted(matrixStack, x, y, u, v, sx, sy, this.func_230927_p_());
	}

	@Override
	public boolean func_231177_au__()
	{
		return false;
	}
}
