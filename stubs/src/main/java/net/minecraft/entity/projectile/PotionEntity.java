// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PotionEntity extends ThrowableEntity
{
	private ItemStack item = ItemStack.field_190927_a;

	public PotionEntity(World world, LivingEntity shooter)
	{
		super(EntityType.field_200754_as, world);
		func_212361_a(shooter);
		// Starts at the shooter's feet here; vanilla starts just below its eyes.
		func_70634_a(shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_());
	}

	public ItemStack func_184543_l()
	{
		return item;
	}

	public void func_92058_a(ItemStack item)
	{
		this.item = item.func_77946_l();
	}
}
