package dallelin.terraqueous.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;

/**
 * A vanilla boat made of the mod's woods, or a raft made of cloud. The variant picks the texture,
 * the model and the item it drops.
 */
public class EntityBoat extends BoatEntity
{
	private EnumBoatVariant variant = EnumBoatVariant.APPLE;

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

	public EnumBoatVariant getBoatVariant() { return this.variant; }

	public EntityBoat setBoatVariant(EnumBoatVariant variant)
	{
		this.variant = variant;
		return this;
	}

	/** The item dropped when the boat is broken. */
	@Override
	public Item func_184455_j() { return this.variant.getBoatItem(); }

	@Override
	protected void func_213281_b(CompoundNBT nbt)
	{
		nbt.func_74778_a("Type", this.variant.getName());
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt)
	{
		if (nbt.func_150297_b("Type", 8)) this.variant = EnumBoatVariant.byName(nbt.func_74779_i("Type"));
	}
}
