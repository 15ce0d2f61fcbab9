// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnExperienceOrbPacket;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity
{
	public int field_70530_e;

	public ExperienceOrbEntity(World world, double x, double y, double z, int value)
	{
		// The game passes the orb's entity type and gives it a random yaw and push; this stub does
		// neither.
		super(null, world);
		func_70107_b(x, y, z);
		this.field_70530_e = value;
	}

	public int func_70526_d() { return field_70530_e; }

	public IPacket<?> func_213297_N() { return new SSpawnExperienceOrbPacket(this); }

	public static int func_70527_a(int value)
	{
		int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
		for (int s : sizes) if (value >= s) return s;
		return 1;
	}
}
