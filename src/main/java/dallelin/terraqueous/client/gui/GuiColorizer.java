/*
 * Lets the player pick a colour for an ItemColorizer stack with three sliders read as RGB, HSL or
 * HSV, and quantises the pick to an RGB16 index through RGB16Helper. Slider widgets write into the
 * shared slider array. Each background draw compares that array with lastSlider and, when a value
 * changed, calls setupColors to recompute the track colours, resultColor, resultIndex and
 * resultDye. Presets are 18 RGB16 slots read from the stack's tag list in func_231160_c_.
 * Right-clicking a preset sets savePreset and re-runs that method, which disables the normal
 * widgets and adds a save overlay with a name field. Saving writes the slot to the stack and sends
 * a PacketColorizer to the server; every key press in the normal view also sends one.
 */
package dallelin.terraqueous.client.gui;

import com.google.common.base.Strings;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.core.client.gui.ButtonIcon;
import dallelin.core.common.ColorHelper;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.common.item.ItemColorizer;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketColorizer;

public class GuiColorizer extends Screen
{
	/**
	 * Localised once per screen instance and appended, in grey italics, as the last two tooltip
	 * lines of each preset button.
	 */
	private final String TEXT_PRESET_SAVE = Localization.get("info.terraqueous.colorizer.preset.save");
	private final String TEXT_PRESET_LOAD = Localization.get("info.terraqueous.colorizer.preset.load");

	/**
	 * Built once for the class. buildMap puts one stack for each of the sixteen DyeColor
	 * constants, so the lookup for resultDye in the background draw finds a stack for any dye.
	 */
	private static final Map<DyeColor, ItemStack> WOOL_STACKS = buildMap();

	private static Map<DyeColor, ItemStack> buildMap()
	{
		Map<DyeColor, ItemStack> map = new HashMap<>();
		map.put(DyeColor.WHITE, new ItemStack(Blocks.field_196556_aL));
		map.put(DyeColor.ORANGE, new ItemStack(Blocks.field_196557_aM));
		map.put(DyeColor.MAGENTA, new ItemStack(Blocks.field_196558_aN));
		map.put(DyeColor.LIGHT_BLUE, new ItemStack(Blocks.field_196559_aO));
		map.put(DyeColor.YELLOW, new ItemStack(Blocks.field_196560_aP));
		map.put(DyeColor.LIME, new ItemStack(Blocks.field_196561_aQ));
		map.put(DyeColor.PINK, new ItemStack(Blocks.field_196562_aR));
		map.put(DyeColor.GRAY, new ItemStack(Blocks.field_196563_aS));
		map.put(DyeColor.LIGHT_GRAY, new ItemStack(Blocks.field_196564_aT));
		map.put(DyeColor.CYAN, new ItemStack(Blocks.field_196565_aU));
		map.put(DyeColor.PURPLE, new ItemStack(Blocks.field_196566_aV));
		map.put(DyeColor.BLUE, new ItemStack(Blocks.field_196567_aW));
		map.put(DyeColor.BROWN, new ItemStack(Blocks.field_196568_aX));
		map.put(DyeColor.GREEN, new ItemStack(Blocks.field_196569_aY));
		map.put(DyeColor.RED, new ItemStack(Blocks.field_196570_aZ));
		map.put(DyeColor.BLACK, new ItemStack(Blocks.field_196602_ba));
		return map;
	}

	/**
	 * The stack this screen edits. Presets and the result are read from its item, and written to
	 * it, only when that item is an ItemColorizer.
	 */
	private final ItemStack colorizer;
	private TextFieldWidget textField;

	/**
	 * Every centring calculation uses this size, e.g. winX = (field_230708_k_ - 138) / 2, so a
	 * value of 338 gives winX 100.
	 */
	private final int xSize = 138, ySize = 116;
	private Mode mode = Mode.HSL;
	/**
	 * Three values in 0..1, read as R,G,B or H,S,L or H,S,V depending on mode, and indexed by
	 * ButtonSlider.Segment ordinals.
	 */
	private final float[] slider = { 0.5F, 1F, 0.5F };
	/**
	 * Starts at -1, outside the 0..1 slider range, so the first background draw always runs
	 * setupColors.
	 */
	private final float[] lastSlider = { -1F, -1F, -1F };
	/**
	 * End colours for the second and third tracks; setupColors computes them only in HSL and HSV
	 * modes.
	 */
	private int sColor = -1;
	private int lvColor = -1;
	private int resultColor = -1;
	/**
	 * RGB16 index of the current pick; this is what the swatch shows and what packets carry.
	 */
	private short resultIndex = 0x1000;
	private DyeColor resultDye = DyeColor.WHITE;
	/**
	 * presetIndex and presetName are filled slot by slot from the stack in func_231160_c_; each
	 * ButtonPreset copies its slot when it is built.
	 */
	private final short[] presetIndex = new short[18];
	private final String[] presetName = new String[18];
	/**
	 * -1 means the normal view; 0..17 is the preset slot being saved, set by a right-click on a
	 * ButtonPreset. It decides which widgets func_231160_c_ builds and which draw and key branches
	 * run.
	 */
	private byte savePreset = -1;

