// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class AxeItem extends ToolItem
{
	public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, Collections.emptySet(), properties.addToolType(ToolType.AXE, tier.func_200925_d()));
	}

	/** Sets the state that the block gives an axe (a stripped log), wearing the axe by 1; PASS when it gives none. */
	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		BlockState state = world.func_180495_p(pos);
		PlayerEntity player = context.func_195999_j();
		BlockState modified = state.func_177230_c().getToolModifiedState(state, world, pos, player, context.func_195996_i(), ToolType.AXE);
		if (modified == null) return ActionResultType.PASS;
		if (!world.field_72995_K)
		{
			world.func_180501_a(pos, modified, 11);
			if (player != null) context.func_195996_i().func_222118_a(1, player, p -> p.func_213361_c(EquipmentSlotType.MAINHAND));
		}
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}
}
