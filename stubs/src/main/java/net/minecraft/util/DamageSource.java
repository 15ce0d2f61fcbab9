// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource
{
	public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	public static final DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
	public static final DamageSource field_76367_g = new DamageSource("cactus");
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	/**
	 * The library also marks this source as magic damage; this stub has no magic flag, so only the
	 * armor bypass is set.
	 */
	public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();

	public final String field_76373_n;
	private boolean fire, bypassArmor;

	public DamageSource(String damageType)
	{
		this.field_76373_n = damageType;
	}

	public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }
	public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }

	public String func_76355_l() { return field_76373_n; }
	@Nullable
	public Entity func_76364_f() { return func_76346_g(); }
	@Nullable
	public Entity func_76346_g() { return null; }
	public boolean func_76347_k() { return fire; }
	public boolean func_76363_c() { return bypassArmor; }
	protected DamageSource func_76348_h() { bypassArmor = true; return this; }
	protected DamageSource func_76361_j() { fire = true; return this; }

	@Override
	public String toString() { return "DamageSource(" + field_76373_n + ")"; }
}
