// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.EnumMap;
import java.util.Map;

public class DyeItem extends Item
{
	private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);
	private final DyeColor dyeColor;

	public DyeItem(DyeColor dyeColor, Item.Properties properties)
	{
		super(properties);
		this.dyeColor = dyeColor;
		BY_COLOR.put(dyeColor, this);
	}

	public DyeColor func_195962_g() { return dyeColor; }

	/** Dyes a live, unsheared sheep of another colour (one dye used unless creative). */
	@Override
	public net.minecraft.util.ActionResultType func_111207_a(ItemStack stack, net.minecraft.entity.player.PlayerEntity player, net.minecraft.entity.LivingEntity target, net.minecraft.util.Hand hand)
	{
		if (!(target instanceof net.minecraft.entity.passive.SheepEntity)) return net.minecraft.util.ActionResultType.PASS;
		net.minecraft.entity.passive.SheepEntity sheep = (net.minecraft.entity.passive.SheepEntity) target;
		if (!sheep.func_70089_S() || sheep.func_70892_o() || sheep.func_175509_cj() == dyeColor) return net.minecraft.util.ActionResultType.PASS;
		if (!player.field_70170_p.field_72995_K)
		{
			sheep.func_175512_b(dyeColor);
			if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
		}
		return net.minecraft.util.ActionResultType.func_233537_a_(player.field_70170_p.field_72995_K);
	}

	public static DyeItem func_195961_a(DyeColor color) { return BY_COLOR.get(color); }
}
