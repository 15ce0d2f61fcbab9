// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.placement;

import com.mojang.serialization.Codec;

public class AtSurfaceWithExtraConfig implements IPlacementConfig
{
	public static final Codec<AtSurfaceWithExtraConfig> field_242796_a = Codec.unit(() -> new AtSurfaceWithExtraConfig(0, 0.0F, 0));

	public final int field_202483_a;
	public final float field_202484_b;
	public final int field_202485_c;

	public AtSurfaceWithExtraConfig(int count, float extraChance, int extraCount)
	{
		this.field_202483_a = count;
		this.field_202484_b = extraChance;
		this.field_202485_c = extraCount;
	}
}
