// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.state.properties.ChestType;
import net.minecraft.tileentity.IChestLid;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class ChestTileEntityRenderer<T extends TileEntity & IChestLid> extends TileEntityRenderer<T>
{
	private final ModelRenderer lid = new ModelRenderer(64, 64, 0, 0).func_228300_a_(1.0F, 0.0F, 0.0F, 14.0F, 5.0F, 14.0F);
	private final ModelRenderer bottom = new ModelRenderer(64, 64, 0, 19).func_228300_a_(1.0F, 0.0F, 1.0F, 14.0F, 10.0F, 14.0F);

	public ChestTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcher)
	{
		super(rendererDispatcher);
	}

	/** The chest with its material from the chest atlas (drawn as a single chest here). */
	@Override
	public void func_225616_a_(T tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		RenderMaterial material = this.getMaterial(tileEntity, ChestType.SINGLE);
		// Unlike Minecraft's renderer, this applies no rotation for the block's facing and no lid
		// angle from the chest's openness, and draws no latch.
		matrixStack.func_227860_a_();
		this.lid.func_228308_a_(matrixStack, material.func_229311_a_(buffer, RenderType::func_228638_b_), combinedLight, combinedOverlay);
		this.bottom.func_228308_a_(matrixStack, material.func_229311_a_(buffer, RenderType::func_228638_b_), combinedLight, combinedOverlay);
		matrixStack.func_227865_b_();
	}

	protected RenderMaterial getMaterial(T tileEntity, ChestType chestType)
	{
		String suffix = chestType == ChestType.SINGLE ? "" : "_" + chestType.func_176610_l();
		return new RenderMaterial(Atlases.field_228747_f_, new ResourceLocation("entity/chest/normal" + suffix));
	}
}
