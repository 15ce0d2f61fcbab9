// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.world.World;

/** A bolt; an effect-only one is shown but hurts and burns nothing. */
public class LightningBoltEntity extends Entity
{
	private boolean effectOnly;

	public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world)
	{
		super(type, world);
	}

	public void func_233623_a_(boolean effectOnly) { this.effectOnly = effectOnly; }

	protected void func_70088_a() { }

	protected void func_70037_a(CompoundNBT nbt) { }

	protected void func_213281_b(CompoundNBT nbt) { }

	public IPacket<?> func_213297_N() { return new SSpawnObjectPacket(this); }
}
