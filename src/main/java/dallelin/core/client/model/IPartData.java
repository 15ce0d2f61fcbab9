package dallelin.core.client.model;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * One part model of an assembled model: where it is, which texture it always uses (null = the
 * texture of the assembled model) and how it follows the model's rotation.
 */
public interface IPartData
{
	enum Rotation
	{
		/** Drawn unrotated. */
		NONE,
		/** Symmetric part: only the axis matters, so Y180 and Y270 fold onto Y0 and Y90. */
		HALF,
		/** Follows the model's rotation fully. */
		FULL
	}

	String getName();

	ResourceLocation getLocation();

	@Nullable
	String getTexture();

	Rotation getRotation();
}
