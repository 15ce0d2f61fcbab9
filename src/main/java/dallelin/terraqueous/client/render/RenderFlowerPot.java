/*
 * Draws the item held by a flower pot tile entity as a plant inside the pot. The render entry
 * point reads the stack, facing and render style from the tile, resolves a DEFAULT style from the
 * item's baked model and an item tag, then picks an offset and scale by pot block (large, medium,
 * or any other) before drawing. Drawing goes through render, which turns the matrix stack by one
 * angle and draws the stack with the GROUND transform; renderCross calls render twice at 225 and
 * 135 degrees to make two crossing planes. Each transform sits between a paired push and pop, so
 * the caller's matrix stack is left as it was.
 */
package dallelin.terraqueous.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

@OnlyIn(Dist.CLIENT)
public class RenderFlowerPot extends TileEntityRenderer<TileEntityFlowerPot>
{
	public RenderFlowerPot(TileEntityRendererDispatcher rendererDispatcher)
	{
		super(rendererDispatcher);
	}
	
	@Override
	public void func_225616_a_(TileEntityFlowerPot tile, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		ItemStack plantstack = tile.getPlantStack();
		
		if (plantstack.func_190926_b()) return; // Nothing to render
		
		TileEntityFlowerPot.RenderStyle style = tile.getRenderStyle();
		// NONE returns before the model lookup, so nothing is drawn and no matrix work is done.
		if (style == TileEntityFlowerPot.RenderStyle.NONE) return;
		
		// The baked model is only used to pick the DEFAULT style below; drawing goes through the
		// item renderer. A null model stops rendering for this frame.
		final IBakedModel model = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178089_a(plantstack);
		if (model == null) return;
		
		// The pot's block chooses the size branch in each style; any block that is neither the
		// large nor the medium pot gets the small-pot numbers.
		Block block = tile.func_195044_w().func_177230_c();
		
		// Determine automatic style
		if (style == TileEntityFlowerPot.RenderStyle.DEFAULT)
		{
			// Order matters: the model test is checked before the tag, so a stack that passes it
			// becomes BLOCK even if it carries the tag; a stack that passes neither becomes
			// CROSS_MULTI.
			style = model.func_177556_c() ? TileEntityFlowerPot.RenderStyle.BLOCK :
				ItemTags.field_200037_g.func_230235_a_(plantstack.func_77973_b()) ? TileEntityFlowerPot.RenderStyle.CROSS_SINGLE :
				TileEntityFlowerPot.RenderStyle.CROSS_MULTI;
		}
		
		int facing = tile.getPlantFacing().func_176736_b();
		// Maps the facing index to degrees: 0 gives 180, 2 gives 0, and other values use index
		// times 90, so 1 gives 90 and 3 gives 270. Only BLOCK, PANE, TALL and BULB use it; the
		// cross styles use fixed angles and ignore facing.
		float rotation = facing == 0 ? 180F : facing == 2 ? 0F : facing * 90F;
		
		// This push is matched by the pop after the switch, so the pot-size offsets and scales set
		// in the cases apply to this plant only.
		matrixStack.func_227860_a_();
			switch(style)
			{
				case NONE:
					break;
				case BLOCK:
					// Large pot raises the plant to 0.46 and scales it 2.5 on every axis; the
					// small pot keeps its natural size and only gets the offset.
					if (block == Values.blockLargeFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.46F, 0.5D);
						matrixStack.func_227862_a_(2.5F, 2.5F, 2.5F);
					} else if (block == Values.blockMediumFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.37F, 0.5D);
						matrixStack.func_227862_a_(1.8F, 1.8F, 1.8F);
					} else {
						matrixStack.func_227861_a_(0.5D, 0.3F, 0.5D);
					}
					render(Minecraft.func_71410_x().func_175599_af(), plantstack, rotation, matrixStack, buffer, combinedLight, combinedOverlay);
					break;
				case PANE:
					if (block == Values.blockLargeFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.78F, 0.5D);
						matrixStack.func_227862_a_(1.4F, 1.4F, 1.4F);
					} else if (block == Values.blockMediumFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.61F, 0.5D);
						matrixStack.func_227862_a_(1.0F, 1.0F, 1.0F);
					} else {
						matrixStack.func_227861_a_(0.5D, 0.43F, 0.5D);
						matrixStack.func_227862_a_(0.55F, 0.55F, 0.55F);
					}
					render(Minecraft.func_71410_x().func_175599_af(), plantstack, rotation, matrixStack, buffer, combinedLight, combinedOverlay);
					break;
				// TALL stretches the vertical axis further than the others, e.g. 5.0 against 2.5
				// in the large pot, so the plant is drawn twice as tall as it is wide.
				case TALL:
					if (block == Values.blockLargeFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.30F, 0.5D);
						matrixStack.func_227862_a_(2.5F, 5.0F, 2.5F);
					} else if (block == Values.blockMediumFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.28F, 0.5D);
						matrixStack.func_227862_a_(1.8F, 2.6F, 1.8F);
					} else {
						matrixStack.func_227861_a_(0.5D, 0.22F, 0.5D);
						matrixStack.func_227862_a_(1.0F, 2.0F, 1.0F);
					}
					render(Minecraft.func_71410_x().func_175599_af(), plantstack, rotation, matrixStack, buffer, combinedLight, combinedOverlay);
					break;
				// Two planes at 225 and 135 degrees, 90 degrees apart, form an X that stays the
				// same whatever way the pot faces.
				case CROSS_SINGLE:
					if (block == Values.blockLargeFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.88F, 0.5D);
						matrixStack.func_227862_a_(2.8F, 2.6F, 2.8F);
					} else if (block == Values.blockMediumFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.68F, 0.5D);
						matrixStack.func_227862_a_(2.2F, 2.0F, 2.2F);
					} else {
						matrixStack.func_227861_a_(0.5D, 0.48F, 0.5D);
						matrixStack.func_227862_a_(1.6F, 1.4F, 1.6F);
					}
					// This local is declared in the switch block, so it is also in scope in the
					// CROSS_MULTI case; each CROSS_MULTI branch assigns it again before use, since
					// Java only counts an assignment on the path that reaches it.
					ItemRenderer itemRenderer = Minecraft.func_71410_x().func_175599_af();
					render(itemRenderer, plantstack, 225F, matrixStack, buffer, combinedLight, combinedOverlay);
					render(itemRenderer, plantstack, 135F, matrixStack, buffer, combinedLight, combinedOverlay);
					break;
				// BULB uses one scale of 0.55 for every pot size and turns the plant 45 degrees
				// past the facing angle, e.g. facing index 1 gives 90 + 45 = 135.
				case BULB:
					if (block == Values.blockLargeFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.49F, 0.5D);
					} else if (block == Values.blockMediumFlowerPot) {
						matrixStack.func_227861_a_(0.5D, 0.365F, 0.5D);
					} else {
						matrixStack.func_227861_a_(0.5D, 0.24F, 0.5D);
					}
					matrixStack.func_227862_a_(0.55F, 0.55F, 0.55F);
					render(Minecraft.func_71410_x().func_175599_af(), plantstack, rotation+45F, matrixStack, buffer, combinedLight, combinedOverlay);
					break;
				case CROSS_MULTI:
					if (block == Values.blockLargeFlowerPot) {
						// Base offset is (0.25, 0.74, 0.25); each renderCross adds its own x and z
						// to it, so the first cross sits at (0.41, 0.74, 0.27). No scale is
						// applied, so the five crosses draw at item size.
						matrixStack.func_227861_a_(0.25D, 0.74F, 0.25D);
						itemRenderer = Minecraft.func_71410_x().func_175599_af();
						renderCross(itemRenderer, plantstack, 0.16F, 0.02F, matrixStack, buffer, combinedLight, combinedOverlay);
						renderCross(itemRenderer, plantstack, 0.44F, 0.09F, matrixStack, buffer, combinedLight, combinedOverlay);
						renderCross(itemRenderer, plantstack, 0.45F, 0.39F, matrixStack, buffer, combinedLight, combinedOverlay);
						renderCross(itemRenderer, plantstack, 0.18F, 0.48F, matrixStack, buffer, combinedLight, combinedOverlay);
						renderCross(itemRenderer, plantstack, 0.01F, 0.26F, matrixStack, buffer, combinedLight, combinedOverlay);
					} else if (block == Values.blockMediumFlowerPot) {
						// Medium pot draws three crosses from the same base corner, set lower at
						// 0.62.
						matrixStack.func_227861_a_(0.25D, 0.62F, 0.25D);
						itemRenderer = Minecraft.func_71410_x().func_175599_af();
						renderCross(itemRenderer, plantstack, 0.25F, 0.11F, matrixStack, buffer, combinedLight, combinedOverlay);
						renderCross(itemRenderer, plantstack, 0.37F, 0.32F, matrixStack, buffer, combinedLight, combinedOverlay);
						renderCross(itemRenderer, plantstack, 0.13F, 0.32F, matrixStack, buffer, combinedLight, combinedOverlay);
					} else {
						// Small pot: a single cross
						matrixStack.func_227861_a_(0.5D, 0.48F, 0.5D);
						// Same offset and scale as the small-pot CROSS_SINGLE case, so both styles
						// look the same in a small pot.
						matrixStack.func_227862_a_(1.6F, 1.4F, 1.6F);
						itemRenderer = Minecraft.func_71410_x().func_175599_af();
						render(itemRenderer, plantstack, 225F, matrixStack, buffer, combinedLight, combinedOverlay);
						render(itemRenderer, plantstack, 135F, matrixStack, buffer, combinedLight, combinedOverlay);
					}
					break;
			}
		matrixStack.func_227865_b_();
	}
	
	/**
	 * Draws the stack once, turned by rotation degrees. The push and pop around the turn stop
	 * angles adding up across calls, so 225 then 135 give two separate planes rather than a total
	 * turn of 360.
	 */
	private void render(ItemRenderer itemRenderer, ItemStack plantstack, float rotation, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		matrixStack.func_227860_a_();
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(rotation));
			itemRenderer.func_229110_a_(plantstack, ItemCameraTransforms.TransformType.GROUND, combinedLight, combinedOverlay, matrixStack, buffer);
		matrixStack.func_227865_b_();
	}
	
	/**
	 * Draws one X-shaped pair of planes shifted by (x, 0, z) from the current matrix; the shift is
	 * popped afterwards, so each later cross is placed from the same base offset, not from the
	 * previous cross.
	 */
	private void renderCross(ItemRenderer itemRenderer, ItemStack plantstack, float x, float z, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		matrixStack.func_227860_a_();
			matrixStack.func_227861_a_(x, 0, z);
			render(itemRenderer, plantstack, 225F, matrixStack, buffer, combinedLight, combinedOverlay);
			render(itemRenderer, plantstack, 135F, matrixStack, buffer, combinedLight, combinedOverlay);
		matrixStack.func_227865_b_();
	}
}
