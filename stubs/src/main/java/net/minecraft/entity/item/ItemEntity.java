// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.world.World;

public class ItemEntity extends Entity
{
	private final ItemStack stack;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, World world)
	{
		super(type, world);
		this.stack = ItemStack.field_190927_a;
	}

	/**
	 * The game also gives a dropped item a random yaw and a small push; this stub only places it.
	 */
	public ItemEntity(World world, double x, double y, double z, ItemStack stack)
	{
		super(EntityType.field_200765_E, world);
		func_70634_a(x, y, z);
		this.stack = stack;
	}

	public ItemStack func_92059_d()
	{
		return stack;
	}

	public void func_174869_p()
	{
		pickupDelay = 10;
	}

	public IPacket<?> func_213297_N() { return new SSpawnObjectPacket(this); }
}
