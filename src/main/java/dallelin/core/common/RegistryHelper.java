package dallelin.core.common;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryHelper
{
	/**
	 * Names the entry ("modid:path") and registers it; returns the entry.
	 */
	public static <T extends IForgeRegistryEntry<T>, E extends T> E register(IForgeRegistry<T> registry, E entry, String name)
	{
		entry.setRegistryName(new ResourceLocation(name));
		registry.register(entry);
		return entry;
	}

	/**
	 * Registers a block item under its block's name.
	 */
	public static <E extends BlockItem> E register(IForgeRegistry<Item> registry, E item)
	{
		item.setRegistryName(item.func_179223_d().getRegistryName());
		registry.register(item);
		return item;
	}

	/**
	 * Builds and registers a tile entity type made by the factory and valid for the blocks.
	 */
	public static TileEntityType<?> register(IForgeRegistry<TileEntityType<?>> registry, Supplier<? extends TileEntity> factory, String name, Block... blocks)
	{
		TileEntityType<?> type = TileEntityType.Builder.func_223042_a(factory, blocks).func_206865_a(null);
		type.setRegistryName(new ResourceLocation(name));
		registry.register(type);
		return type;
	}
}
