/*
 * Client screen for the storm forge. It draws the window background, up to seven small process
 * icons at fixed positions and a progress bar, reading both from the container's alter object. The
 * foreground pass raises the draw depth to 400 and sets it back to 0 when done.
 */
package dallelin.terraqueous.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.GuiFunctions;
import dallelin.terraqueous.common.inventory.ContainerStormForge;

@OnlyIn(Dist.CLIENT)
public class GuiStormForge extends ContainerScreen<ContainerStormForge>
	{
	// texture x offsets of the process icons, indexed by process type
	private final short[] actionIcons =
			{
			238,
			229,
			220,
			211,
			247
			};

	public GuiStormForge(ContainerStormForge screenContainer, PlayerInventory inv, ITextComponent title)
		{
		super(screenContainer, inv, title);
		this.field_146999_f = 182;
		this.field_147000_g = 200;
		}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		func_230459_a_(matrixStack, mouseX, mouseY);
		}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
		{
		int winX = (this.field_230708_k_ - this.field_146999_f) / 2;
		int winY = (this.field_230709_l_ - this.field_147000_g) / 2;
		GuiFunctions.enterDrawTextureStateWithBlend();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(Textures.STORMFORGE.get());
		func_238474_b_(matrixStack, winX, winY, 0, 56, 182, 74);
		// Strips 74 and 126 pixels tall make up the 200-pixel window height.
		func_238474_b_(matrixStack, winX, winY + 74, 0, 130, 182, 126);
		GuiFunctions.exitDrawTextureStateWithBlend();
		}

	@Override
	protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY)
		{
		func_230926_e_(400);
		GuiFunctions.enterDrawTextureStateWithBlend();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(Textures.STORMFORGE.get());
		short displayIcon;
		byte slot;
		byte row;
		byte col;
		// Slots 0 to 5 form two columns of three (x 23 for slots 0-2, x 41 for slots 3-5, y
		// 11/29/47 by slot mod 3); slot 6 sits alone at (83, 29). For example, slot 4 goes to (41,
		// 29).
		for (slot = 0; slot < 7; slot++)
			{
			displayIcon = this.field_147002_h.getAlter().getProcessType(slot);
			// A negative process type means the slot shows no icon.
			if (displayIcon > -1)
				{
				row = slot == 6 ? (byte) 29 : (byte) ((slot % 3 == 0) ? 11 : ((slot % 3 == 1) ? 29 : 47));
				col = slot == 6 ? (byte) 83 : (byte) (slot < 3 ? 23 : 41);
				// The 9 by 9 icon is cut from the texture row at v 225, at the x offset for its
				// process type, and drawn at 0.55 scale.
				GuiFunctions.drawTextureScaled(matrixStack, col, row, this.actionIcons[displayIcon], 225, 9, 9, 0.55f, this.func_230927_p_());
				}
			}

		int progress = this.field_147002_h.getAlter().getProgressScaled(46);
		// A negative progress means nothing is drawn; otherwise a fill of up to 46 pixels goes
		// inside the 50-pixel frame, inset by 2.
		if (progress > -1)
			{
			func_238474_b_(matrixStack, 66, 49, 206, 245, 50, 11);
			func_238474_b_(matrixStack, 68, 51, 208, 236, progress, 7);
			}
		GuiFunctions.exitDrawTextureStateWithBlend();
		func_230926_e_(0);
		}
	}
