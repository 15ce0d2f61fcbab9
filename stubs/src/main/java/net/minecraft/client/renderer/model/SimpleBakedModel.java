// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

/**
 * Holds one quad list, a 3D flag and a particle sprite.
 */
public class SimpleBakedModel implements IBakedModel
{
	private final List<BakedQuad> quads;
	private final boolean gui3d;
	private final TextureAtlasSprite particle;

	public SimpleBakedModel(List<BakedQuad> quads, boolean gui3d, TextureAtlasSprite particle)
	{
		this.quads = quads;
		this.gui3d = gui3d;
		this.particle = particle;
	}

	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand)
	{
		// There are no per-side lists, so any side gives an empty list.
		return side == null ? this.quads : java.util.Collections.emptyList();
	}

	@Override
	public boolean func_177555_b() { return true; }

	@Override
	public boolean func_177556_c() { return this.gui3d; }

	@Override
	public boolean func_230044_c_() { return this.gui3d; }

	@Override
	public boolean func_188618_c() { return false; }

	@Override
	public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }

	@Override
	public TextureAtlasSprite func_177554_e() { return this.particle; }
}
