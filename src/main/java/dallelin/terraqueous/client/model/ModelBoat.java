/*
 * Builds the boat geometry, with an optional chest, and swings both paddles from the boat entity.
 * The constructor creates the hull pieces and paddles, appends three chest pieces only when
 * hasChest is true, and freezes them into the list that func_225601_a_ returns. The water patch is
 * made after that list is built, so it can be reached only through waterPatch(). func_225597_a_
 * sends each paddle through animatePaddle with side 0 or 1, which writes their rotation fields in
 * place.
 */
package dallelin.terraqueous.client.model;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.common.entity.EntityBoat;

@OnlyIn(Dist.CLIENT)
public class ModelBoat extends SegmentedModel<EntityBoat>
{
	private final ModelRenderer leftPaddle;
	private final ModelRenderer rightPaddle;
	private final ModelRenderer waterPatch;
	/**
	 * Holds the seven hull and paddle pieces, plus three chest pieces when hasChest is true, in
	 * the order they were added.
	 */
	private final ImmutableList<ModelRenderer> parts;

	public ModelBoat(boolean hasChest)
	{
		ModelRenderer bottom = this.create(hasChest, 0, 0).func_228300_a_(-14.0F, -9.0F, -3.0F, 28.0F, 16.0F, 3.0F);
		bottom.func_78793_a(0.0F, 3.0F, 1.0F);
		bottom.field_78795_f = ((float) Math.PI / 2F);
		ModelRenderer back = this.create(hasChest, 0, 19).func_228300_a_(-13.0F, -7.0F, -1.0F, 18.0F, 6.0F, 2.0F);
		back.func_78793_a(-15.0F, 4.0F, 4.0F);
		back.field_78796_g = ((float) Math.PI * 1.5F);
		ModelRenderer front = this.create(hasChest, 0, 27).func_228300_a_(-8.0F, -7.0F, -1.0F, 16.0F, 6.0F, 2.0F);
		front.func_78793_a(15.0F, 4.0F, 0.0F);
		front.field_78796_g = ((float) Math.PI / 2F);
		ModelRenderer right = this.create(hasChest, 0, 35).func_228300_a_(-14.0F, -7.0F, -1.0F, 28.0F, 6.0F, 2.0F);
		right.func_78793_a(0.0F, 4.0F, -9.0F);
		right.field_78796_g = (float) Math.PI;
		ModelRenderer left = this.create(hasChest, 0, 43).func_228300_a_(-14.0F, -7.0F, -1.0F, 28.0F, 6.0F, 2.0F);
		left.func_78793_a(0.0F, 4.0F, 9.0F);
		this.leftPaddle = this.create(hasChest, 62, 0).func_228300_a_(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 18.0F).func_228300_a_(-1.001F, -3.0F, 8.0F, 1.0F, 6.0F, 7.0F);
		this.leftPaddle.func_78793_a(3.0F, -5.0F, 9.0F);
		// 0.19634955 is π/16, and both paddles get this same value. The right paddle also gets a
		// half turn of π on field_78796_g.
		this.leftPaddle.field_78808_h = 0.19634955F;
		this.rightPaddle = this.create(hasChest, 62, 20).func_228300_a_(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 18.0F).func_228300_a_(0.001F, -3.0F, 8.0F, 1.0F, 6.0F, 7.0F);
		this.rightPaddle.func_78793_a(3.0F, -5.0F, -9.0F);
		this.rightPaddle.field_78796_g = (float) Math.PI;
		this.rightPaddle.field_78808_h = 0.19634955F;
		ImmutableList.Builder<ModelRenderer> builder = ImmutableList.builder();
		builder.add(bottom, back, front, right, left, this.leftPaddle, this.rightPaddle);

		if (hasChest)
		{
			// chest_lid and chest_lock share offset 0,59, while chest_bottom uses 0,76. Row 76
			// lies past 64, so it needs the 128 second dimension that create passes only when
			// hasChest is true.
			ModelRenderer chest_bottom = this.create(hasChest, 0, 76).func_228300_a_(0.0F, 0.0F, 0.0F, 12.0F, 8.0F, 12.0F);
			chest_bottom.func_78793_a(-2.0F, -5.0F, -6.0F);
			chest_bottom.field_78796_g = (float) (-Math.PI / 2D);

			ModelRenderer chest_lid = this.create(hasChest, 0, 59).func_228300_a_(0.0F, 0.0F, 0.0F, 12.0F, 4.0F, 12.0F);
			chest_lid.func_78793_a(-2.0F, -9.0F, -6.0F);
			chest_lid.field_78796_g = (float) (-Math.PI / 2D);

			ModelRenderer chest_lock = this.create(hasChest, 0, 59).func_228300_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 1.0F);
			chest_lock.func_78793_a(-1.0F, -6.0F, -1.0F);
			chest_lock.field_78796_g = (float) (-Math.PI / 2D);

			builder.add(chest_bottom, chest_lid, chest_lock);
		}

		this.parts = builder.build();

		// Uses the same box and the same angle as bottom, but its second coordinate is -3 instead
		// of 3, and it stays out of parts.
		this.waterPatch = this.create(hasChest, 0, 0).func_228300_a_(-14.0F, -9.0F, -3.0F, 28.0F, 16.0F, 3.0F);
		this.waterPatch.func_78793_a(0.0F, -3.0F, 1.0F);
		this.waterPatch.field_78795_f = ((float) Math.PI / 2F);
	}

	/**
	 * Each piece gets 128 first, then 128 with a chest or 64 without, plus the given offsets.
	 */
	private ModelRenderer create(boolean hasChest, int offsetU, int offsetV)
	{
		return new ModelRenderer(128, hasChest ? 128 : 64, offsetU, offsetV);
	}

	@Override
	public void func_225597_a_(EntityBoat entityboat, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// The limbSwing value is handed to animatePaddle as its float argument. Side 0 drives the
		// left paddle and side 1 the right.
		animatePaddle(entityboat, 0, this.leftPaddle, limbSwing);
		animatePaddle(entityboat, 1, this.rightPaddle, limbSwing);
	}

	@Override
	public ImmutableList<ModelRenderer> func_225601_a_()
	{
		return this.parts;
	}

	public ModelRenderer waterPatch()
	{
		return this.waterPatch;
	}

	private static void animatePaddle(EntityBoat boat, int side, ModelRenderer paddle, float partialTicks)
	{
		// f comes from the boat for this side. The x angle is blended between -π/3 and -π/12
		// (-0.2617993950843811) by (func_76126_a(-f) + 1) / 2. The y angle is blended between -π/4
		// and π/4 by the same form with f shifted by 1.
		float f = boat.func_184448_a(side, partialTicks);
		paddle.field_78795_f = (float)MathHelper.func_151238_b((-(float)Math.PI / 3F), -0.2617993950843811D, (MathHelper.func_76126_a(-f) + 1.0F) / 2.0F);
		paddle.field_78796_g = (float)MathHelper.func_151238_b(-(float)Math.PI / 4F, ((float)Math.PI / 4F), (MathHelper.func_76126_a(-f + 1.0F) + 1.0F) / 2.0F);
		// The right paddle's y angle is mirrored as π minus the blended value, so a blended 0.5
		// becomes about 2.64.
		if (side == 1) paddle.field_78796_g = (float)Math.PI - paddle.field_78796_g;
	}
}
