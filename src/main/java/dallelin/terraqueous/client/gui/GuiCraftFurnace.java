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
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;

@OnlyIn(Dist.CLIENT)
public class GuiCraftFurnace extends GuiSidedContainer<ContainerCraftFurnace>
{
	private final String TEXT_FUEL = Localization.get("gui.terraqueous.craftfurnace.slot.fuel.info");
	private final String TEXT_ITEMS = Localization.get("gui.terraqueous.craftfurnace.slot.items.info");
	private final String TEXT_OUTPUT = Localization.get("gui.terraqueous.craftfurnace.slot.output.info");
	private final String TEXT_PROCESS = Localization.get("gui.terraqueous.craftfurnace.slot.process.info");
	private final boolean isCloud;

	public GuiCraftFurnace(ContainerCraftFurnace screenContainer, PlayerInventory inv, ITextComponent title)
	{
		super(screenContainer, true, inv, title);
		// This one flag drives the size, texture, info lines, guide boxes and button colors, so
		// all of them stay in step with each other.
		this.isCloud = ((TileEntityCraftFurnace)this.func_212873_a_().getTile()).isCloud;
		this.field_146999_f = 182;
		// Height is the top panel plus the 98-row lower panel: 74+98=172 for cloud, 98+98=196
		// otherwise.
		this.field_147000_g = this.isCloud ? 172 : 196;
		// The cloud list has three keys with no fuel or inputs entry; the normal list has five.
		this.invNames = this.isCloud ? new String[]
		{
			"gui.terraqueous.craftfurnace.cloud.basic",
			"gui.terraqueous.craftfurnace.items",
			"gui.terraqueous.craftfurnace.cloud.output",
		} : new String[]
		{
			"gui.terraqueous.craftfurnace.basic",
			"gui.terraqueous.craftfurnace.items",
			"gui.terraqueous.craftfurnace.fuel",
			"gui.terraqueous.craftfurnace.inputs",
			"gui.terraqueous.craftfurnace.output",
		};
	}

	@Override
	protected List<String> getInfoBoxText()
	{
		List<String> lines = new ArrayList<>();

		if (this.isCloud)
		{
			lines.add("\u00A79I:\u00A7r " + TEXT_ITEMS);
			lines.add(null);
			lines.add("\u00A76II:\u00A7r " + TEXT_OUTPUT);
			lines.add(null);
			lines.add("\u00A7aIII:\u00A7r " + TEXT_PROCESS);
		}
		else
		{
			lines.add("\u00A71I:\u00A7r " + TEXT_FUEL);
			lines.add(null);
			lines.add("\u00A79II:\u00A7r " + TEXT_ITEMS);
			lines.add(null);
			lines.add("\u00A76III:\u00A7r " + TEXT_OUTPUT);
			lines.add(null);
			lines.add("\u00A7aIV:\u00A7r " + TEXT_PROCESS);
		}

		return lines;
	}

	@Override
	public void initSidedContainer() {}

