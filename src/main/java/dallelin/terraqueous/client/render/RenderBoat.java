/*
 * Renders a modded boat entity by looking up a texture and model pair for its variant. The pairs
 * are built once in the constructor, with one renderer per chest or non-chest flavour. Each frame,
 * the render method nests its transforms between a push and a pop and applies rocking and wobble
 * turns from the entity's state. It then draws the model and, for non-raft models under one
 * condition, an extra water patch. Finally it hands off to the base renderer.
 */
package dallelin.terraqueous.client.render;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.client.model.ModelBoat;
import dallelin.terraqueous.client.model.ModelRaft;
import dallelin.terraqueous.common.entity.EntityBoat;
import dallelin.terraqueous.common.entity.EnumBoatVariant;

@OnlyIn(Dist.CLIENT)
public class RenderBoat extends EntityRenderer<EntityBoat>
{
	/**
	 * Holds one immutable entry for every EnumBoatVariant value, built from values() in the
	 * constructor.
	 */
	private final Map<EnumBoatVariant, Pair<ResourceLocation, SegmentedModel<EntityBoat>>> texturesAndModels;

	public RenderBoat(EntityRendererManager renderManagerIn, boolean chestBoatIn)
	{
		super(renderManagerIn);
		// For a variant whose getName() returns "name", the texture is
		// "terraqueous:textures/entity/boat/name.png", or ".../chest_boat/name.png" when
		// chestBoatIn is true. Raft variants get a ModelRaft and the rest a ModelBoat, and each is
		// told whether it is a chest boat.
		this.texturesAndModels = Stream.of(EnumBoatVariant.values()).collect(ImmutableMap.toImmutableMap(type -> type, type ->
				Pair.of(new ResourceLocation(String.format("%s:textures/entity/%s/%s.png", "terraqueous", chestBoatIn ? "chest_boat" : "boat", type.getName())), type.isRaft() ? new ModelRaft(chestBoatIn) : new ModelBoat(chestBoatIn))));
	}

	@Override
	@SuppressWarnings("deprecation")
	public void func_225623_a_(EntityBoat boat, float yaw, float partialTick, MatrixStack matrixStack, IRenderTypeBuffer bufferSource, int packedLight)
	{
		Pair<ResourceLocation, SegmentedModel<EntityBoat>> pair = this.getModelWithLocation(boat);
		// Without a pair nothing of the boat is drawn, but the super call at the end still runs.
		if (pair != null)
		{
			matrixStack.func_227860_a_();// PUSHMATRIX
			matrixStack.func_227861_a_(0.0D, 0.375D, 0.0D);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - yaw));
			// Both values are offset by partialTick. For example, 10 and 5 with partialTick 0.5
			// give rockTicks 9.5 and rockStrength 4.5.
			float rockTicks = (float) boat.func_70268_h() - partialTick;
			float rockStrength = boat.func_70271_g() - partialTick;
			// The strength is floored at zero so the rocking angle never flips sign from the
			// subtraction. The rocking turn is applied only while rockTicks stays positive.
			if (rockStrength < 0.0F) rockStrength = 0.0F;
			if (rockTicks > 0.0F)
			{
				matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_76126_a(rockTicks) * rockTicks * rockStrength / 10.0F * boat.func_70267_i()));
			}

			// The wobble turn is skipped when its angle is effectively zero. Otherwise it turns
			// about the (1, 0, 1) vector, with the final true argument giving the angle in
			// degrees.
			if (!MathHelper.func_180185_a(boat.func_203056_b(partialTick), 0.0F))
			{
				matrixStack.func_227863_a_(new Quaternion(new Vector3f(1.0F, 0.0F, 1.0F), boat.func_203056_b(partialTick), true));
			}

			SegmentedModel<EntityBoat> enitymodel = pair.getSecond();
			matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			enitymodel.func_225597_a_(boat, partialTick, 0.0F, -0.1F, 0.0F, 0.0F);
			IVertexBuilder ivertexbuilder = bufferSource.getBuffer(enitymodel.func_228282_a_(pair.getFirst()));
			enitymodel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
			// Rafts use ModelRaft, so they never get the water patch. ModelBoat gets it only when
			// func_204231_K() is false.
			if (!boat.func_204231_K() && enitymodel instanceof ModelBoat)
			{
				((ModelBoat) enitymodel).waterPatch().func_228308_a_(matrixStack, bufferSource.getBuffer(RenderType.func_228651_i_()), packedLight, OverlayTexture.field_229196_a_);
			}
			matrixStack.func_227865_b_();// POPMATRIX
		}

		// Runs outside the pair check, so base-class rendering happens even when no model was
		// found.
		super.func_225623_a_(boat, yaw, partialTick, matrixStack, bufferSource, packedLight);
	}

	@Override
	public ResourceLocation func_110775_a(EntityBoat boat)
	{
		return this.getModelWithLocation(boat).getFirst();
	}

	public Pair<ResourceLocation, SegmentedModel<EntityBoat>> getModelWithLocation(EntityBoat boat)
	{
		return this.texturesAndModels.get(boat.getBoatVariant());
	}
}
