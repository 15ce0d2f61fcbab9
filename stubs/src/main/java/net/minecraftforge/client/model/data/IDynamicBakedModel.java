// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.model.data;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;

public interface IDynamicBakedModel extends IBakedModel
{
	@Override
	default List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand)
	{
		return this.getQuads(state, side, rand, EmptyModelData.INSTANCE);
	}

	@Override
	List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, Random rand, IModelData extraData);
}
