// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity
{
	public final GoalSelector field_70714_bg = new GoalSelector();
	private final PathNavigator navigator = new PathNavigator();

	protected MobEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}

	public PathNavigator func_70661_as()
	{
		return navigator;
	}

	/** Called when the mob has eaten grass. */
	public void func_70615_aA()
	{
	}

	private boolean child;

	public void func_82227_f(boolean child) { this.child = child; }

	@Override
	public boolean func_70631_g_() { return child; }

	/** Where a stack is worn: armour in its own slot, everything else in the main hand. */
	public static net.minecraft.inventory.EquipmentSlotType func_184640_d(net.minecraft.item.ItemStack stack)
	{
		return stack.func_77973_b() instanceof net.minecraft.item.ArmorItem ? ((net.minecraft.item.ArmorItem) stack.func_77973_b()).func_185083_B_() : net.minecraft.inventory.EquipmentSlotType.MAINHAND;
	}

	@Override
	public void func_213281_b(CompoundNBT nbt) { super.func_213281_b(nbt); }

	@Override
	public void func_70037_a(CompoundNBT nbt) { super.func_70037_a(nbt); }

	/** The host's tick of a mob: the living tick, then on the server the AI step while alive. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K && func_70089_S()) func_70619_bc();
	}

	/** The AI step of the mob's tick on the server: its goals run. */
	protected void func_70619_bc()
	{
		field_70714_bg.tick();
	}
}
