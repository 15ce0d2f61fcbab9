package dallelin.terraqueous.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.StandingSignBlock;
import net.minecraft.block.WallSignBlock;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.tileentity.SignTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.common.tileentity.TileEntitySign;

/**
 * Draws the mod's signs with their own sprites from the sign atlas (the ones stitched in
 * Terraqueous.onTextureStitchedEvent), since every sign block uses the oak wood type.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSign extends TileEntityRenderer<TileEntitySign>
{
	private static final Map<Block, RenderMaterial> MATERIALS = new HashMap<>();
	private final SignTileEntityRenderer.SignModel model = new SignTileEntityRenderer.SignModel();

	public RenderSign(TileEntityRendererDispatcher rendererDispatcher)
	{
		super(rendererDispatcher);
	}

	@Override
	public void func_225616_a_(TileEntitySign tile, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		BlockState state = tile.func_195044_w();
		boolean standing = state.func_177230_c() instanceof StandingSignBlock;

		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0.5D, 0.5D, 0.5D);

		// Standing signs turn in 16 steps; wall signs face away from their wall and sit lower,
		// against it, without the stick.
		if (standing)
		{
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-(state.func_177229_b(StandingSignBlock.field_176413_a) * 360F) / 16.0F));
		}
		else
		{
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-state.func_177229_b(WallSignBlock.field_176412_a).func_185119_l()));
			matrixStack.func_227861_a_(0.0D, -0.3125D, -0.4375D);
		}

		this.model.field_78166_b.field_78806_j = standing;

		matrixStack.func_227860_a_();
		matrixStack.func_227862_a_(0.6666667F, -0.6666667F, -0.6666667F);
		IVertexBuilder builder = getMaterial(state.func_177230_c()).func_229311_a_(buffer, this.model::func_228282_a_);
		this.model.field_78165_a.func_228308_a_(matrixStack, builder, combinedLight, combinedOverlay);
		this.model.field_78166_b.func_228308_a_(matrixStack, builder, combinedLight, combinedOverlay);
		matrixStack.func_227865_b_();

		// Four centred lines on the board's face, in the sign's dye color darkened to 40%.
		FontRenderer font = this.field_228858_b_.func_147548_a();
		matrixStack.func_227861_a_(0.0D, 0.33333334F, 0.046666667F);
		matrixStack.func_227862_a_(0.010416667F, -0.010416667F, 0.010416667F);
		int color = tile.func_214066_f().func_196057_c();
		int red = (int) ((color >> 16 & 255) * 0.4D), green = (int) ((color >> 8 & 255) * 0.4D), blue = (int) ((color & 255) * 0.4D);
		int textColor = 0xFF000000 | red << 16 | green << 8 | blue;

		for (int line = 0; line < 4; ++line)
		{
			ITextComponent text = tile.func_212366_a(line);
			if (text == null) continue;
			String string = text.getString();
			font.func_228079_a_(string, -font.func_78256_a(string) / 2F, line * 10 - 20, textColor, false, matrixStack.func_227866_c_().func_227870_a_(), buffer, false, 0, combinedLight);
		}

		matrixStack.func_227865_b_();
	}

	/**
	 * terraqueous:entity/signs/<name> on the sign atlas, where <name> is the block's registry path
	 * without "_wall_sign" or "_sign", e.g. "apple_wall_sign" gives "apple" and
	 * "light_cloud_sign" gives "light_cloud".
	 */
	public static RenderMaterial getMaterial(Block block)
	{
		return MATERIALS.computeIfAbsent(block, key ->
		{
			String name = Registry.field_212618_g.func_177774_c(key).func_110623_a();
			name = name.endsWith("_wall_sign") ? name.substring(0, name.length() - 10) : name.endsWith("_sign") ? name.substring(0, name.length() - 5) : name;
			return new RenderMaterial(Atlases.field_228746_e_, new ResourceLocation("terraqueous", "entity/signs/" + name));
		});
	}
}
