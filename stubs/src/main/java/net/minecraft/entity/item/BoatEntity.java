// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * A boat: use rides it, a hit breaks it into its item (kept by creative players). No paddling or
 * water physics here; the rocking/rowing values the renderer reads stay at rest.
 */
public class BoatEntity extends Entity
{
	/** Whether it can sink under water; boats float. */
	public boolean func_204231_K() { return false; }

	public BoatEntity(EntityType<? extends BoatEntity> type, World world)
	{
		super(type, world);
	}

	/** The item the boat drops; vanilla's wood types are not stood in. */
	public Item func_184455_j() { return Items.field_190931_a; }

	public ActionResultType func_184230_a(PlayerEntity player, Hand hand)
	{
		if (player.func_225608_bj_()) return ActionResultType.PASS;
		if (!this.field_70170_p.field_72995_K) return player.func_184220_m(this) ? ActionResultType.CONSUME : ActionResultType.PASS;
		return ActionResultType.SUCCESS;
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.func_180431_b(source) || this.field_70128_L) return false;
		if (this.field_70170_p.field_72995_K) return true;

		boolean creative = source.func_76346_g() instanceof PlayerEntity && ((PlayerEntity) source.func_76346_g()).field_71075_bZ.field_75098_d;
		if (!creative) this.func_199703_a(this.func_184455_j());
		this.func_70106_y();
		return true;
	}

	public boolean func_70067_L() { return !this.field_70128_L; }

	public int func_70268_h() { return 0; }

	public float func_70271_g() { return 0F; }

	public int func_70267_i() { return 1; }

	public float func_203056_b(float partialTicks) { return 0F; }

	public float func_184448_a(int side, float partialTicks) { return 0F; }

	protected void func_70088_a() { }

	protected void func_70037_a(CompoundNBT nbt) { }

	protected void func_213281_b(CompoundNBT nbt) { }

	public IPacket<?> func_213297_N() { return new SSpawnObjectPacket(this); }
}
