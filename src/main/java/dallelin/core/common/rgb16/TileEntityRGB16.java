/*
 * Holds one RGB16 colour per tile, white unless another dye or RGB16 is given at construction, and
 * writes it under the "rgb16" key through TileEntityBase's shared hooks, so both saves and client
 * updates carry it.
 */
package dallelin.core.common.rgb16;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntityType;

import dallelin.core.common.Function;
import dallelin.core.common.tileentity.TileEntityBase;

/**
 * Holds the colour of a coloured block; saved and sent to clients under "rgb16".
 */
public class TileEntityRGB16 extends TileEntityBase implements IRGB16_Tile
{
	private final RGB16 rgb16;

	public TileEntityRGB16(TileEntityType<?> type)
	{
		this(type, DyeColor.WHITE);
	}

	public TileEntityRGB16(TileEntityType<?> type, DyeColor color)
	{
		this(type, new RGB16(RGB16Helper.getIndexFor(color)));
	}

	public TileEntityRGB16(TileEntityType<?> type, RGB16 start)
	{
		super(type);
		// A fresh RGB16 is built from the start index, so changing this tile's colour never
		// changes the object passed in.
		this.rgb16 = new RGB16(start.getIndex());
	}

	/**
	 * The tile's own colour; changing it changes the tile (sync it afterwards).
	 */
	@Override
	public RGB16 getRGB16(@Nullable PlayerEntity player)
	{
		return rgb16;
	}

	@Override
	public boolean setRGB16(short index, @Nullable PlayerEntity player)
	{
		// A negative index is refused, and an unchanged index returns false without a sync.
		if (index < 0 || !rgb16.setIndex(index)) return false;
		// Before the tile has a world there is nothing to sync, so the index is only stored.
		if (field_145850_b != null) Function.syncTile(this);
		return true;
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		nbtTag.func_74777_a(RGB16StackHelper.TAG_COLOR, rgb16.getIndex());
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		// A tag without the key leaves the current colour as it is instead of reading a default of
		// 0.
		if (nbtTag.func_74764_b(RGB16StackHelper.TAG_COLOR)) rgb16.setIndex(nbtTag.func_74765_d(RGB16StackHelper.TAG_COLOR));
	}
}
