// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig
{
	NoFeatureConfig field_202429_e = NoFeatureConfig.field_236559_b_;
}
