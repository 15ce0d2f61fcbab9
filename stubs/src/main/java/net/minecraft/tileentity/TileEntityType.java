// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>>
{
	private final Supplier<? extends T> factory;
	private final Set<Block> validBlocks;

	/**
	 * The data-fixer type is dropped here, while the library's constructor stores it on the type.
	 */
	public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, @Nullable Object dataFixerType)
	{
		this.factory = factory;
		this.validBlocks = validBlocks;
	}

	@Nullable
	public T func_200968_a() { return factory.get(); }
	public boolean func_223045_a(Block block) { return validBlocks.contains(block); }

	public static final class Builder<T extends TileEntity>
	{
		private final Supplier<? extends T> factory;
		private final Set<Block> blocks;

		private Builder(Supplier<? extends T> factory, Set<Block> blocks)
		{
			this.factory = factory;
			this.blocks = blocks;
		}

		public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks)
		{
			return new Builder<T>(factory, new HashSet<Block>(Arrays.asList(validBlocks)));
		}

		public TileEntityType<T> func_206865_a(@Nullable Object dataFixerType) { return new TileEntityType<T>(factory, blocks, dataFixerType); }
	}
}