	public GuiColorizer(ItemStack stack)
	{
		super(new StringTextComponent(""));
		this.colorizer = stack;

		// For an ItemColorizer stack the screen opens on the stored RGB16 colour, with the sliders
		// set from HSL because mode starts as HSL.
		if (!this.colorizer.func_190926_b() && this.colorizer.func_77973_b() instanceof ItemColorizer)
		{
			this.resultIndex = ((ItemColorizer) this.colorizer.func_77973_b()).getRGB16(this.colorizer);
			this.resultColor = RGB16Helper.getColor(this.resultIndex);
			this.setSliders(ColorHelper.colorToHSL(this.resultColor));
		}
	}

	@Override
	public void func_231160_c_()
	{
		super.func_231160_c_();

		// Window origin, centred as described at the xSize field.
		final int winX = (this.field_230708_k_ - this.xSize) / 2, winY = (this.field_230709_l_ - this.ySize) / 2;

		if (!this.colorizer.func_190926_b() && this.colorizer.func_77973_b() instanceof ItemColorizer)
		{
			// Reads all 18 entries unconditionally. Each entry supplies an "rgb16" short and a
			// "name" string.
			ListNBT tagList = ((ItemColorizer) this.colorizer.func_77973_b()).getNBTTagList(this.colorizer);

			for (byte preset = 0; preset < 18; preset++)
			{
				CompoundNBT tagPresets = tagList.func_150305_b(preset);
				this.presetIndex[preset] = tagPresets.func_74765_d("rgb16");
				this.presetName[preset] = tagPresets.func_74779_i("name");
			}
		}

		// Clearing both widget lists and dropping textField lets this method run again without
		// duplicating widgets. A ButtonPreset right-click, the preset menu, and ESC/ENTER in save
		// mode all re-run it to rebuild for the new savePreset.
		this.field_230710_m_.clear();
		this.field_230705_e_.clear();
		this.textField = null;

		// Mode buttons are 32 wide and placed 36 apart.
		this.func_230480_a_(new ButtonMode(this, winX + 17, winY + 12, Mode.RGB));
		this.func_230480_a_(new ButtonMode(this, winX + 53, winY + 12, Mode.HSL));
		this.func_230480_a_(new ButtonMode(this, winX + 89, winY + 12, Mode.HSV));

		// Each channel row is SUBTRACT, SELECT and ADD. The SELECT track spans winX+26..76, the
		// same 50 px the background draws the gradient on.
		this.func_230480_a_(new ButtonSlider(this, winX + 12, winY + 31, 10, 10, ButtonSlider.Segment.RED, ButtonSlider.Operation.SUBTRACT));
		this.func_230480_a_(new ButtonSlider(this, winX + 26, winY + 33, 50, 6, ButtonSlider.Segment.RED, ButtonSlider.Operation.SELECT));
		this.func_230480_a_(new ButtonSlider(this, winX + 80, winY + 31, 10, 10, ButtonSlider.Segment.RED, ButtonSlider.Operation.ADD));

		this.func_230480_a_(new ButtonSlider(this, winX + 12, winY + 45, 10, 10, ButtonSlider.Segment.GREEN, ButtonSlider.Operation.SUBTRACT));
		this.func_230480_a_(new ButtonSlider(this, winX + 26, winY + 47, 50, 6, ButtonSlider.Segment.GREEN, ButtonSlider.Operation.SELECT));
		this.func_230480_a_(new ButtonSlider(this, winX + 80, winY + 45, 10, 10, ButtonSlider.Segment.GREEN, ButtonSlider.Operation.ADD));

		this.func_230480_a_(new ButtonSlider(this, winX + 12, winY + 59, 10, 10, ButtonSlider.Segment.BLUE, ButtonSlider.Operation.SUBTRACT));
		this.func_230480_a_(new ButtonSlider(this, winX + 26, winY + 61, 50, 6, ButtonSlider.Segment.BLUE, ButtonSlider.Operation.SELECT));
		this.func_230480_a_(new ButtonSlider(this, winX + 80, winY + 59, 10, 10, ButtonSlider.Segment.BLUE, ButtonSlider.Operation.ADD));

		// Swatch x is the dye's func_196059_a value times 7 past winX+14; a value of 3 gives
		// winX+35.
		for (DyeColor color : DyeColor.values())
			this.func_230480_a_(new ButtonColor(this, winX + 14 + (color.func_196059_a() * 7), winY + 74, color));

		for (byte row = 0; row < 2; row++)
		{
			for (byte col = 0; col < 9; col++)
			{
				// Slot numbering runs row by row: row 1, col 3 is slot 12, at winX+53, winY+96.
				int index = (row * 9) + col;
				this.func_230480_a_(new ButtonPreset(this, winX + 17 + (col * 12), winY + 84 + (row * 12), index));
			}
		}

		// In save mode, field_230693_o_ is set false on every widget added so far. Only the three
		// menu buttons added after the loop keep their default, and the foreground draws them
		// again over the overlay panel.
		if (this.savePreset > -1)
		{
			for (Widget button : this.field_230710_m_)
				button.field_230693_o_ = false;

			this.func_230480_a_(new ButtonPresetMenu(this, winX + 78, winY + 59, 1)); // SAVE
			this.func_230480_a_(new ButtonPresetMenu(this, winX + 93, winY + 59, 2)); // CANCEL
			this.func_230480_a_(new ButtonPresetMenu(this, winX + 35, winY + 59, 3)); // COLOR CODE

			// savePreset is only ever -1 or a preset index 0..17, so in save mode this branch
			// always creates an empty, focused field limited to 32 characters.
			if (this.savePreset < 32)
			{
				this.textField = new TextFieldWidget(this.field_230712_o_, winX + 35, winY + 40, 68, 10, StringTextComponent.field_240750_d_);
				this.textField.func_146189_e(true);
				this.textField.func_146203_f(32);
				this.textField.func_146195_b(true);
				this.textField.func_146180_a("");
			}
		}
	}

