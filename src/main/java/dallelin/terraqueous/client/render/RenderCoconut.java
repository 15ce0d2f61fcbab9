/*
 * Supplies the renderer factory for coconut entities, and each factory call returns a new
 * CoconutRenderer with its own model. Rendering scales evenly by one entity field, sets up the
 * model from the entity and its field_70177_z, and draws it. The draw is wrapped in a push and pop
 * so the scaling does not leak into later rendering. The model's coconut location serves both as
 * the render texture and as the reported entity texture.
 */
package dallelin.terraqueous.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import dallelin.terraqueous.client.model.ModelCoconut;
import dallelin.terraqueous.common.entity.EntityCoconut;

@OnlyIn(Dist.CLIENT)
public class RenderCoconut implements IRenderFactory<EntityCoconut>
{
	/**
	 * A public, non-final shared factory instance. Callers reuse it instead of constructing new
	 * factories.
	 */
	public static RenderCoconut INSTANCE = new RenderCoconut();

	@Override
	public EntityRenderer<? super EntityCoconut> createRenderFor(EntityRendererManager manager)
	{
		return new CoconutRenderer(manager);
	}

	public static class CoconutRenderer extends EntityRenderer<EntityCoconut>
	{
		/**
		 * Each renderer instance owns its model, so separate factory calls never share model
		 * state.
		 */
		private final ModelCoconut modelCoconut = new ModelCoconut();

		public CoconutRenderer(EntityRendererManager renderManager)
		{
			super(renderManager);
		}

		@Override
		public void func_225623_a_(EntityCoconut entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
		{
			matrixStack.func_227860_a_();// PUSHMATRIX
			// All three factors are the same entity field, so the model is scaled evenly on every
			// axis.
			matrixStack.func_227862_a_(entity.field_213325_aI, entity.field_213325_aI, entity.field_213325_aI);
			IVertexBuilder ivertexbuilder = buffer.getBuffer(this.modelCoconut.func_228282_a_(this.modelCoconut.coconut));
			// The model is set up from the entity's field_70177_z before drawing, with every other
			// setup argument zero.
			this.modelCoconut.func_225597_a_(entity, entity.field_70177_z, 0, 0, 0, 0);
			this.modelCoconut.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
			matrixStack.func_227865_b_();// POPMATRIX
		}

		@Override
		public ResourceLocation func_110775_a(EntityCoconut entity)
		{
			return this.modelCoconut.coconut;
		}
	}
}
