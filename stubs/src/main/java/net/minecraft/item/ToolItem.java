// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A tiered tool: durability and enchantability from the tier; fast on its effective blocks. */
public class ToolItem extends Item
{
	private final IItemTier tier;
	private final Set<Block> effectiveBlocks;
	protected final float field_77864_a;
	private final float attackDamage, attackSpeed;

	public ToolItem(float attackDamage, float attackSpeed, IItemTier tier, Set<Block> effectiveBlocks, Item.Properties properties)
	{
		super(properties.func_200915_b(tier.func_200926_a()));
		this.tier = tier;
		this.effectiveBlocks = effectiveBlocks;
		this.field_77864_a = tier.func_200928_b();
		this.attackDamage = attackDamage + tier.func_200929_c();
		this.attackSpeed = attackSpeed;
	}

	public IItemTier func_200891_e() { return tier; }

	public float func_200894_d() { return attackDamage; }

	public float func_150893_a(ItemStack stack, BlockState state)
	{
		if (effectiveBlocks.contains(state.func_177230_c())) return field_77864_a;
		for (net.minecraftforge.common.ToolType type : getToolTypes(stack)) if (type == state.func_177230_c().getHarvestTool(state)) return field_77864_a;
		return 1.0F;
	}

	public int func_77619_b() { return tier.func_200927_e(); }

	/** A hit wears the tool by 2. */
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		stack.func_222118_a(2, attacker, entity -> entity.func_213361_c(EquipmentSlotType.MAINHAND));
		return true;
	}

	/** Breaking anything but an instant block wears the tool by 1. */
	public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity)
	{
		if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0F) stack.func_222118_a(1, entity, living -> living.func_213361_c(EquipmentSlotType.MAINHAND));
		return true;
	}
}
