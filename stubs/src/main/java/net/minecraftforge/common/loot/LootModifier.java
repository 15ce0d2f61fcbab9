// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.loot;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;

/** Applies doApply only when every condition holds. */
public abstract class LootModifier implements IGlobalLootModifier
{
	protected final ILootCondition[] conditions;

	protected LootModifier(ILootCondition[] conditionsIn) { this.conditions = conditionsIn; }

	public final List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context)
	{
		for (ILootCondition condition : conditions) if (!condition.test(context)) return generatedLoot;
		return doApply(generatedLoot, context);
	}

	protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);
}
