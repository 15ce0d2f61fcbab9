// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.placement;

import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.WorldDecoratingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Placement<DC extends IPlacementConfig> extends ForgeRegistryEntry<Placement<?>>
{
	/**
	 * Drops the codec, which the host's Placement keeps for serialization.
	 */
	public Placement(Codec<DC> codec) { }

	public ConfiguredPlacement<DC> func_227446_a_(DC config) { return new ConfiguredPlacement<>(this, config); }

	public abstract Stream<BlockPos> func_241857_a(WorldDecoratingHelper helper, Random rand, DC config, BlockPos pos);
}
