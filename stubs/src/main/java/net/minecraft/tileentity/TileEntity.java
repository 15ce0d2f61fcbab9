// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TileEntity implements ICapabilityProvider
{
	private final TileEntityType<?> type;
	@Nullable
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;
	@Nullable
	private BlockState cachedBlockState;
	private CompoundNBT customTileData;

	public TileEntity(TileEntityType<?> type)
	{
		this.type = type;
	}

	@Nullable
	public World func_145831_w() { return field_145850_b; }
	public boolean func_145830_o() { return field_145850_b != null; }
	public BlockPos func_174877_v() { return field_174879_c; }
	public TileEntityType<?> func_200662_C() { return type; }

	public void func_226984_a_(World world, BlockPos pos)
	{
		this.field_145850_b = world;
		this.field_174879_c = pos.func_185334_h();
	}

	public BlockState func_195044_w()
	{
		if (cachedBlockState == null && field_145850_b != null) cachedBlockState = field_145850_b.func_180495_p(field_174879_c);
		return cachedBlockState;
	}

	public void func_145836_u() { cachedBlockState = null; }

	public void func_230337_a_(BlockState state, CompoundNBT nbt)
	{
		field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
		if (nbt.func_74764_b("ForgeData")) customTileData = nbt.func_74775_l("ForgeData");
	}

	public CompoundNBT func_189515_b(CompoundNBT nbt)
	{
		ResourceLocation id = ForgeRegistries.TILE_ENTITIES.getKey(func_200662_C());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		nbt.func_74778_a("id", id.toString());
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		if (customTileData != null) nbt.func_218657_a("ForgeData", customTileData.func_74737_b());
		return nbt;
	}

	/** A tile made from its saved NBT ("id" names its type), or null. */
	@Nullable
	public static TileEntity func_235657_b_(BlockState state, CompoundNBT nbt)
	{
		TileEntityType<?> type = ForgeRegistries.TILE_ENTITIES.getValue(new ResourceLocation(nbt.func_74779_i("id")));
		// A failure to create or read the tile is thrown, where the host logs it and gives null.
		TileEntity te = type == null ? null : type.func_200968_a();
		if (te != null) te.func_230337_a_(state, nbt);
		return te;
	}

	public void func_70296_d()
	{
		// Only refreshes the cached state; the host also marks the chunk for saving and updates
		// comparators.
		if (field_145850_b != null) cachedBlockState = field_145850_b.func_180495_p(field_174879_c);
	}

	public boolean func_145837_r() { return field_145846_f; }
	public void func_145843_s() { field_145846_f = true; invalidateCaps(); }
	public void func_145829_t() { field_145846_f = false; }
	public boolean func_145842_c(int id, int type) { return false; }

	@Nullable
	public SUpdateTileEntityPacket func_189518_D_() { return null; }
	/**
	 * Goes through the overridable func_189515_b, so subclass data is included; the host writes
	 * only the base fields here.
	 */
	public CompoundNBT func_189517_E_() { return func_189515_b(new CompoundNBT()); }

	// Forge's tile hooks

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }
	/**
	 * Does nothing, and getCapability above is always empty: attached capabilities are not
	 * modelled.
	 */
	protected void invalidateCaps() {}
	public void onLoad() {}
	public void onChunkUnloaded() {}
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {}
	public void handleUpdateTag(BlockState state, CompoundNBT tag) { func_230337_a_(state, tag); }
	public AxisAlignedBB getRenderBoundingBox() { return new AxisAlignedBB(field_174879_c, field_174879_c.func_177982_a(1, 1, 1)); }
	public IModelData getModelData() { return new ModelDataMap.Builder().build(); }
	public void requestModelDataUpdate() {}

	public CompoundNBT getTileData()
	{
		if (customTileData == null) customTileData = new CompoundNBT();
		return customTileData;
	}
}
