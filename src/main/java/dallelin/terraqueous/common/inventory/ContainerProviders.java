/*
 * Six nested menu providers pair a fixed translated title with a factory that builds the matching
 * container when `createMenu` is called with a window id, the player's inventory and the player.
 * Five of them capture a tile entity at construction and pass that same instance into their
 * container. The cloud workbench one captures only a block position and combines it with a value
 * read from the opening player at menu time. Each provider's title is a static component shared by
 * all of its instances and returned unchanged.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/**
 * Only a namespace for the providers: it has no state, and each nested class stands on its own.
 */
public class ContainerProviders
{
	public static class CloudWorkbench implements INamedContainerProvider
	{
		/**
		 * Built once per class, so every provider instance returns the same component object from
		 * `func_145748_c_`.
		 */
		private static final ITextComponent displayName = new TranslationTextComponent("block.terraqueous.cloud_workbench");
		/**
		 * Only the position is kept, so between construction and `createMenu` the provider holds
		 * no reference to a tile or world.
		 */
		private final BlockPos pos;

		public CloudWorkbench(BlockPos pos)
		{
			this.pos = pos;
		}

		@Override
		public ITextComponent func_145748_c_()
		{
			return displayName;
		}

		@Nullable
		@Override
		public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player)
		{
			// Reads `field_70170_p` from the player who opens the menu, so that value comes from
			// the opener at creation time and is never stored in the provider.
			return new ContainerCloudWorkbench(id, playerInv, player.field_70170_p, pos);
		}
	}

	public static class CloudFurnace implements INamedContainerProvider
	{
		private static final ITextComponent displayName = new TranslationTextComponent("block.terraqueous.cloud_furnace");
		/**
		 * Held by reference, so the container built below works on this exact tile instance rather
		 * than a copy.
		 */
		private final TileEntityCloudFurnace tile;

		public CloudFurnace(TileEntityCloudFurnace tile)
		{
			this.tile = tile;
		}

		@Override
		public ITextComponent func_145748_c_()
		{
			return displayName;
		}

		@Nullable
		@Override
		public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player)
		{
			// A new container is built on every call, and all of them share the one captured tile.
			return new ContainerCloudFurnace(id, playerInv, tile);
		}
	}

	public static class CraftBench implements INamedContainerProvider
	{
		private static final ITextComponent displayName = new TranslationTextComponent("block.terraqueous.craftbench");
		private final TileEntityCraftBench tile;

		public CraftBench(TileEntityCraftBench tile)
		{
			this.tile = tile;
		}

		@Override
		public ITextComponent func_145748_c_()
		{
			return displayName;
		}

		@Nullable
		@Override
		public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player)
		{
			return new ContainerCraftBench(id, playerInv, tile);
		}
	}

	public static class CraftFurnace implements INamedContainerProvider
	{
		private static final ITextComponent displayName = new TranslationTextComponent("block.terraqueous.craftfurnace");
		private final TileEntityCraftFurnace tile;

		public CraftFurnace(TileEntityCraftFurnace tile)
		{
			this.tile = tile;
		}

		@Override
		public ITextComponent func_145748_c_()
		{
			return displayName;
		}

		@Nullable
		@Override
		public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player)
		{
			return new ContainerCraftFurnace(id, playerInv, tile);
		}
	}

	public static class EnderTable implements INamedContainerProvider
	{
		private static final ITextComponent displayName = new TranslationTextComponent("block.terraqueous.ender_table");
		private final TileEntityEnderTable tile;

		public EnderTable(TileEntityEnderTable tile)
		{
			this.tile = tile;
		}

		@Override
		public ITextComponent func_145748_c_()
		{
			return displayName;
		}

		@Nullable
		@Override
		public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player)
		{
			// Same pattern as the other tile-backed providers: one captured tile, one new
			// container per call.
			return new ContainerEnderTable(id, playerInv, tile);
		}
	}

	public static class StormForge implements INamedContainerProvider
	{
		private static final ITextComponent displayName = new TranslationTextComponent("block.terraqueous.stormforge");
		private final TileEntitySFController tile;

		public StormForge(TileEntitySFController tile)
		{
			this.tile = tile;
		}

		@Override
		public ITextComponent func_145748_c_()
		{
			return displayName;
		}

		@Nullable
		@Override
		public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player)
		{
			// The storm forge container reads and writes this controller's `delayTime` directly,
			// so the tile passed here must stay the live one.
			return new ContainerStormForge(id, playerInv, tile);
		}
	}
}
