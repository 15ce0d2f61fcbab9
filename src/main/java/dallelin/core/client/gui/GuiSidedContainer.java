package dallelin.core.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.Localization;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.inventory.SidedContainer;

/**
 * Screen of a machine whose faces each expose one of its inventory wrappers. Besides the normal
 * view it has an info view (a legend of the regions) and, when enabled, a config view with one
 * button per face; clicking a face steps it to the next wrapper (right click: the previous one).
 * Subclasses set invNames, one language key per wrapper index, and the window size.
 */
@OnlyIn(Dist.CLIENT)
public abstract class GuiSidedContainer<C extends SidedContainer<?>> extends ContainerScreen<C>
{
	protected enum Mode { NORMAL, INFO, CONFIG }

	/** Height of the lower panel (player inventory) that the info box takes over. */
	private static final int LOWER_PANEL = 98;

	protected final boolean hasConfig;
	protected Mode mode = Mode.NORMAL;
	protected String[] invNames = new String[0];
	/** Wrapper index per face, by Direction index. */
	protected final byte[] indexSide = new byte[6];
	protected Widget infoBox;
	private final List<FaceButton> faceButtons = new ArrayList<>();

	public GuiSidedContainer(C container, boolean hasConfig, PlayerInventory inv, ITextComponent title)
	{
		super(container, inv, title);
		this.hasConfig = hasConfig;
	}

	/** Lines of the info box; a null line is a half-height gap. */
	protected abstract List<String> getInfoBoxText();

	/** Called at the end of every init, after the shared widgets exist. */
	public abstract void initSidedContainer();

	protected abstract void drawNormal(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

	protected abstract void drawInfo(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

	protected abstract void drawConfig(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

	protected abstract void renderFaceButton(MatrixStack matrixStack, Widget button, Direction face, int mouseX, int mouseY, float partialTicks);

	@Override
	public void func_231160_c_()
	{
		super.func_231160_c_();
		this.faceButtons.clear();
		this.readSides();

		// Tabs on the right edge of the window: info, then config.
		this.func_230480_a_(new Tab(this.field_147003_i + this.field_146999_f, this.field_147009_r + 4, Mode.INFO, "i"));
		if (this.hasConfig) this.func_230480_a_(new Tab(this.field_147003_i + this.field_146999_f, this.field_147009_r + 20, Mode.CONFIG, "c"));

		// Face buttons as an unfolded block to the left of the window: up above north, west and
		// east beside it, down and then south below.
		int x = this.field_147003_i - 46, y = this.field_147009_r + 8;
		int[][] net = { { 1, 2 }, { 1, 0 }, { 1, 1 }, { 1, 3 }, { 0, 1 }, { 2, 1 } }; // D, U, N, S, W, E
		for (Direction face : Direction.values())
		{
			int[] cell = net[face.func_176745_a()];
			FaceButton button = new FaceButton(x + cell[0] * 14, y + cell[1] * 14, face);
			this.faceButtons.add(this.func_230480_a_(button));
		}

		this.infoBox = new InfoBox(this.field_147003_i + 4, this.field_147009_r + this.field_147000_g - LOWER_PANEL + 4, this.field_146999_f - 8, LOWER_PANEL - 8);
		this.setMode(this.mode);
		this.initSidedContainer();
	}

	protected void setMode(Mode mode)
	{
		this.mode = mode;
		for (FaceButton button : this.faceButtons) button.field_230694_p_ = mode == Mode.CONFIG;
	}

	/** Reads the face indices from the machine the container is open on. */
	protected void readSides()
	{
		ISidedWrapper.SidedWrapper wrapper = ((ISidedWrapper) this.field_147002_h.getTile()).getSidedWrapper();
		for (Direction face : Direction.values()) this.indexSide[face.func_176745_a()] = (byte) wrapper.getFaceIndex(face);
	}

	/**
	 * Steps a face's wrapper index. The change is made on this side through the container and
	 * sent to the server as a button id: face index * 16 + wrapper index.
	 */
	protected void changeFace(Direction face, int step)
	{
		int count = Math.max(1, this.invNames.length);
		int index = Math.floorMod(this.indexSide[face.func_176745_a()] + step, count);
		int id = face.func_176745_a() * 16 + index;

		if (this.field_147002_h.func_75140_a(this.field_230706_i_.field_71439_g, id))
			this.field_230706_i_.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, id);

		this.readSides();
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		this.func_230446_a_(matrixStack);

		if (this.mode == Mode.NORMAL)
		{
			super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
			this.func_230459_a_(matrixStack, mouseX, mouseY);
			return;
		}

		// Info and config views show no slots, only the upper panel, the widgets and tooltips.
		if (this.mode == Mode.INFO) this.drawInfo(matrixStack, partialTicks, mouseX, mouseY);
		else this.drawConfig(matrixStack, partialTicks, mouseX, mouseY);

		for (Widget button : this.field_230710_m_) button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

		for (FaceButton button : this.faceButtons)
		{
			if (button.field_230694_p_ && button.func_231047_b_(mouseX, mouseY))
			{
				int index = this.indexSide[button.face.func_176745_a()];
				String name = index < this.invNames.length ? Localization.get(this.invNames[index]) : "" + index;
				this.func_238652_a_(matrixStack, new StringTextComponent(button.face.func_176610_l() + ": " + name), mouseX, mouseY);
			}
		}
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		this.drawNormal(matrixStack, partialTicks, mouseX, mouseY);
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button)
	{
		if (this.mode == Mode.NORMAL) return super.func_231044_a_(mouseX, mouseY, button);

		// Outside the normal view the slots are hidden, so only widgets take clicks.
		for (Widget widget : this.field_230710_m_)
			if (widget.func_231044_a_(mouseX, mouseY, button)) return true;

		return false;
	}

	private class Tab extends ButtonIcon
	{
		private final Mode tabMode;
		private final String label;

		Tab(int x, int y, Mode tabMode, String label)
		{
			super(x, y, 14, 14);
			this.tabMode = tabMode;
			this.label = label;
		}

		@Override
		public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (!this.field_230694_p_) return;
			this.field_230692_n_ = this.func_231047_b_(mouseX, mouseY);
			int color = GuiSidedContainer.this.mode == this.tabMode ? 0xFF8B8B8B : (this.field_230692_n_ ? 0xFFA0A0A0 : 0xFFC6C6C6);
			func_238467_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.field_230690_l_ + this.field_230688_j_, this.field_230691_m_ + this.field_230689_k_, color);
			func_238471_a_(matrixStack, GuiSidedContainer.this.field_230712_o_, this.label, this.field_230690_l_ + 7, this.field_230691_m_ + 3, 0xFF404040);
		}

		@Override
		public boolean func_231044_a_(double mouseX, double mouseY, int button)
		{
			if (!this.field_230693_o_ || !this.field_230694_p_ || !this.func_230992_c_(mouseX, mouseY)) return false;
			GuiSidedContainer.this.setMode(GuiSidedContainer.this.mode == this.tabMode ? Mode.NORMAL : this.tabMode);
			return true;
		}
	}

