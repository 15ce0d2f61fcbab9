// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;

public class BasicTrade implements VillagerTrades.ITrade
{
	private final ItemStack price, forSale;
	private final int maxTrades, xp;
	private final float priceMult;

	public BasicTrade(ItemStack price, ItemStack forSale, int maxTrades, int xp, float priceMult)
	{
		this.price = price;
		this.forSale = forSale;
		this.maxTrades = maxTrades;
		this.xp = xp;
		this.priceMult = priceMult;
	}

	public BasicTrade(int emeralds, ItemStack forSale, int maxTrades, int xp)
	{
		this(new ItemStack(Items.field_151166_bC, emeralds), forSale, maxTrades, xp, 1F);
	}

	@Override
	public MerchantOffer func_221182_a(Entity trader, Random rand)
	{
		// Second price always empty: unlike Forge's BasicTrade, this stub takes no second price
		// stack.
		return new MerchantOffer(price, ItemStack.field_190927_a, forSale, maxTrades, xp, priceMult);
	}
}
