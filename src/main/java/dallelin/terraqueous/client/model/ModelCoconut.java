/*
 * Draws the coconut entity as six plates and turns all of them together about one axis by the
 * limbSwing value passed to func_225597_a_.
 */
package dallelin.terraqueous.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.common.entity.EntityCoconut;

@OnlyIn(Dist.CLIENT)
public class ModelCoconut extends EntityModel<EntityCoconut>
{
	ModelRenderer parts[] = new ModelRenderer[6];

	public ResourceLocation coconut = new ResourceLocation("terraqueous", "textures/entity/coconut.png");

	public ModelCoconut()
	{
		field_78090_t = 16;
		field_78089_u = 16;

		for (byte x = 0; x < 6; x++)
		{
			// Plates 0 and 1 use texture row 0 and the rest use row 5. Plates 4 and 5 start a
			// quarter turn (1.570796, about π/2) off, so their boxes, which are identical to those
			// of plates 2 and 3, are turned against them.
			parts[x] = new ModelRenderer(this, 0, (x < 2 ? 0 : 5));
			parts[x].func_78787_b(field_78090_t, field_78089_u);
			setRotation(parts[x], 0, (x > 3) ? 1.570796F : 0, 0);
		}

		parts[0].func_228300_a_(-2F, 0F, -2F, 4, 1, 4);
		parts[1].func_228300_a_(-2F, 5F, -2F, 4, 1, 4);
		parts[2].func_228300_a_(-2F, 1F, 2F, 4, 4, 1);
		parts[3].func_228300_a_(-2F, 1F, -3F, 4, 4, 1);
		parts[4].func_228300_a_(-2F, 1F, 2F, 4, 4, 1);
		parts[5].func_228300_a_(-2F, 1F, -3F, 4, 4, 1);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		for (byte x = 0; x < 6; x++) parts[x].func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	@Override
	public void func_225597_a_(EntityCoconut entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Overwrites the constructor angles on every call while keeping the quarter-turn offset.
		// With limbSwing 0.5, plates 0 to 3 get 0.5 and plates 4 and 5 get about 2.07.
		for (byte x = 0; x < 6; x++) setRotation(parts[x], 0, limbSwing + ((x > 3) ? 1.570796F : 0), 0);
	}
}
