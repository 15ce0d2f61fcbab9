// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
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

	/** Shoots along (x, y, z): the direction made unit length, spread a little by inaccuracy, times velocity. */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		Vector3d direction = new Vector3d(x, y, z).func_72432_b();
		func_213317_d(direction.func_72441_c(field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, field_70146_Z.nextGaussian() * 0.0075D * inaccuracy).func_186678_a(velocity));
	}

	/** Shoots where the rotation looks (offset added to the pitch), then adds the shooter's motion, not its vertical part when it is on the ground. */
	public void func_234612_a_(Entity shooter, float pitch, float yaw, float offset, float velocity, float inaccuracy)
	{
		float radians = (float) Math.PI / 180F;
		func_70186_c(-MathHelper.func_76126_a(yaw * radians) * MathHelper.func_76134_b(pitch * radians), -MathHelper.func_76126_a((pitch + offset) * radians), MathHelper.func_76134_b(yaw * radians) * MathHelper.func_76134_b(pitch * radians), velocity, inaccuracy);
		Vector3d motion = shooter.func_213322_ci();
		func_213317_d(func_213322_ci().func_72441_c(motion.field_72450_a, shooter.func_233570_aj_() ? 0.0D : motion.field_72448_b, motion.field_72449_c));
	}
}
