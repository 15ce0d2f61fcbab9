/*
 * Spins the controller's center item above the block with a small bob. Each render call advances a
 * rotation stored on the tile, so the spin moves on per drawn frame, not per game tick.
 */
package dallelin.terraqueous.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.common.tileentity.TileEntitySFController;

@OnlyIn(Dist.CLIENT)
public class RenderStormForge extends TileEntityRenderer<TileEntitySFController>
{
	public RenderStormForge(TileEntityRendererDispatcher rendererDispatcher)
	{
		super(rendererDispatcher);
	}
	
	@Override
	public void func_225616_a_(TileEntitySFController tile, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		ItemStack stack = tile.getCenterItem();
		
		if (stack.func_190926_b()) return; // Nothing to render
		
		final World world = tile.func_145831_w();
		// Degrees added per call: 0.25 plus 0.25 times the world value read at 1.0; with no world
		// the step stays at 0.25.
		final float factor =  0.25F * (world != null ? world.func_72867_j(1.0F) : 0F) + 0.25F;
		tile.renderRotation = (tile.renderRotation + factor);
		
		// Wraps to 0 instead of subtracting 360, so any overshoot past 360 is dropped.
		tile.renderRotation = tile.renderRotation >= 360F ? 0F : tile.renderRotation;
		
		float rotate = tile.renderRotation % 180F;
		// Folds the angle into a rise and fall: 100 gives 80, and 270 gives 90 because 90 is over
		// 89. After the divide by 1000 the lift is at most 0.09 blocks above height 1.
		rotate = rotate > 89 ? 180F - rotate : rotate;
		rotate /= 1000F;
		
		matrixStack.func_227860_a_();
			matrixStack.func_227861_a_(0.5D, 1F + rotate, 0.5D);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(tile.renderRotation));
			Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, ItemCameraTransforms.TransformType.GROUND, combinedLight, combinedOverlay, matrixStack, buffer);
		matrixStack.func_227865_b_();
	}
}
