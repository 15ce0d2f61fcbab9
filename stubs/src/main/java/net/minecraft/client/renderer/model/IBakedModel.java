// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.extensions.IForgeBakedModel;

public interface IBakedModel extends IForgeBakedModel
{
	List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand);

	boolean func_177555_b();

	/** Drawn as a 3D block in inventories. */
	boolean func_177556_c();

	boolean func_230044_c_();

	boolean func_188618_c();

	ItemOverrideList func_188617_f();

	TextureAtlasSprite func_177554_e();
}