	@Override
	public void func_231023_e_()
	{
		// A text field exists only in save mode, so ticks are forwarded only then.
		if (this.textField != null)
			this.textField.func_146178_a();
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// Draw order is background, then widgets, then foreground, so tooltips and the save
		// overlay cover the widgets. The depth test is off for the widgets and the foreground and
		// is re-enabled at the end.
		this.func_230446_a_(matrixStack);
		this.drawGuiContainerBackgroundLayer(matrixStack);

		RenderSystem.disableRescaleNormal();
		RenderHelper.func_74518_a();
		RenderSystem.disableLighting();
		RenderSystem.disableDepthTest();

		for (Widget button : this.field_230710_m_)
			button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

		this.drawGuiContainerForegroundLayer(matrixStack, mouseX, mouseY, partialTicks);

		RenderSystem.enableDepthTest();
		RenderHelper.func_227780_a_();
	}

	private void drawGuiContainerBackgroundLayer(MatrixStack matrixStack)
	{
		final int winX = (this.field_230708_k_ - this.xSize) / 2, winY = (this.field_230709_l_ - this.ySize) / 2;

		GuiFunctions.enterDrawTextureStateWithBlend();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(Textures.COLORIZER.get());
		this.func_238474_b_(matrixStack, winX, winY, 0, 0, this.xSize, this.ySize);
		GuiFunctions.exitDrawTextureStateWithBlend();

		// Recomputes colours only when some slider moved since the last setupColors.
		if (this.slider[0] != this.lastSlider[0] || this.slider[1] != this.lastSlider[1] || this.slider[2] != this.lastSlider[2])
			this.setupColors();

		switch (this.mode)
		{
			case RGB: // Red, Green, Blue
				GuiFunctions.drawGradientRect(matrixStack, winX + 26, winY + 33, winX + 76, winY + 39, this.func_230927_p_(), 0xFFFF0000, 0xFF000000, 0xFF000000, 0xFFFF0000);
				GuiFunctions.drawGradientRect(matrixStack, winX + 26, winY + 47, winX + 76, winY + 53, this.func_230927_p_(), 0xFF00FF00, 0xFF000000, 0xFF000000, 0xFF00FF00);
				GuiFunctions.drawGradientRect(matrixStack, winX + 26, winY + 61, winX + 76, winY + 67, this.func_230927_p_(), 0xFF0000FF, 0xFF000000, 0xFF000000, 0xFF0000FF);
				break;
			case HSL: // Hue, Saturation, Luminance
				// The hue track in both HSL and HSV is a texture strip, not a gradient.
				GuiFunctions.drawTextureScaled(matrixStack, winX + 26, winY + 33, 0, 250, 50, 6, 1D, this.func_230927_p_(), new int[]
				{ 77, 256 });
				GuiFunctions.drawGradientRect(matrixStack, winX + 26, winY + 47, winX + 76, winY + 53, this.func_230927_p_(), this.sColor, 0xFF7F7F7F, 0xFF7F7F7F, this.sColor);
				// The lightness track is split at winX+51 into two 25-px halves: one blends
				// lvColor with black, the other white with lvColor. lvColor is computed at
				// lightness 0.5, so the middle of the track shows it.
				GuiFunctions.drawGradientRect(matrixStack, winX + 26, winY + 61, winX + 51, winY + 67, this.func_230927_p_(), this.lvColor, 0xFF000000, 0xFF000000, this.lvColor);
				GuiFunctions.drawGradientRect(matrixStack, winX + 51, winY + 61, winX + 76, winY + 67, this.func_230927_p_(), 0xFFFFFFFF, this.lvColor, this.lvColor, 0xFFFFFFFF);
				break;
			case HSV: // Hue, Saturation, Value
				GuiFunctions.drawTextureScaled(matrixStack, winX + 26, winY + 33, 0, 250, 50, 6, 1D, this.func_230927_p_(), new int[]
				{ 77, 256 });
				// sColor is computed at full saturation and value, so this track fades from that
				// hue to white. The value track fades lvColor to black.
				GuiFunctions.drawGradientRect(matrixStack, winX + 26, winY + 47, winX + 76, winY + 53, this.func_230927_p_(), this.sColor, 0xFFFFFFFF, 0xFFFFFFFF, this.sColor);
				GuiFunctions.drawGradientRect(matrixStack, winX + 26, winY + 61, winX + 76, winY + 67, this.func_230927_p_(), this.lvColor, 0xFF000000, 0xFF000000, this.lvColor);
				break;
		}

		// Each marker moves 50 px across the 0..1 range: 0 puts it at winX+24.75, 0.5 at
		// winX+49.75 and 1 at winX+74.75.
		GuiFunctions.drawTextureScaled(matrixStack, winX + 24.75D + (50F * this.slider[0]), winY + 33, 0, 206, 10, 24, 0.25D, this.func_230927_p_());
		GuiFunctions.drawTextureScaled(matrixStack, winX + 24.75D + (50F * this.slider[1]), winY + 47, 0, 206, 10, 24, 0.25D, this.func_230927_p_());
		GuiFunctions.drawTextureScaled(matrixStack, winX + 24.75D + (50F * this.slider[2]), winY + 61, 0, 206, 10, 24, 0.25D, this.func_230927_p_());

		// The 32x32 swatch is filled from resultIndex, so it shows the quantised RGB16 colour
		// rather than resultColor.
		this.func_238467_a_(matrixStack, winX + 94, winY + 34, winX + 126, winY + 66, RGB16Helper.getColor(this.resultIndex));

		// The dye's item is drawn only in the normal view; in save mode the overlay panel covers
		// this area.
		if (this.savePreset < 0)
		{
			this.field_230707_j_.func_180450_b(GuiColorizer.WOOL_STACKS.get(this.resultDye), winX + 110, winY + 50);
			GuiFunctions.exitRenderItemState();
		}
	}

