package dallelin.terraqueous.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import dallelin.terraqueous.Values;

/**
 * A vanilla boat made of the mod's woods, or a raft made of cloud. The variant picks the texture,
 * the model and the item it drops.
 */
public class EntityBoat extends BoatEntity
{
	/** The variant's id (EnumBoatVariant.byId), synced to the client's copy, which renders it. */
	private static final DataParameter<Integer> VARIANT = EntityDataManager.func_187226_a(EntityBoat.class, DataSerializers.field_187192_b);

	public EntityBoat(EntityType<? extends EntityBoat> type, World world)
	{
		super(type, world);
	}

	public EntityBoat(World world, double x, double y, double z)
	{
		this(Values.entityBoat, world);
		this.setPositionAndStop(x, y, z);
	}

	protected void setPositionAndStop(double x, double y, double z)
	{
		this.func_70107_b(x, y, z);
		this.func_213317_d(Vector3d.field_186680_a);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_187214_a(VARIANT, EnumBoatVariant.APPLE.ordinal());
	}

	@Override
	public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }

	public EnumBoatVariant getBoatVariant() { return EnumBoatVariant.byId(this.field_70180_af.func_187225_a(VARIANT)); }

	public EntityBoat setBoatVariant(EnumBoatVariant variant)
	{
		this.field_70180_af.func_187227_b(VARIANT, variant.ordinal());
		return this;
	}

	/** The item dropped when the boat is broken. */
	@Override
	public Item func_184455_j() { return this.getBoatVariant().getBoatItem(); }

	@Override
	protected void func_213281_b(CompoundNBT nbt)
	{
		nbt.func_74778_a("Type", this.getBoatVariant().getName());
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt)
	{
		if (nbt.func_150297_b("Type", 8)) this.setBoatVariant(EnumBoatVariant.byName(nbt.func_74779_i("Type")));
	}
}
