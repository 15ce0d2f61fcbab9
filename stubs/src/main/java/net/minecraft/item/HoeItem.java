// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.Collections;

public class HoeItem extends ToolItem
{
	public HoeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties)
	{
		super((float) attackDamage, attackSpeed, tier, Collections.emptySet(), properties);
	}
}
