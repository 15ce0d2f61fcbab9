// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.gen.blockstateprovider;

import com.mojang.serialization.Codec;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class BlockStateProviderType<P extends BlockStateProvider> extends ForgeRegistryEntry<BlockStateProviderType<?>>
{
	public BlockStateProviderType(Codec<P> codec) { }
}
