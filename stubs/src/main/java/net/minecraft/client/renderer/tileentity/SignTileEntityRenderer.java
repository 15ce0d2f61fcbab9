// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * Unlike Minecraft's class, this is no tile entity renderer and draws no signs; only the model is
 * here.
 */
public class SignTileEntityRenderer
{
	public static final class SignModel extends Model
	{
		public final ModelRenderer field_78166_b = new ModelRenderer(64, 32, 0, 14).func_228300_a_(-1.0F, -2.0F, -1.0F, 2.0F, 14.0F, 2.0F);
		public final ModelRenderer field_78165_a = new ModelRenderer(64, 32, 0, 0).func_228300_a_(-12.0F, -14.0F, -1.0F, 24.0F, 12.0F, 2.0F);

		public SignModel()
		{
			super(RenderType::func_228638_b_);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha)
		{
			this.field_78165_a.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
			this.field_78166_b.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
		}
	}
}
