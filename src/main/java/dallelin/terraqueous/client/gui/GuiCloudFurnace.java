package dallelin.terraqueous.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.GuiFunctions;
import dallelin.terraqueous.common.inventory.ContainerCloudFurnace;

/**
 * Screen for the cloud furnace: one input, one result and the cook arrow between them, above the
 * shared 98-row player panel.
 */
@OnlyIn(Dist.CLIENT)
public class GuiCloudFurnace extends ContainerScreen<ContainerCloudFurnace>
{
	public GuiCloudFurnace(ContainerCloudFurnace screenContainer, PlayerInventory inv, ITextComponent title)
	{
		super(screenContainer, inv, title);
		this.field_146999_f = 182;
		// 38 = the upper panel, ending where the player slots start 13 rows later (51).
		this.field_147000_g = 38 + 98;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(Textures.CLOUD_FURNACE.get());
		GuiFunctions.enterDrawTextureStateWithBlend();
		// As in the other screens, the upper panel ends at v=158, where the lower panel starts.
		this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 120, 182, 38);
		this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r + 38, 0, 158, 182, 98);
		// The arrow fills rightward across the 24 pixels between input (x 50) and result (x 116).
		int progress = this.field_147002_h.getCookProgressScaled(24);
		this.func_238474_b_(matrixStack, this.field_147003_i + 79, this.field_147009_r + 11, 182, 0, progress, 17);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}
}
