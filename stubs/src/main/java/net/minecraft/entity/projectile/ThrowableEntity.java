// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends Entity
{
	@Nullable
	private Entity shooter;

	protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world)
	{
		super(type, world);
	}

	public IPacket<?> func_213297_N() { return new SSpawnObjectPacket(this); }

	public void func_212361_a(@Nullable Entity shooter)
	{
		this.shooter = shooter;
	}

	@Nullable
	public Entity func_234616_v_()
	{
		return shooter;
	}

	/** Flight is movement, which the stand-in does not play. */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
	}
}
