package dallelin.core.common.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

import dallelin.core.common.Function;

/**
 * A container on a sided tile. The screen sets a face's handler through a container button with
 * id face index * 16 + handler index, applied here on both sides.
 */
public abstract class SidedContainer<T extends TileEntity & ISidedWrapper> extends Container
{
	protected final T tile;

	protected SidedContainer(ContainerType<?> type, int id, T tile)
	{
		super(type, id);
		this.tile = tile;
	}

	public T getTile()
	{
		return tile;
	}

	@Override
	public boolean func_75140_a(PlayerEntity player, int id)
	{
		if (id < 0 || id >= 96) return false;
		tile.getSidedWrapper().setFaceIndex(Direction.func_82600_a(id / 16), id % 16);
		// Handlers given out before are dropped, and clients get the new sides.
		tile.func_145836_u();
		Function.syncTile(tile);
		return true;
	}
}
