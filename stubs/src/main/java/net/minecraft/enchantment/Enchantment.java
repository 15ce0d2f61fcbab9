// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.enchantment;

public class Enchantment extends net.minecraftforge.registries.ForgeRegistryEntry<Enchantment>
{
	/** What the enchantment may go on at the table. */
	public final EnchantmentType field_77351_y;
	int maxLevel = 1;

	Enchantment(EnchantmentType type) { this.field_77351_y = type; }

	public int func_77325_b() { return maxLevel; }

	/** The translated name, followed by the level unless the enchantment has just one. */
	public net.minecraft.util.text.ITextComponent func_200305_d(int level)
	{
		net.minecraft.util.text.IFormattableTextComponent name = new net.minecraft.util.text.TranslationTextComponent("enchantment." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a());
		return level == 1 && maxLevel == 1 ? name : name.func_240702_b_(" ").func_230529_a_(new net.minecraft.util.text.TranslationTextComponent("enchantment.level." + level));
	}

	@javax.annotation.Nullable
	public static Enchantment func_185262_c(int id) { return net.minecraft.util.registry.Registry.field_212628_q.func_148745_a(id); }

	/** Forge's hook: whether the enchanting table may put this on the stack; the stack's item answers. */
	public boolean canApplyAtEnchantingTable(net.minecraft.item.ItemStack stack) { return stack.func_77973_b().canApplyAtEnchantingTable(stack, this); }
}
