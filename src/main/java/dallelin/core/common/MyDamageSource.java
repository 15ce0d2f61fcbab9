package dallelin.core.common;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

/**
 * A named damage source; byEntity gives the same name caused by an attacker.
 */
public class MyDamageSource extends DamageSource
{
	public MyDamageSource(String name)
	{
		super(name);
	}

	public DamageSource byEntity(Entity attacker)
	{
		return new EntityDamageSource(this.field_76373_n, attacker);
	}
}