	private class FaceButton extends ButtonIcon
	{
		private final Direction face;

		FaceButton(int x, int y, Direction face)
		{
			super(x, y, 12, 12);
			this.face = face;
		}

		@Override
		public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (!this.field_230694_p_) return;
			this.field_230692_n_ = this.func_231047_b_(mouseX, mouseY);
			GuiSidedContainer.this.renderFaceButton(matrixStack, this, this.face, mouseX, mouseY, partialTicks);
		}

		@Override
		public boolean func_231044_a_(double mouseX, double mouseY, int button)
		{
			if (!this.field_230693_o_ || !this.field_230694_p_ || !this.func_230992_c_(mouseX, mouseY)) return false;
			GuiSidedContainer.this.changeFace(this.face, button == 1 ? -1 : 1);
			return true;
		}
	}

	private class InfoBox extends Widget
	{
		InfoBox(int x, int y, int width, int height)
		{
			super(x, y, width, height, StringTextComponent.field_240750_d_);
		}

		@Override
		public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			FontRenderer font = GuiSidedContainer.this.field_230712_o_;
			func_238467_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.field_230690_l_ + this.field_230688_j_, this.field_230691_m_ + this.field_230689_k_, 0xC0101010);
			int y = this.field_230691_m_ + 3;

			for (String line : GuiSidedContainer.this.getInfoBoxText())
			{
				if (line == null) { y += 4; continue; }

				// Word wrap to the box width.
				StringBuilder row = new StringBuilder();
				for (String word : line.split(" "))
				{
					if (row.length() > 0 && font.func_78256_a(row + " " + word) > this.field_230688_j_ - 6)
					{
						font.func_238405_a_(matrixStack, row.toString(), this.field_230690_l_ + 3, y, 0xFFFFFF);
						y += 9;
						row.setLength(0);
					}
					row.append(row.length() > 0 ? " " : "").append(word);
				}
				font.func_238405_a_(matrixStack, row.toString(), this.field_230690_l_ + 3, y, 0xFFFFFF);
				y += 9;
			}
		}
	}
}
