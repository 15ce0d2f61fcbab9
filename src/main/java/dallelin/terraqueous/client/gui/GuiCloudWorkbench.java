/*
 * Draws the cloud workbench screen: a 182-pixel-wide background built from two strips of one
 * texture, the 90-row upper panel and the 98-row player panel, stacked with no gap, with slots and
 * tooltips drawn over it.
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
import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;

/**
 * Screen for the cloud workbench: the vanilla 3x3 grid and result above the shared 98-row player
 * panel.
 */
@OnlyIn(Dist.CLIENT)
public class GuiCloudWorkbench extends ContainerScreen<ContainerCloudWorkbench>
{
	public GuiCloudWorkbench(ContainerCloudWorkbench screenContainer, PlayerInventory inv, ITextComponent title)
	{
		super(screenContainer, inv, title);
		this.field_146999_f = 182;
		// 90 = the upper panel, ending where the player slots start 13 rows later (103).
		this.field_147000_g = 90 + 98;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// The background goes first, then the parent draws the slots, then func_230459_a_ runs
		// last so that whatever it draws lies on top.
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(Textures.CLOUD_WORKBENCH.get());
		GuiFunctions.enterDrawTextureStateWithBlend();
		// The upper strip spans v 68 to 158, so it ends where the player strip at v 158 begins; on
		// screen the second strip starts 90 rows down to match.
		this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 68, 182, 90);
		this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r + 90, 0, 158, 182, 98);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}
}
