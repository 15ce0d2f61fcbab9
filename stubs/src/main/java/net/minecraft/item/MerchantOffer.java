// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

/** One trade a merchant offers: what it takes and what it gives. */
public class MerchantOffer
{
	private final ItemStack buyingFirst, buyingSecond, selling;
	private final int maxUses, xp;

	public MerchantOffer(ItemStack buyingFirst, ItemStack buyingSecond, ItemStack selling, int maxUses, int xp, float priceMultiplier)
	{
		this.buyingFirst = buyingFirst;
		this.buyingSecond = buyingSecond;
		this.selling = selling;
		this.maxUses = maxUses;
		this.xp = xp;
	}

	public ItemStack getBuyingStackFirst() { return buyingFirst; }
	public ItemStack getBuyingStackSecond() { return buyingSecond; }
	public ItemStack getSellingStack() { return selling; }
	public int getMaxUses() { return maxUses; }
	public int getXp() { return xp; }
}
