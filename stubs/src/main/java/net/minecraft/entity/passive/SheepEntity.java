// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.world.World;

public class SheepEntity extends AnimalEntity
{
	private boolean sheared;
	private net.minecraft.item.DyeColor fleeceColor = net.minecraft.item.DyeColor.WHITE;

	public SheepEntity(EntityType<? extends SheepEntity> type, World world)
	{
		super(type, world);
		field_70714_bg.func_75776_a(5, new EatGrassGoal(this));
	}

	public net.minecraft.item.DyeColor func_175509_cj() { return fleeceColor; }
	public void func_175512_b(net.minecraft.item.DyeColor color) { fleeceColor = color; }

	public boolean func_70892_o()
	{
		return sheared;
	}

	public void func_70893_e(boolean sheared)
	{
		this.sheared = sheared;
	}

	/** Eating grass regrows the wool, and a lamb grows a little. */
	@Override
	public void func_70615_aA()
	{
		func_70893_e(false);

		if (func_70631_g_())
			func_175501_a(60, true);
	}
}
