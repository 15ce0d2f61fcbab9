package dallelin.core.common.rgb16;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;

/**
 * A tile entity holding an RGB16 colour; the player is the one asking, or null.
 */
public interface IRGB16_Tile
{
	RGB16 getRGB16(@Nullable PlayerEntity player);

	boolean setRGB16(short index, @Nullable PlayerEntity player);
}
