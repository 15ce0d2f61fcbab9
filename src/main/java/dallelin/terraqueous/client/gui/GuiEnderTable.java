/*
 * Client screen for the ender table. It draws the window, an animated book model and three offer
 * rows whose costs, names and tooltips come from the container's per-row arrays. Each update call
 * checks slot 0 against the last stack seen and, if it changed, moves the page-flip target; it
 * then eases the book's opening and page flipping. The background pass blends those values with
 * partial ticks to pose the book. Clicks reach the container first and are passed on only when it
 * accepts the row. Full enchantment tooltips need the monocle check; otherwise a clue or scrambled
 * line is shown.
 */
package dallelin.terraqueous.client.gui;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.EnchantmentNameParts;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.core.common.TagHelper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.model.ModelEnderBook;
import dallelin.terraqueous.client.render.RenderEnderTable;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;

@OnlyIn(Dist.CLIENT)
public class GuiEnderTable extends ContainerScreen<ContainerEnderTable>
	{
	private static final ResourceLocation TEXTURE_BOOK = new ResourceLocation("terraqueous", "textures/entity/enderbook.png");

	private static final ItemStack STACK_ENDER_DUST = new ItemStack(Values.itemEnderDust);
	/**
	 * Item tag looked for by canReadEnchants, both in the head slot and through the curio scanner.
	 */
	public static final ITag.INamedTag<Item> TAG_MONOCLE = ItemTags.func_199901_a("terraqueous:status/ender_sight");

	private final Random random = new Random();
	public int ticks;
	/**
	 * pageFlip chases flipT using flipA as its velocity; the Prev fields hold the previous call's
	 * values so rendering can interpolate between calls.
	 */
	public float pageFlip;
	public float pageFlipPrev;
	public float flipT;
	public float flipA;
	/**
	 * Clamped to 0..1 and passed to the book model as its open amount.
	 */
	public float bookRotation;
	public float bookRotationPrev;
	/**
	 * Last slot-0 stack seen; it starts empty, so the first real item triggers a page flip.
	 */
	ItemStack enchantStack;

	public GuiEnderTable(ContainerEnderTable screenContainer, PlayerInventory inv, ITextComponent title)
		{
		super(screenContainer, inv, title);
		this.field_146999_f = 182;
		this.field_147000_g = 171;
		this.enchantStack = ItemStack.field_190927_a;
		}

	@Override
	public void func_231023_e_()
		{
		super.func_231023_e_();
		// Slot 0 is the item being enchanted; any change to it restarts the flip animation.
		ItemStack stack = this.field_147002_h.func_75139_a(0).func_75211_c();
		if (!ItemStack.func_77989_b(stack, this.enchantStack))
			{
			this.enchantStack = stack;

			// Moves flipT by a random step of -3..3 until it is more than one page from pageFlip,
			// so every item change gives a visible flip. For example, with pageFlip 2.0, a target
			// of 2.5 is rejected and one of 4.5 is kept.
			do	{ this.flipT += (this.random.nextInt(4) - this.random.nextInt(4)); }
			while (this.pageFlip <= this.flipT + 1.0F && this.pageFlip >= this.flipT - 1.0F);
			}

		this.ticks++;
		this.pageFlipPrev = this.pageFlip;
		this.bookRotationPrev = this.bookRotation;
		boolean hasCost = false;

		// The book opens while any of the three rows has a non-zero experience cost and closes
		// when all are zero.
		for (int index = 0; index < 3; ++index)
			if (this.field_147002_h.experienceCost[index] != 0)
				{
				hasCost = true;
				break;
				}

		if (hasCost)
			this.bookRotation += 0.2F;
		else
			this.bookRotation -= 0.2F;

		// At 0.2 a step, going from fully closed to fully open takes five calls.
		this.bookRotation = MathHelper.func_76131_a(this.bookRotation, 0.0F, 1.0F);
		// Worked example: flipT 5 and pageFlip 2 give 1.2, clamped to 0.2; with flipA 0 this makes
		// flipA 0.18, so pageFlip moves to 2.18.
		float flipDelta = (this.flipT - this.pageFlip) * 0.4F;
		float maxFlipSpeed = 0.2F;
		flipDelta = MathHelper.func_76131_a(flipDelta, -maxFlipSpeed, maxFlipSpeed);
		this.flipA += (flipDelta - this.flipA) * 0.9F;
		this.pageFlip += this.flipA;
		}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton)
		{
		Minecraft minecraft = Minecraft.func_71410_x();
		// Only a row the container accepts is passed on with its index; otherwise the click falls
		// through to the normal slot handling.
		for (int index = 0; index < 3; ++index)
			if (isMouseOverButton(index, mouseX, mouseY) && this.field_147002_h.func_75140_a(minecraft.field_71439_g, index))
				{
				minecraft.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, index);
				return true;
				}
		return super.func_231044_a_(mouseX, mouseY, mouseButton);
		}

	private void setTexture()
		{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(Textures.ENDERTABLE.get());
		}

	@Override
	protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) { /* Disable Default */ }

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY)
		{
		RenderHelper.func_227783_c_();
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		setTexture();
		// Top-left corner that centres the 182 by 171 window.
		int winX = (this.field_230708_k_ - this.field_146999_f) / 2;
		int winY = (this.field_230709_l_ - this.field_147000_g) / 2;
		GuiFunctions.enterDrawTextureStateWithBlend();
		// The two texture strips, 73 and 98 pixels tall, add up to the 171-pixel window height.
		func_238474_b_(matrixStack, winX, winY, 0, 85, 182, 73);
		func_238474_b_(matrixStack, winX, winY + 73, 0, 158, 182, 98);
		GuiFunctions.exitDrawTextureStateWithBlend();

		// Sets up a separate projection and a 320 by 240 viewport centred on the screen and scaled
		// by the window's scale factor, so the book draws in its own small 3D space; both are
		// restored after the model is drawn.
		RenderSystem.matrixMode(5889);
		RenderSystem.pushMatrix();
		RenderSystem.loadIdentity();
		int scaleFactor = (int)this.getMinecraft().func_228018_at_().func_198100_s();
		RenderSystem.viewport((this.field_230708_k_ - 320) / 2 * scaleFactor, (this.field_230709_l_ - 240) / 2 * scaleFactor, 320 * scaleFactor, 240 * scaleFactor);
		RenderSystem.translatef(-0.34F, 0.23F, 0.0F);
		RenderSystem.multMatrix(Matrix4f.func_195876_a(90.0D, 1.3333334F, 9.0F, 80.0F));
		RenderSystem.matrixMode(5888);
		// Pushed here and popped after the model is drawn, so the book transforms do not leak into
		// the rest of the frame.
		matrixStack.func_227860_a_();
		MatrixStack.Entry entry = matrixStack.func_227866_c_();
		entry.func_227870_a_().func_226591_a_();
		entry.func_227872_b_().func_226119_c_();
		matrixStack.func_227861_a_(0.0D, 4.300000190734863D, 1984.0D);
		matrixStack.func_227862_a_(5.0F, 5.0F, 5.0F);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180.0F));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(20.0F));
		float bookOpen = MathHelper.func_219799_g(partialTicks, this.bookRotationPrev, this.bookRotation);
		matrixStack.func_227861_a_((1.0F - bookOpen) * 0.2F, (1.0F - bookOpen) * 0.1F, (1.0F - bookOpen) * 0.25F);
		// Closed (bookOpen 0) gives -180 degrees and fully open gives -90, turning the book toward
		// the viewer as it opens.
		float bookYaw = -(1.0F - bookOpen) * 90.0F - 90.0F;
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(bookYaw));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180.0F));
		float leftPage = MathHelper.func_219799_g(partialTicks, this.pageFlipPrev, this.pageFlip) + 0.25F;
		float rightPage = MathHelper.func_219799_g(partialTicks, this.pageFlipPrev, this.pageFlip) + 0.75F;
		// Keeps the fractional part of each page position and stretches it into 0..1. For example,
		// pageFlip 2.5 gives a left page of 2.75, so 0.75*1.6-0.3 = 0.9, and a right page of 3.25,
		// so 0.25*1.6-0.3 = 0.1.
		leftPage = MathHelper.func_76131_a((leftPage - MathHelper.func_76140_b(leftPage)) * 1.6F - 0.3F, 0.0F, 1.0F);
		rightPage = MathHelper.func_76131_a((rightPage - MathHelper.func_76140_b(rightPage)) * 1.6F - 0.3F, 0.0F, 1.0F);
		RenderSystem.enableRescaleNormal();
		ModelEnderBook enderBook = RenderEnderTable.getModelBook();
		enderBook.setBookState(0.0F, leftPage, rightPage, bookOpen);
		IRenderTypeBuffer.Impl renderTypeBuffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
		IVertexBuilder vertexBuilder = renderTypeBuffer.getBuffer(enderBook.func_228282_a_(TEXTURE_BOOK));
		enderBook.render(matrixStack, vertexBuilder, 15728880, OverlayTexture.field_229196_a_);
		renderTypeBuffer.func_228461_a_();
		matrixStack.func_227865_b_();
		RenderSystem.matrixMode(5889);
		// Puts the viewport back to the full framebuffer before the projection is popped.
		RenderSystem.viewport(0, 0, this.field_230706_i_.func_228018_at_().func_198109_k(), this.field_230706_i_.func_228018_at_().func_198091_l());
		RenderSystem.popMatrix();
		RenderSystem.matrixMode(5888);
		RenderHelper.func_227784_d_();
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		EnchantmentNameParts.func_178176_a().func_148335_a(this.field_147002_h.func_217005_f());


		for (int index = 0; index < 3; ++index)
			{
			// Row n is drawn 19 pixels below row n-1, starting 8 pixels below the window top and
			// 66 pixels from its left edge.
			int bX = winX + 66;
			int bY = winY + 8;
			func_230926_e_(0);
			setTexture();

			int expCost = this.field_147002_h.experienceCost[index];
			int matCost = this.field_147002_h.materialCost[index];
			RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			// A row with no experience cost is drawn in the disabled style and gets no text.
			if (expCost == 0)
				{
				func_238474_b_(matrixStack, bX, bY + 19 * index, 0, 19, 108, 19);
				}
			else
				{
				int[] color = {6839882, 8453920, 8453920};
				boolean hasExp = field_230706_i_.field_71439_g.field_71068_ca >= expCost;
				boolean hasMat = this.field_147002_h.hasMaterialNeeded(index);

				// The player ability flag lets the row look usable even when experience or
				// material is short.
				if ((hasMat && hasExp) || field_230706_i_.field_71439_g.field_71075_bZ.field_75098_d)
					{
					if (isMouseOverButton(index, mouseX, mouseY))
						{
						func_238474_b_(matrixStack, bX, bY + 19 * index, 0, 38, 108, 19);
						color[0] = 16777088;
						}
					else
						{
						func_238474_b_(matrixStack, bX, bY + 19 * index, 0, 0, 108, 19);
						}

					// The icon for a usable row sits at the row's right end, one pixel higher than
					// the unusable icon drawn below.
					func_238474_b_(matrixStack, bX + 90, bY + 19 * index, 0, 57, 16, 16);
					}
				else
					{
					func_238474_b_(matrixStack, bX, bY + 19 * index, 0, 19, 108, 19);
					func_238474_b_(matrixStack, bX + 90, bY + 1 + 19 * index, 16, 57, 16, 16);
					// Clearing each byte's lowest bit before the shift halves every colour channel
					// without a bit spilling into the next channel, which dims the name.
					color[0] = (color[0] & 16711422) >> 1;
					// Each cost is coloured on its own, so the player can tell whether experience,
					// material or both are missing.
					color[1] = hasExp ? 4226832 : 9199709;
					color[2] = hasMat ? 4226832 : 9199709;
					}

				// The name gets 72 pixels minus half the width of the combined cost text. For
				// example, a 12-pixel cost string leaves 66 pixels.
				int width = 72 - this.field_230712_o_.func_78256_a("" + (expCost + matCost)) / 2;
				ITextProperties text = EnchantmentNameParts.func_178176_a().func_238816_a_(this.field_230712_o_, width);
				this.field_230712_o_.func_238418_a_(text, bX + 2, bY + 2 + 19 * index, width, color[0]);
				this.field_230712_o_.func_238405_a_(matrixStack, "" + expCost, bX + 106 - this.field_230712_o_.func_78256_a("" + expCost), bY + 10 + 19 * index, color[1]);
				// The material icon and count appear only for rows that need material.
				if (matCost > 0) renderMaterial(bX + 74, bY + 1 + 19 * index, "" + matCost, color[2]);
				}
			}
		}

	private void renderMaterial(int x, int y, String display, int color)
		{
		ItemStack stack;
		// If any row shows an enchantment id, the cost is shown as ender dust; otherwise the stack
		// in slot 1 is shown.
		if ((this.field_147002_h.enchantIds[0] > -1) || (this.field_147002_h.enchantIds[1] > -1) || (this.field_147002_h.enchantIds[2] > -1))
			stack = STACK_ENDER_DUST;
		else
			stack = this.field_147002_h.func_75139_a(1).func_75211_c();

		if (!stack.func_190926_b())
			{
			stack = stack.func_77946_l();
			// Set to one so only the cost text drawn next gives a number.
			stack.func_190920_e(1);
			this.field_230707_j_.func_175042_a(stack, x, y);
			MatrixStack matrixStack = new MatrixStack();
			matrixStack.func_227861_a_(0.0D, 0.0D, 200.0D);
			IRenderTypeBuffer.Impl buffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
			// Drawn at z 200 in its own buffer so it sits above the item icon, right-aligned to
			// the 16-pixel icon edge.
			this.field_230712_o_.func_228079_a_(display, x + 16 - this.field_230712_o_.func_78256_a(display), y + 9, color, true, matrixStack.func_227866_c_().func_227870_a_(), buffer, false, 0, 15728880);
			buffer.func_228461_a_();
			}
		}

	private boolean isMouseOverButton(int index, double mouseX, double mouseY)
		{
		// The hit area is one pixel narrower and two shorter than the 108 by 19 row drawn at x 66;
		// for row 1 it starts at y 28.
		return func_195359_a(66, 9 + 19 * index, 108 - 1, 19 - 2, mouseX, mouseY);
		}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
		{
		func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

		// Only the first hovered row with a cost of at least one gets a tooltip, and the loop
		// stops after it.
		for (int index = 0; index < 3; index++)
			if (isMouseOverButton(index, mouseX, mouseY))
				{
				int expCost = this.field_147002_h.experienceCost[index];
				if (expCost >= 1)
					{
					int enchantId = this.field_147002_h.enchantIds[index];
					ArrayList<ITextComponent> list = Lists.newArrayList();
					// A non-negative id shows enchantments; a negative one shows a localized text
					// from the container's tooltips array instead.
					if (enchantId >= 0)
						{
						if (canReadEnchants())
							{
							List<EnchantmentData> enchants = this.field_147002_h.getEnchantments(index, expCost);

							for (EnchantmentData enchant : enchants)
								{
								String s = enchant.field_76302_b.func_200305_d(enchant.field_76303_c).getString();
								list.add(new StringTextComponent(TextFormatting.WHITE.toString() + TextFormatting.ITALIC.toString() + s));
								}
							}
						else
							{
							// A missing enchantment still gives the clue line, with an empty name,
							// followed by a blank line and a red notice.
							Enchantment enchantment = Enchantment.func_185262_c(enchantId);
							int level = this.field_147002_h.worldClue[index];
							list.add(new StringTextComponent("" + TextFormatting.WHITE + TextFormatting.ITALIC + I18n.func_135052_a("container.enchant.clue", enchantment == null ? "" : enchantment.func_200305_d(level).getString())));
							if (enchantment == null)
								{
								list.add(StringTextComponent.field_240750_d_);
								list.add(new StringTextComponent(TextFormatting.RED + I18n.func_135052_a("forge.container.enchant.limitedEnchantability")));
								}
							}
						}
					else
						{
						String s = Localization.get(this.field_147002_h.tooltips[index]);
						// Without the monocle check, the text gets a scrambling format code and
						// its spaces are removed.
						if (!canReadEnchants()) s = TextFormatting.OBFUSCATED.toString()+s.replace(" ", "");
						list.add(new StringTextComponent(TextFormatting.WHITE.toString() + TextFormatting.ITALIC.toString() + s));
						}

					func_243308_b(matrixStack, list, mouseX, mouseY);
					break;
					}
				}

		func_230459_a_(matrixStack, mouseX, mouseY);
		}

	private boolean canReadEnchants()
		{
		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		// Any one of three checks is enough: the player ability flag, a tagged item on the head,
		// or a tagged item found by the curio scanner.
		if (player.field_71075_bZ.field_75098_d) return true; //always show
		if (TagHelper.isItemInTag(player.func_184582_a(EquipmentSlotType.HEAD), TAG_MONOCLE)) return true; //monocle
		if (Values.CURIO_SCANNER.apply(player, (Predicate<ItemStack>) s -> TagHelper.isItemInTag(s, TAG_MONOCLE)) != null) return true; //curio monocle
		return false;
		}
	}
