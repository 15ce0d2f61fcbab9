// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TameableEntity extends AnimalEntity
{
	public TameableEntity(EntityType<? extends TameableEntity> type, World world)
	{
		super(type, world);
	}

	/** Tamed animals keep their form; the stand-in tames none. */
	public boolean func_70909_n() { return false; }
}
