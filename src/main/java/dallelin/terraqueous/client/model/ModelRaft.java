/*
 * Builds the raft's cuboids once in the constructor and keeps them in an immutable list, which
 * func_225601_a_ hands to the renderer on every frame. The create helper gives each part a 64-high
 * texture sheet, or a 128-high one when a chest is drawn. The two paddle fields are kept apart
 * from the list so that func_225597_a_ can pose them again on each frame. That method reads the
 * boat's angle for each paddle side and swings the paddle from it.
 */
package dallelin.terraqueous.client.model;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.common.entity.EntityBoat;

/**
 * Raft model: a flat deck of logs with two paddles and an optional chest. It reads the same
 * texture sizes as ModelBoat (128x64, 128x128 with a chest) and has no water patch.
 */
@OnlyIn(Dist.CLIENT)
public class ModelRaft extends SegmentedModel<EntityBoat>
{
	private final ModelRenderer leftPaddle;
	private final ModelRenderer rightPaddle;
	private final ImmutableList<ModelRenderer> parts;

	public ModelRaft(boolean hasChest)
	{
		// The deck lies flat like the boat's bottom, a little higher, with a rim log on each side.
		ModelRenderer deck = this.create(hasChest, 0, 0).func_228300_a_(-14.0F, -11.0F, -4.0F, 28.0F, 20.0F, 4.0F);
		deck.func_78793_a(0.0F, 3.0F, 1.0F);
		// A quarter turn about x stands the 28x20x4 box's 20-deep face down, so the 4-pixel
		// thickness becomes the deck's height.
		deck.field_78795_f = ((float) Math.PI / 2F);
		ModelRenderer left = this.create(hasChest, 0, 24).func_228300_a_(-14.0F, -2.0F, -1.0F, 28.0F, 2.0F, 2.0F);
		left.func_78793_a(0.0F, 0.0F, 9.0F);
		ModelRenderer right = this.create(hasChest, 0, 28).func_228300_a_(-14.0F, -2.0F, -1.0F, 28.0F, 2.0F, 2.0F);
		right.func_78793_a(0.0F, 0.0F, -9.0F);

		// The first box is an 18-long shaft along z; the second is a 1x6x7 blade from z 8 to 15
		// near the shaft's far end, on the opposite x side from the right paddle's blade.
		this.leftPaddle = this.create(hasChest, 62, 0).func_228300_a_(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 18.0F).func_228300_a_(-1.001F, -3.0F, 8.0F, 1.0F, 6.0F, 7.0F);
		this.leftPaddle.func_78793_a(3.0F, -4.0F, 9.0F);
		// The roll tilt is pi/16 radians.
		this.leftPaddle.field_78808_h = 0.19634955F;
		this.rightPaddle = this.create(hasChest, 62, 20).func_228300_a_(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 18.0F).func_228300_a_(0.001F, -3.0F, 8.0F, 1.0F, 6.0F, 7.0F);
		this.rightPaddle.func_78793_a(3.0F, -4.0F, -9.0F);
		// A half turn about y mirrors this paddle across the raft; animatePaddle keeps that turn
		// by taking the swing from pi for side 1.
		this.rightPaddle.field_78796_g = (float) Math.PI;
		this.rightPaddle.field_78808_h = 0.19634955F;

		ImmutableList.Builder<ModelRenderer> builder = ImmutableList.builder();
		builder.add(deck, left, right, this.leftPaddle, this.rightPaddle);

		// The chest sits on the deck at the back, where the boat carries it too.
		if (hasChest)
		{
			ModelRenderer chest_bottom = this.create(hasChest, 0, 76).func_228300_a_(0.0F, 0.0F, 0.0F, 12.0F, 8.0F, 12.0F);
			chest_bottom.func_78793_a(-2.0F, -7.0F, -6.0F);
			chest_bottom.field_78796_g = (float) (-Math.PI / 2D);

			ModelRenderer chest_lid = this.create(hasChest, 0, 59).func_228300_a_(0.0F, 0.0F, 0.0F, 12.0F, 4.0F, 12.0F);
			chest_lid.func_78793_a(-2.0F, -11.0F, -6.0F);
			chest_lid.field_78796_g = (float) (-Math.PI / 2D);

			ModelRenderer chest_lock = this.create(hasChest, 0, 59).func_228300_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 1.0F);
			chest_lock.func_78793_a(-1.0F, -8.0F, -1.0F);
			chest_lock.field_78796_g = (float) (-Math.PI / 2D);

			builder.add(chest_bottom, chest_lid, chest_lock);
		}

		this.parts = builder.build();
	}

	private ModelRenderer create(boolean hasChest, int offsetU, int offsetV)
	{
		// The sheet is 128 wide either way. Chest parts need the taller sheet: the chest bottom's
		// 12x8x12 box starts at v 76 and needs rows up to 76+12+8 = 96, which is past 64.
		return new ModelRenderer(128, hasChest ? 128 : 64, offsetU, offsetV);
	}

	@Override
	public void func_225597_a_(EntityBoat entityboat, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// As in ModelBoat, limbSwing carries the partial ticks.
		animatePaddle(entityboat, 0, this.leftPaddle, limbSwing);
		// Side 0 is the left paddle and side 1 the right.
		animatePaddle(entityboat, 1, this.rightPaddle, limbSwing);
	}

	@Override
	public ImmutableList<ModelRenderer> func_225601_a_()
	{
		return this.parts;
	}

	private static void animatePaddle(EntityBoat boat, int side, ModelRenderer paddle, float partialTicks)
	{
		float f = boat.func_184448_a(side, partialTicks);
		// The pitch lerps between -pi/3 and -pi/12 with a weight of (sin(-f)+1)/2, which stays in
		// 0..1. For example, f = 0 gives a weight of 0.5, so the pitch is -5pi/24.
		paddle.field_78795_f = (float) MathHelper.func_151238_b((-(float) Math.PI / 3F), -0.2617993950843811D, (MathHelper.func_76126_a(-f) + 1.0F) / 2.0F);
		// The yaw lerps between -pi/4 and pi/4, driven by a sine one radian out of phase with the
		// pitch. For example, f = 0 gives sin(1) ≈ 0.84, a weight of ≈ 0.92, and a yaw of ≈ 0.66.
		paddle.field_78796_g = (float) MathHelper.func_151238_b(-(float) Math.PI / 4F, ((float) Math.PI / 4F), (MathHelper.func_76126_a(-f + 1.0F) + 1.0F) / 2.0F);
		if (side == 1) paddle.field_78796_g = (float) Math.PI - paddle.field_78796_g;
	}
}