	private void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		final int winX = (this.field_230708_k_ - this.xSize) / 2, winY = (this.field_230709_l_ - this.ySize) / 2;

		if (this.savePreset < 0)
		{
			// Bounds match the swatch fill and include its far edges.
			if (mouseX >= winX + 94 && mouseY >= winY + 34 && mouseX <= winX + 126 && mouseY <= winY + 66)
			{
				String colorInfo = RGB16Helper.getTooltip(this.resultIndex);
				colorInfo += "\u00A77 - \u00A7" + ItemColorizer.getFormatCode(this.resultDye) + Localization.get(this.resultDye.func_176762_d());

				List<ITextComponent> list = new ArrayList<>();
				list.add(new StringTextComponent(colorInfo));
				this.func_243308_b(matrixStack, list, mouseX, mouseY);
			}
			else
			{
				for (Widget button : this.field_230710_m_)
				{
					// ButtonColor extends ButtonPreset, so dye swatches pass this test too. A
					// swatch gets its dye name and the loop continues, while a real preset shows
					// its tooltip and the break ends the loop.
					if (button instanceof ButtonPreset && button.func_231047_b_(mouseX, mouseY))
					{
						if (button instanceof ButtonColor)
							this.func_238652_a_(matrixStack, new TranslationTextComponent((((ButtonColor) button).getDyeColor().func_176762_d())), mouseX, mouseY);
						else
						{
							int index = ((ButtonPreset) button).getIndex();
							List<ITextComponent> list = new ArrayList<>();

							// The name line appears only for named presets. It is followed by the
							// RGB16 tooltip, a blank line and the two hint lines.
							if (!Strings.isNullOrEmpty(this.presetName[index]))
								list.add(new StringTextComponent(this.presetName[index]));

							list.add(new StringTextComponent(RGB16Helper.getTooltip(this.presetIndex[index])));
							list.add(StringTextComponent.field_240750_d_);
							list.add(new StringTextComponent("\u00A77\u00A7o" + this.TEXT_PRESET_SAVE));
							list.add(new StringTextComponent("\u00A77\u00A7o" + this.TEXT_PRESET_LOAD));

							this.func_243308_b(matrixStack, list, mouseX, mouseY);
							break;
						}
					}
				}
			}
		}
		else
		{
			// The overlay panel is drawn after all widgets. The menu buttons are then drawn a
			// second time so they sit above it, and the text field goes last.
			GuiFunctions.enterDrawTextureStateWithBlend();
			Minecraft.func_71410_x().func_110434_K().func_110577_a(Textures.COLORIZER.get());
			this.func_238474_b_(matrixStack, winX + 18, winY + 28, 154, 0, 102, 53);
			GuiFunctions.exitDrawTextureStateWithBlend();

			for (Widget button : this.field_230710_m_)
			{
				if (button instanceof ButtonPresetMenu)
					button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
			}

			this.textField.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		}
	}

	@Override
	public boolean func_231042_a_(char code, int key)
	{
		// Input goes to the text field first while one exists and its func_146176_q holds;
		// otherwise it goes to the Screen default. The next four handlers follow the same pattern.
		if (this.textField != null && this.textField.func_146176_q() && this.textField.func_231042_a_(code, key))
			return true;
		else
			return super.func_231042_a_(code, key);
	}

	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers)
	{
		// In the normal view, ESC or the key from field_151445_Q closes the screen. Every key
		// press, those two included, then sends a PacketColorizer with slot -1 and resultIndex and
		// returns true, so the Screen default never handles keys here.
		if (this.savePreset == -1)
		{
			Minecraft mc = Minecraft.func_71410_x();

			if (key == 256 || key == mc.field_71474_y.field_151445_Q.getKey().func_197937_c())
			{
				mc.func_147108_a(null);

				// func_213228_a(true) runs only when closing the screen left field_71462_r null.
				if (mc.field_71462_r == null)
					mc.func_213228_a(true);
			}

			NetworkHandler.sendToServer(new PacketColorizer(-1, this.resultIndex, ""));
			return true;
		}
		else
		{
			if (key == 256 || key == 257) // ESC key or ENTER key
			{
				// ENTER saves the slot before leaving; both keys reset savePreset and rebuild the
				// normal view.
				if (key == 257)
					this.saveAndSyncPreset();

				this.savePreset = -1;
				this.func_231160_c_();
				return true;
			}
			else if (this.textField != null && this.textField.func_146176_q() && this.textField.func_231046_a_(key, scanCode, modifiers))
				return true;
			else
				return super.func_231046_a_(key, scanCode, modifiers);
		}
	}

	@Override
	public boolean func_223281_a_(int keyCode, int scanCode, int modifiers)
	{
		if (this.textField != null && this.textField.func_146176_q() && this.textField.func_223281_a_(keyCode, scanCode, modifiers))
			return true;
		else
			return super.func_223281_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button)
	{
		if (this.textField != null && this.textField.func_146176_q() && this.textField.func_231044_a_(mouseX, mouseY, button))
			return true;
		else
			return super.func_231044_a_(mouseX, mouseY, button);
	}

	@Override
	public boolean func_231045_a_(double mouseX, double mouseY, int button, double accelX, double accelY)
	{
		if (this.textField != null && this.textField.func_146176_q() && this.textField.func_231045_a_(mouseX, mouseY, button, accelX, accelY))
			return true;
		else
			return super.func_231045_a_(mouseX, mouseY, button, accelX, accelY);
	}

	@Override
	public boolean func_231043_a_(double mouseX, double mouseY, double scroll)
	{
		if (this.textField != null && this.textField.func_146176_q() && this.textField.func_231043_a_(mouseX, mouseY, scroll))
			return true;
		else
			return super.func_231043_a_(mouseX, mouseY, scroll);
	}

	@Override
	public boolean func_231177_au__()
	{
		return false;
	}

	private void setSliders(float[] color)
	{
		// Ignores null or wrongly sized arrays and clamps each component to 0..1. lastSlider is
		// untouched, so the next draw recomputes the colours.
		if (color != null && color.length == 3)
		{
			for (byte index = 0; index < 3; index++)
				this.slider[index] = MathHelper.func_76131_a(color[index], 0F, 1F);
		}
	}

	private void setupColors()
	{
		// Copying first makes the check in the background draw stop calling this until a slider
		// moves again. In RGB mode, sColor and lvColor keep their last values; only the HSL and
		// HSV tracks read them.
		this.lastSlider[0] = this.slider[0];
		this.lastSlider[1] = this.slider[1];
		this.lastSlider[2] = this.slider[2];

		switch (this.mode)
		{
			case RGB:
				this.resultColor = ColorHelper.rgbToColor(this.slider[0], this.slider[1], this.slider[2]);
				break;
			case HSL:
				this.sColor = ColorHelper.hslToColor(this.slider[0], 1F, 0.5F);
				this.lvColor = ColorHelper.hslToColor(this.slider[0], this.slider[1], 0.5F);
				this.resultColor = ColorHelper.hslToColor(this.slider[0], this.slider[1], this.slider[2]);
				break;
			case HSV:
				this.sColor = ColorHelper.hsvToColor(this.slider[0], 1F, 1F);
				this.lvColor = ColorHelper.hsvToColor(this.slider[0], this.slider[1], 1F);
				this.resultColor = ColorHelper.hsvToColor(this.slider[0], this.slider[1], this.slider[2]);
				break;
		}

		// In every mode, the index and dye are derived from resultColor.
		this.resultIndex = RGB16Helper.getIndexFor(this.resultColor);
		this.resultDye = RGB16Helper.getDyeColor(this.resultIndex);
	}

	private void saveAndSyncPreset()
	{
		// The slot is written to the local stack only for an ItemColorizer, but the packet is
		// always sent. Both read textField, which exists only in save mode. Callers then re-run
		// func_231160_c_, which reloads presets from the stack so the button shows the new colour.
		if (!this.colorizer.func_190926_b() && this.colorizer.func_77973_b() instanceof ItemColorizer)
			((ItemColorizer) this.colorizer.func_77973_b()).setRGB16Preset(this.colorizer, this.savePreset, this.resultIndex, this.textField.func_146179_b());

		NetworkHandler.sendToServer(new PacketColorizer(this.savePreset, this.resultIndex, this.textField.func_146179_b()));
	}

	private enum Mode
	{
		RGB,
		HSL,
		HSV;
	}

	private static class ButtonMode extends ButtonIcon
	{
		private final GuiColorizer parent;
		private final Mode mode;

		private final Point normal = new Point(0, 240);
		private final Point hover = new Point(32, 240);
		private final Point pressed = new Point(64, 240);

		public ButtonMode(GuiColorizer parent, int posX, int posY, Mode mode)
		{
			super(posX, posY, 32, 10);
			this.parent = parent;
			this.mode = mode;
		}

		@Override
		public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (!this.field_230694_p_) return;

			Minecraft mc = Minecraft.func_71410_x();
			this.field_230692_n_ = this.field_230693_o_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
			// Shows the pressed texture whenever the parent is in this mode, whatever the hover
			// state; otherwise hover or normal.
			Point txPoint = this.parent.mode == this.mode ? this.pressed : (this.field_230692_n_ ? this.hover : this.normal);

			GuiFunctions.enterDrawTextureStateWithBlend();
			mc.func_110434_K().func_110577_a(Textures.COLORIZER.get());
			this.func_238474_b_(matrixStack, this.field_230690_l_, this.field_230691_m_, txPoint.x, txPoint.y, this.field_230688_j_, this.field_230689_k_);
			GuiFunctions.exitDrawTextureStateWithBlend();

			// The label is the enum constant's name upper-cased.
			String displayString = this.mode.toString().toUpperCase();

			if (!Strings.isNullOrEmpty(displayString))
			{
				FontRenderer fontRenderer = mc.field_71466_p;
				// Centres the text: left = x + w/2 - textWidth/2 and top = y + (h - 8)/2, so with
				// height 10 top is y + 1.
				float left = (float) this.field_230690_l_ + (float) this.field_230688_j_ / 2.0F - (float) fontRenderer.func_78256_a(displayString) / 2.0F, top = (float) this.field_230691_m_ + ((float) this.field_230689_k_ - 8.0F) / 2.0F;
				fontRenderer.func_238421_b_(matrixStack, displayString, left + 0.5F, top + 0.6F, 0x1A1A1A);
			}
		}

		@Override
		public boolean func_231044_a_(double mouseX, double mouseY, int button)
		{
			if (this.func_230992_c_(mouseX, mouseY))
			{
				// Switching converts resultColor into the new space, so the chosen colour stays
				// while the slider positions change. Clicking the active mode changes nothing but
				// still consumes the click.
				if (this.parent.mode != this.mode)
				{
					this.parent.mode = this.mode;

					switch (this.mode)
					{
						case RGB:
							this.parent.setSliders(ColorHelper.colorToRGB(this.parent.resultColor));
							break;
						case HSL:
							this.parent.setSliders(ColorHelper.colorToHSL(this.parent.resultColor));
							break;
						case HSV:
							this.parent.setSliders(ColorHelper.colorToHSV(this.parent.resultColor));
							break;
					}
				}

				return true;
			}
			else return false;
		}
	}

	private static class ButtonSlider extends ButtonIcon
	{
		private final GuiColorizer parent;
		private final Operation operation;
		private final Segment segment;

		public ButtonSlider(GuiColorizer parent, int posX, int posY, int sizeX, int sizeY, Segment segment, Operation operation)
		{
			super(posX, posY, sizeX, sizeY);
			this.parent = parent;
			this.operation = operation;
			this.segment = segment;
		}

		@Override
		public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			// SELECT buttons draw nothing and their texture points are null; the parent's
			// background paints the track under them.
			if (!this.field_230694_p_ || this.operation == GuiColorizer.ButtonSlider.Operation.SELECT) return;
			this.field_230692_n_ = this.field_230693_o_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
			Minecraft mc = Minecraft.func_71410_x();
			// Uses the pressed texture only while hovered and func_198030_b on field_71417_B
			// returns true.
			Point txPoint = this.field_230692_n_ ? (mc.field_71417_B.func_198030_b() ? this.operation.pressed : this.operation.hover) : this.operation.normal;

			GuiFunctions.enterDrawTextureStateWithBlend();
			mc.func_110434_K().func_110577_a(Textures.COLORIZER.get());
			this.func_238474_b_(matrixStack, this.field_230690_l_, this.field_230691_m_, txPoint.x, txPoint.y, this.field_230688_j_, this.field_230689_k_);
			GuiFunctions.exitDrawTextureStateWithBlend();
		}

		@Override
		public boolean func_231044_a_(double mouseX, double mouseY, int button)
		{
			if (this.func_230992_c_(mouseX, mouseY))
			{
				// Each click moves 0.01 and is clamped, so 100 clicks cross the whole range.
				final float step = .01F;

				if (this.operation == GuiColorizer.ButtonSlider.Operation.SUBTRACT)
					this.parent.slider[this.segment.ordinal()] = MathHelper.func_76131_a(this.parent.slider[this.segment.ordinal()] - step, 0F, 1F);
				else if (this.operation == GuiColorizer.ButtonSlider.Operation.ADD)
					this.parent.slider[this.segment.ordinal()] = MathHelper.func_76131_a(this.parent.slider[this.segment.ordinal()] + step, 0F, 1F);
				else
				{
					// A track click snaps the pixel offset mx to half pixels: a fraction below 0.4
					// rounds down, above 0.6 up, otherwise to .5. Doubling over 100 maps 50 px
					// onto 0..1, so mx 12.7 gives 0.26, 12.5 gives 0.25 and 12.3 gives 0.24.
					double mx = mouseX - this.field_230690_l_;
					double diff = mx - (int) mx;
					diff = diff < 0.4F ? 0D : (diff > 0.6F ? 1D : 0.5D);
					this.parent.slider[this.segment.ordinal()] = MathHelper.func_76131_a((float) (((int) mx + diff) * 2D) / 100F, 0F, 1F);
				}

				return true;
			}
			else return false;
		}

		enum Operation
		{
			/**
			 * Texture origins for the normal, hover and pressed states; only ADD and SUBTRACT are
			 * ever drawn.
			 */
			ADD(new Point(30, 230), new Point(40, 230), new Point(50, 230)),
			SUBTRACT(new Point(0, 230), new Point(10, 230), new Point(20, 230)),
			SELECT(null, null, null);

			private final Point normal;
			private final Point hover;
			private final Point pressed;

			Operation(Point normal, Point hover, Point pressed)
			{
				this.normal = normal;
				this.hover = hover;
				this.pressed = pressed;
			}
		}

		/**
		 * Ordinals index parent.slider, so RED, GREEN and BLUE also address H, S and L or H, S and
		 * V in the other modes.
		 */
		enum Segment
		{
			RED,
			GREEN,
			BLUE;
		}
	}

	/**
	 * A colour square whose colour is fixed when it is built; func_231160_c_ rebuilds all of them,
	 * so edits to presetIndex show only after a rebuild.
	 */
	private static class ButtonPreset extends ButtonIcon
	{
		private final GuiColorizer parent;
		private final int index;
		private final int color;
		private final short rgb16;

		public ButtonPreset(GuiColorizer parent, int posX, int posY, int index)
		{
			// Preset squares are 8x8 and copy their slot from parent.presetIndex, which
			// func_231160_c_ fills before creating them.
			this(parent, posX, posY, index, 8, 8, parent.presetIndex[index]);
		}

		protected ButtonPreset(GuiColorizer parent, int posX, int posY, int index, int width, int height, short rgb16)
		{
			super(posX, posY, width, height);
			this.parent = parent;
			this.index = index;
			this.rgb16 = rgb16;
			this.color = RGB16Helper.getColor(rgb16);
		}

		public int getIndex()
		{
			return this.index;
		}

		@Override
		public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (!this.field_230694_p_) return;
			this.field_230692_n_ = this.field_230693_o_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
			func_238467_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.field_230690_l_ + this.field_230688_j_, this.field_230691_m_ + this.field_230689_k_, this.color);
		}

		@Override
		public boolean func_231044_a_(double mouseX, double mouseY, int button)
		{
			if (this.func_230992_c_(mouseX, mouseY))
			{
				if (button == 0)
				{
					// Left-click loads the colour directly, then moves the sliders to match. The
					// next draw runs setupColors when the sliders changed, which recomputes
					// resultIndex from them.
					this.parent.resultIndex = this.rgb16;
					this.parent.resultColor = this.color;

					switch (this.parent.mode)
					{
						case RGB:
							this.parent.setSliders(ColorHelper.colorToRGB(this.color));
							break;
						case HSL:
							this.parent.setSliders(ColorHelper.colorToHSL(this.color));
							break;
						case HSV:
							this.parent.setSliders(ColorHelper.colorToHSV(this.color));
							break;
					}
				}
				else if (button == 1)
				{
					// Right-click enters save mode for this slot, and the rebuild adds the
					// overlay. Any other button is consumed without effect.
					this.parent.savePreset = (byte) this.index;
					this.parent.func_231160_c_();
				}

				return true;
			}
			else return false;
		}
	}

	private static class ButtonColor extends ButtonPreset
	{
		private final DyeColor dyeColor;

		public ButtonColor(GuiColorizer parent, int posX, int posY, DyeColor color)
		{
			// A 5x3 swatch whose index is the dye's func_196059_a value and whose colour is
			// RGB16Helper's index for that dye.
			super(parent, posX, posY, color.func_196059_a(), 5, 3, RGB16Helper.getIndexFor(color));
			this.dyeColor = color;
		}

		public DyeColor getDyeColor()
		{
			return this.dyeColor;
		}

		@Override
		public boolean func_231044_a_(double mouseX, double mouseY, int button)
		{
			// Passing 0 makes every mouse button load the dye colour, so a swatch never enters
			// save mode.
			return super.func_231044_a_(mouseX, mouseY, 0);
		}
	}

	private static class ButtonPresetMenu extends ButtonIcon
	{
		private final GuiColorizer parent;
		/**
		 * 1 saves, 2 cancels and 3 inserts a colour code, matching the comments where
		 * func_231160_c_ creates these buttons.
		 */
		private final int index;

		private final Point normal = new Point(60, 230);
		private final Point hover = new Point(70, 230);
		private final Point pressed = new Point(80, 230);

		ButtonPresetMenu(GuiColorizer parent, int x, int y, int index)
		{
			super(x, y, 10, 10);
			this.parent = parent;
			this.index = index;
		}

		@Override
		public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (!this.field_230694_p_) return;
			this.field_230692_n_ = this.field_230693_o_ && mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_ && mouseX < this.field_230690_l_ + this.field_230688_j_ && mouseY < this.field_230691_m_ + this.field_230689_k_;
			Minecraft mc = Minecraft.func_71410_x();
			Point txPoint = this.field_230692_n_ ? (mc.field_71417_B.func_198030_b() ? this.pressed : this.hover) : this.normal;

			GuiFunctions.enterDrawTextureStateWithBlend();
			mc.func_110434_K().func_110577_a(Textures.COLORIZER.get());
			this.func_238474_b_(matrixStack, this.field_230690_l_, this.field_230691_m_, txPoint.x, txPoint.y, this.field_230688_j_, this.field_230689_k_);
			// A second blit overlays the icon from the strip at y 220, column index * 10; index 2
			// uses x 20.
			this.func_238474_b_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.index * 10, 220, this.field_230688_j_, this.field_230689_k_);
			GuiFunctions.exitDrawTextureStateWithBlend();
		}

		@Override
		public boolean func_231044_a_(double mouseX, double mouseY, int button)
		{
			if (this.func_230992_c_(mouseX, mouseY))
			{
				// Save and cancel both leave save mode and rebuild; save writes and syncs the slot
				// first.
				if (this.index == 1 || this.index == 2)
				{
					if (this.index == 1)
						this.parent.saveAndSyncPreset();

					this.parent.savePreset = -1;
					this.parent.func_231160_c_();
				}
				else if (this.index == 3)
					this.parent.textField.func_146180_a(this.parent.textField.func_146179_b() + "\u00A7");

				return true;
			}
			else return false;
		}
	}
}
