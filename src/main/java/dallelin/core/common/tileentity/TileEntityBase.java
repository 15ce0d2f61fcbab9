/*
 * Routes saving, loading and client updates through four hooks: buildNBT and processNBT run both
 * for saves and for client updates, the _SaveOnly pair only for saves. A save writes the base
 * data, then buildNBT, then buildNBT_SaveOnly; the update tag and the update packet share one tag
 * that holds only base data plus buildNBT, and the client reads it with processNBT alone.
 */
package dallelin.core.common.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/**
 * buildNBT/processNBT carry what is both saved and sent to clients; the _SaveOnly pair what is
 * only saved.
 */
public abstract class TileEntityBase extends TileEntity
{
	public TileEntityBase(TileEntityType<?> type)
	{
		super(type);
	}

	protected void buildNBT(CompoundNBT nbtTag) {}

	protected void buildNBT_SaveOnly(CompoundNBT nbtTag) {}

	protected void processNBT(CompoundNBT nbtTag) {}

	protected void processNBT_SaveOnly(CompoundNBT nbtTag) {}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbtTag)
	{
		// The base write runs first, so the tile's id and position are in the tag before the hooks
		// add their keys.
		super.func_189515_b(nbtTag);
		buildNBT(nbtTag);
		buildNBT_SaveOnly(nbtTag);
		return nbtTag;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbtTag)
	{
		super.func_230337_a_(state, nbtTag);
		processNBT(nbtTag);
		processNBT_SaveOnly(nbtTag);
	}

	@Override
	public CompoundNBT func_189517_E_()
	{
		// Built from the base write plus buildNBT only, so data from buildNBT_SaveOnly never goes
		// into an update.
		CompoundNBT nbtTag = super.func_189515_b(new CompoundNBT());
		buildNBT(nbtTag);
		return nbtTag;
	}

	@Override
	public void handleUpdateTag(BlockState state, CompoundNBT nbtTag)
	{
		// Replaces the default handling, which runs the full read, so only processNBT applies the
		// update.
		processNBT(nbtTag);
	}

	@Override
	public SUpdateTileEntityPacket func_189518_D_()
	{
		// onDataPacket reads the packet's tag without looking at the 0 passed here.
		return new SUpdateTileEntityPacket(this.field_174879_c, 0, func_189517_E_());
	}

	@Override
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet)
	{
		processNBT(packet.func_148857_g());
	}
}