	private void drawCommon(MatrixStack matrixStack)
	{
		// The cloud panel drops the 24-row fuel strip: it starts 24 texture rows lower (84 instead
		// of 60) and is 24 rows shorter (74 instead of 98).
		if (this.isCloud) this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 84, 182, 74);
		else this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 60, 182, 98);
	}

	private void bindTexture()
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(this.isCloud ? Textures.CLOUD_CRAFTFURNACE.get() : Textures.CRAFTFURNACE.get());
	}

	@Override
	protected void drawNormal(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		this.bindTexture();
		GuiFunctions.enterDrawTextureStateWithBlend();
		drawCommon(matrixStack);

		// The lower panel is placed directly under whichever top panel was drawn, using the same
		// 98-row block from texture row 158.
		if (this.isCloud) this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r + 74, 0, 158, 182, 98);
		else this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r + 98, 0, 158, 182, 98);

		// Pushes both cook bars down past the fuel strip, which only the normal panel has.
		int offset = this.isCloud ? 0 : 24;
		TileEntityCraftFurnace furnace = (TileEntityCraftFurnace)this.func_212873_a_().getTile();
		// Cook bars grow upward. The bottom edge stays at 34+offset, the top moves up by progress,
		// and the source rows count back from 256. For example, progress 10 in normal mode draws
		// rows 48 to 57, taken from texture rows 246 to 255.
		int progress = furnace.getCookProgressScaled(0, 19);
		this.func_238474_b_(matrixStack, this.field_147003_i + 82, this.field_147009_r + 34 + offset - progress, 238, 256 - progress, 18, progress);
		// Progress for slot 1 drives a second bar, whose bottom edge is 24 rows below the first.
		progress = furnace.getCookProgressScaled(1, 19);
		this.func_238474_b_(matrixStack, this.field_147003_i + 82, this.field_147009_r + 58 + offset - progress, 238, 256 - progress, 18, progress);

		if (!this.isCloud)
		{
			// The fuel bar grows rightward by up to 54 pixels from x 64, filling guide box I (64
			// to 118 across, 10 to 28 down).
			progress = furnace.getFuelProgressScaled(54);
			this.func_238474_b_(matrixStack, this.field_147003_i + 64, this.field_147009_r + 10, 184, 238, progress, 18);
		}

		GuiFunctions.exitDrawTextureStateWithBlend();
	}

	private void drawGuide(MatrixStack matrixStack, boolean info)
	{
		// Cloud guides mirror the normal ones shifted 24 rows up, with no fuel box.
		if (this.isCloud)
		{
			func_238467_a_(matrixStack, this.field_147003_i + 22, this.field_147009_r + 10, this.field_147003_i + 58, this.field_147009_r + 64, 0x805555FF); //I
			func_238467_a_(matrixStack, this.field_147003_i + 124, this.field_147009_r + 10, this.field_147003_i + 160, this.field_147009_r + 64, 0x80FFAA00); //II
			if (info) func_238467_a_(matrixStack, this.field_147003_i + 82, this.field_147009_r + 16, this.field_147003_i + 100, this.field_147009_r + 58, 0x8055FF55); //III
		}
		else
		{
			func_238467_a_(matrixStack, this.field_147003_i + 64, this.field_147009_r + 10, this.field_147003_i + 118, this.field_147009_r + 28, 0x800000AA); //I
			func_238467_a_(matrixStack, this.field_147003_i + 22, this.field_147009_r + 34, this.field_147003_i + 58, this.field_147009_r + 88, 0x805555FF); //II
			func_238467_a_(matrixStack, this.field_147003_i + 124, this.field_147009_r + 34, this.field_147003_i + 160, this.field_147009_r + 88, 0x80FFAA00); //III
			if (info) func_238467_a_(matrixStack, this.field_147003_i + 82, this.field_147009_r + 40, this.field_147003_i + 100, this.field_147009_r + 82, 0x8055FF55); //IV
		}
	}

	private void drawGuideText(MatrixStack matrixStack, boolean info)
	{
		if (this.isCloud)
		{
			func_238471_a_(matrixStack, this.field_230712_o_, "I", this.field_147003_i + 40, this.field_147009_r + 33, 0xFFFFFFFF);
			func_238471_a_(matrixStack, this.field_230712_o_, "II", this.field_147003_i + 142, this.field_147009_r + 33, 0xFFFFFFFF);
			if (info) func_238471_a_(matrixStack, this.field_230712_o_, "III", this.field_147003_i + 91, this.field_147009_r + 33, 0xFFFFFFFF);
		}
		else
		{
			func_238471_a_(matrixStack, this.field_230712_o_, "I", this.field_147003_i + 91, this.field_147009_r + 15, 0xFFFFFFFF);
			func_238471_a_(matrixStack, this.field_230712_o_, "II", this.field_147003_i + 40, this.field_147009_r + 57, 0xFFFFFFFF);
			func_238471_a_(matrixStack, this.field_230712_o_, "III", this.field_147003_i + 142, this.field_147009_r + 57, 0xFFFFFFFF);
			if (info) func_238471_a_(matrixStack, this.field_230712_o_, "IV", this.field_147003_i + 91, this.field_147009_r + 57, 0xFFFFFFFF);
		}
	}

	@Override
	protected void drawInfo(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		this.bindTexture();
		GuiFunctions.enterDrawTextureStateWithBlend();
		drawCommon(matrixStack);
		drawGuide(matrixStack, true);
		GuiFunctions.exitDrawTextureStateWithBlend();
		// As in the bench screen, the info box goes after the texture state and before the
		// numerals, so the labels draw over it.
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
		// Config mode omits the process box and its numeral as well as the info box.
		this.drawGuideText(matrixStack, false);
	}

	@Override
	protected void renderFaceButton(MatrixStack matrixStack, Widget button, Direction face, int mouseX, int mouseY, float partialTicks)
	{
		// Colors mirror the guide areas: dark blue for fuel, blue for items and orange for output.
		// Later fills overdraw earlier ones.
		byte index = indexSide[face.func_176745_a()];

		if (this.isCloud)
		{
			// Cloud value 0 shows output (orange) with an items (blue) left half.
			if (index == 0)
			{
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFFFFAA00); //Orange
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_()/2, button.field_230691_m_ + button.func_238483_d_(), 0xFF5555FF); //Blue
			}
			else
			{
				// Cloud values 1 and 2 show items or output alone; anything else gets translucent
				// black.
				int color = index == 1 ? 0xFF5555FF : index == 2 ? 0xFFFFAA00 : 0x80000000; //Blue : Orange : Black
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), color);
			}
		}
		else
		{
			// Normal value 0 combines all three areas: orange, then a blue left half, then a dark
			// blue bottom half over both.
			if (index == 0)
			{
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFFFFAA00); //Orange
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_()/2, button.field_230691_m_ + button.func_238483_d_(), 0xFF5555FF); //Blue
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_ + button.func_238483_d_()/2, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFF0000AA); //Dark Blue
			}
			else if (index == 3)
			{
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFF0000AA); //Dark Blue
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_()/2, button.field_230691_m_ + button.func_238483_d_(), 0xFF5555FF); //Blue
			}
			else if (index == 4)
			{
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFFFFAA00); //Orange
				func_238467_a_(matrixStack, button.field_230690_l_ + button.func_230998_h_()/2, button.field_230691_m_ + button.func_230998_h_()/2, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), 0xFF0000AA); //Dark Blue
			}
			else
			{
				// Values 1 and 2 show items or fuel alone; anything else gets translucent black.
				int color = index == 1 ? 0xFF5555FF : index == 2 ? 0xFF0000AA : 0x80000000; //Blue : Dark Blue : Black
				func_238467_a_(matrixStack, button.field_230690_l_, button.field_230691_m_, button.field_230690_l_ + button.func_230998_h_(), button.field_230691_m_ + button.func_238483_d_(), color);
			}
		}
	}
}
