package dallelin.terraqueous.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.core.client.gui.GuiSidedContainer;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;

@OnlyIn(Dist.CLIENT)
public class GuiCraftBench extends GuiSidedContainer<ContainerCraftBench>
{
	private final String TEXT_STORAGE = Localization.get("gui.terraqueous.craftbench.slot.storage.info");
	private final String TEXT_CRAFT = Localization.get("gui.terraqueous.craftbench.slot.craft.info");
	private final String TEXT_BUFFER = Localization.get("gui.terraqueous.craftbench.slot.buffer.info");
	private final String TEXT_GRID = Localization.get("gui.terraqueous.craftbench.slot.grid.info");
	private final Textures texture;

	public GuiCraftBench(ContainerCraftBench screenContainer, PlayerInventory inv, ITextComponent title)
	{
		super(screenContainer, true, inv, title);
		// The tile behind the container must be a TileEntityCraftBench. Its isCloud flag is read
		// only here, so a later change to the flag does not switch the texture while the screen is
		// open.
		this.texture = ((TileEntityCraftBench)this.func_212873_a_().getTile()).isCloud ? Textures.CLOUD_CRAFTBENCH : Textures.CRAFTBENCH;
		// Width 182 matches every panel drawn below. Height 231 is the 133-row top panel from
		// drawCommon plus the 98-row lower panel that drawNormal adds.
		this.field_146999_f = 182;
		this.field_147000_g = 231;
		this.invNames = new String[]
		{
			"gui.terraqueous.craftbench.basic",
			"gui.terraqueous.craftbench.output",
			"gui.terraqueous.craftbench.storage",
		};
	}

	@Override
	protected List<String> getInfoBoxText()
	{
		// Each numbered line starts with a § color code matching that area's guide box: 9 blue for
		// I, e yellow for II, 6 gold for III and a green for IV. §r then resets the color before
		// the localized text. Null entries sit between the numbered lines.
		List<String> lines = new ArrayList<>();
		lines.add("\u00A79I:\u00A7r " + TEXT_STORAGE);
		lines.add(null);
		lines.add("\u00A7eII:\u00A7r " + TEXT_CRAFT);
		lines.add(null);
		lines.add("\u00A76III:\u00A7r " + TEXT_BUFFER);
		lines.add(null);
		lines.add("\u00A7aIV:\u00A7r " + TEXT_GRID);
		return lines;
	}

	@Override
	public void initSidedContainer() {}

	private void drawCommon(MatrixStack matrixStack)
	{
		// Shared by all three modes: the 182 by 133 block taken from texture offset 0,25.
		this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 25, 182, 133);
	}

	private void bindTexture()
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(this.texture.get());
	}

	@Override
	protected void drawNormal(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		this.bindTexture();
		GuiFunctions.enterDrawTextureStateWithBlend();
		drawCommon(matrixStack);
		// The lower panel starts 133 rows down, right under the top panel, and comes from texture
		// row 158, so together they fill the full 231-row height.
		this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r + 133, 0, 158, 182, 98);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}

	private void drawGuide(MatrixStack matrixStack, boolean info)
	{
		// Guide boxes use alpha 0x80 so the slots stay visible under them. Box IV, the grid, is
		// drawn only when info is true.
		func_238467_a_(matrixStack, this.field_147003_i +10, this.field_147009_r +69, this.field_147003_i +172, this.field_147009_r +123, 0x805555FF); //I
		func_238467_a_(matrixStack, this.field_147003_i +118, this.field_147009_r +39, this.field_147003_i +154, this.field_147009_r +57, 0x80FFAA00); //III
		func_238467_a_(matrixStack, this.field_147003_i +127, this.field_147009_r +15, this.field_147003_i +145, this.field_147009_r +33, 0x80FFFF55); //II
		if (info) func_238467_a_(matrixStack, this.field_147003_i +37, this.field_147009_r +10, this.field_147003_i +91, this.field_147009_r +64, 0x8055FF55); //IV
	}

	private void drawGuideText(MatrixStack matrixStack, boolean info)
	{
		func_238471_a_(matrixStack, this.field_230712_o_, "I", this.field_147003_i +91, this.field_147009_r +92, 0xFFFFFFFF);
		func_238471_a_(matrixStack, this.field_230712_o_, "II", this.field_147003_i +136, this.field_147009_r +20, 0xFFFFFFFF);
		func_238471_a_(matrixStack, this.field_230712_o_, "III", this.field_147003_i +136, this.field_147009_r +44, 0xFFFFFFFF);
		if (info) func_238471_a_(matrixStack, this.field_230712_o_, "IV", this.field_147003_i +64, this.field_147009_r +33, 0xFFFFFFFF);
	}

	@Override
	protected void drawInfo(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		this.bindTexture();
		GuiFunctions.enterDrawTextureStateWithBlend();
		drawCommon(matrixStack);
		drawGuide(matrixStack, true);
		GuiFunctions.exitDrawTextureStateWithBlend();
		// The info box is drawn after the texture state is left and before the labels, so the
		// numerals end up on top of it.
		if (this.infoBox != null) this.infoBox.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.drawGuideText(matrixStack, true);
	}

	@Override
	protected void drawConfig(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		this.bindTexture();
		GuiFunctions.enterDrawTextureStateWithBlend();
		drawCommon(matrixStack);
		drawGuide(matrixStack, false);
		GuiFunctions.exitDrawTextureStateWithBlend();
		this.drawGuideText(matrixStack, false);
	}

	@Override
	protected void renderFaceButton(MatrixStack matrixStack, Widget button, Direction face, int mouseX, int mouseY, float partialTicks)
	{
		byte index = indexSide[face.func_176745_a()];

		// Values 0 and 1 both paint yellow (II) with an orange (III) left half. Later fills cover
		// earlier ones, so 0 also ends up with a blue (I) bottom half.
		if (index == 0 || index == 1)
		{
			func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFFFFFF55); //Yellow
			func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_()/2, button.field_230691_m_ + button.func_238483_d_(), 0xFFFFAA00); //Orange

			if  (index == 0) func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_ + button.func_238483_d_()/2, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFF5555FF); //Blue
		}
		else
		{
			// Value 2 shows blue (I) alone; any other value gets translucent black.
			int color = index == 2 ? 0xFF5555FF : 0x80000000; //Blue : Black
			func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), color);
		}
	}
}
