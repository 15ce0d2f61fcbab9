// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider
{
	public static final Map<Block, Item> field_179220_a = new HashMap<>();

	@Nullable
	protected final ItemGroup field_77701_a;
	private final Rarity rarity;
	private final int maxStackSize, maxDamage;
	private final boolean burnable, canRepair;
	@Nullable
	private final Item containerItem;
	@Nullable
	private final Food food;
	private final Map<ToolType, Integer> toolClasses;
	private String translationKey;

	public Item(Item.Properties properties)
	{
		this.field_77701_a = properties.group;
		this.rarity = properties.rarity;
		this.containerItem = properties.containerItem;
		this.maxDamage = properties.maxDamage;
		this.maxStackSize = properties.maxStackSize;
		this.food = properties.food;
		this.burnable = properties.immuneToFire;
		this.canRepair = properties.canRepair;
		this.toolClasses = properties.toolClasses;
	}

	@Override
	public Item func_199767_j() { return this; }

	/**
	 * Minecraft's version reads the shared block-to-item map and gives air for a block that has no
	 * item; this stub asks the block's own method instead.
	 */
	public static Item func_150898_a(Block block) { return block.func_199767_j(); }

	/** The block the player looks at within reach (5 blocks), fluids as the mode says. */
	protected static net.minecraft.util.math.BlockRayTraceResult func_219968_a(World world, PlayerEntity player, net.minecraft.util.math.RayTraceContext.FluidMode fluidMode)
	{
		net.minecraft.util.math.vector.Vector3d eye = player.func_174824_e(1.0F);
		net.minecraft.util.math.vector.Vector3d end = eye.func_178787_e(player.func_70040_Z().func_186678_a(5.0D));
		return world.func_217299_a(new net.minecraft.util.math.RayTraceContext(eye, end, net.minecraft.util.math.RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
	}

	public Set<ResourceLocation> getTags() { return net.minecraft.tags.ItemTags.getCollection().getOwningTags(this); }
	public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity player) { return false; }

	/** Numeric id: the place in the item registry's order (packets send items by it). */
	public static int func_150891_b(Item item) { return item == null ? 0 : new java.util.ArrayList<>(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues()).indexOf(item); }
	/**
	 * The id is taken as a position in the registry's value list, the same numbering the stub's
	 * func_150891_b uses, not Minecraft's registry id map; an id out of range gives air, as in
	 * Minecraft.
	 */
	public static Item func_150899_d(int id) { java.util.List<Item> all = new java.util.ArrayList<>(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues()); return id >= 0 && id < all.size() ? all.get(id) : Items.field_190931_a; }

	public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		if (func_219971_r())
		{
			if (player.func_71043_e(food.func_221468_d()))
			{
				player.func_184598_c(hand);
				return ActionResult.func_226249_b_(stack);
			}
			return ActionResult.func_226251_d_(stack);
		}
		return ActionResult.func_226250_c_(stack);
	}

	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) { return func_219971_r() ? entity.func_213357_a(world, stack) : stack; }
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) { return ActionResultType.PASS; }
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {}
	public void func_77622_d(ItemStack stack, World world, PlayerEntity player) {}
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {}
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
	public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) { return false; }
	public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }
	public boolean func_150897_b(BlockState state) { return false; }
	/**
	 * Food always takes 32 ticks here, while Minecraft gives 16 for food marked as fast to eat.
	 */
	public int func_77626_a(ItemStack stack) { return func_219971_r() ? 32 : 0; }
	public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }
	/**
	 * An enchanted RARE item stays RARE in this stub, while Minecraft raises it to EPIC; only
	 * COMMON and UNCOMMON become RARE here.
	 */
	public Rarity func_77613_e(ItemStack stack) { return stack.func_77948_v() && rarity.ordinal() < 2 ? Rarity.RARE : rarity; }
	public boolean func_77616_k(ItemStack stack) { return func_77639_j() == 1 && func_77645_m(); }
	public int func_77619_b() { return 0; }
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }
	public final int func_77639_j() { return maxStackSize; }
	public final int func_77612_l() { return maxDamage; }
	public boolean func_77645_m() { return maxDamage > 0; }
	public boolean func_219971_r() { return food != null; }
	@Nullable
	public Food func_219967_s() { return food; }
	public boolean func_234687_u_() { return burnable; }
	@Nullable
	public final Item func_77668_q() { return containerItem; }
	public boolean func_77634_r() { return containerItem != null; }
	@Nullable
	public final ItemGroup func_77640_w() { return field_77701_a; }
	/**
	 * An item with no group still matches the search tab here, and a null group matches it too; in
	 * Minecraft an item without a group is in no tab, search included.
	 */
	protected boolean func_194125_a(ItemGroup group) { return group == ItemGroup.field_78027_g || group == field_77701_a; }

	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items)
	{
		if (func_194125_a(group)) items.add(new ItemStack(this));
	}

	protected String func_195935_o()
	{
		if (translationKey == null)
		{
			ResourceLocation name = getRegistryName();
			translationKey = name == null ? "item.unregistered" : "item." + name.func_110624_b() + "." + name.func_110623_a().replace('/', '.');
		}
		return translationKey;
	}

	public String func_77658_a() { return func_195935_o(); }
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }
	public ITextComponent func_200295_i(ItemStack stack) { return new TranslationTextComponent(func_77667_c(stack)); }

	/**
	 * Gives the full registry name with its namespace, or "null" when unregistered, while
	 * Minecraft's Item gives only the path part.
	 */
	@Override
	public String toString() { return String.valueOf(getRegistryName()); }

	// Forge's item hooks

	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) { return ActionResultType.PASS; }
	public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
	public int getDamage(ItemStack stack) { return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("Damage"); }
	public void setDamage(ItemStack stack, int damage) { stack.func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }
	public boolean isDamaged(ItemStack stack) { return stack.func_77952_i() > 0; }
	public boolean isDamageable(ItemStack stack) { return func_77645_m(); }
	public boolean showDurabilityBar(ItemStack stack) { return stack.func_77951_h(); }
	public double getDurabilityForDisplay(ItemStack stack) { return (double) stack.func_77952_i() / stack.func_77958_k(); }
	/**
	 * java.awt.Color.HSBtoRGB sets the top (alpha) byte to 0xFF, unlike Minecraft's
	 * MathHelper.hsvToRGB, which returns only the 24 RGB bits.
	 */
	public int getRGBDurabilityForDisplay(ItemStack stack) { return java.awt.Color.HSBtoRGB(Math.max(0.0F, (float) (1.0F - getDurabilityForDisplay(stack))) / 3.0F, 1.0F, 1.0F); }
	public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }
	public boolean hasContainerItem(ItemStack stack) { return func_77634_r(); }
	public ItemStack getContainerItem(ItemStack stack) { return hasContainerItem(stack) ? new ItemStack(func_77668_q()) : ItemStack.field_190927_a; }
	public Set<ToolType> getToolTypes(ItemStack stack) { return toolClasses.keySet(); }

	public int getHarvestLevel(ItemStack stack, ToolType tool, @Nullable PlayerEntity player, @Nullable BlockState state)
	{
		Integer level = toolClasses.get(tool);
		return level == null ? -1 : level;
	}

	public float getDestroySpeed(ItemStack stack, BlockState state) { return func_150893_a(stack, state); }
	public boolean canHarvestBlock(ItemStack stack, BlockState state) { return func_150897_b(state); }
	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) { return null; }
	public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) { return false; }
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.field_77351_y.func_77557_a(this); }
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) { return null; }
	public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {}
	public boolean onEntityItemUpdate(ItemStack stack, net.minecraft.entity.item.ItemEntity entity) { return false; }
	public int getBurnTime(ItemStack stack) { return -1; }
	public boolean isRepairable(ItemStack stack) { return canRepair && isDamageable(stack); }
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) { return HashMultimap.create(); }
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return !oldStack.equals(newStack); }

	public static class Properties
	{
		private int maxStackSize = 64, maxDamage;
		private Item containerItem;
		private ItemGroup group;
		private Rarity rarity = Rarity.COMMON;
		private Food food;
		private boolean immuneToFire, canRepair = true;
		private final Map<ToolType, Integer> toolClasses = new HashMap<>();

		public Properties func_221540_a(Food food) { this.food = food; return this; }
		public Properties func_200917_a(int size) { if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack."); maxStackSize = size; return this; }
		public Properties func_200915_b(int damage) { return maxDamage == 0 ? func_200918_c(damage) : this; }
		public Properties func_200918_c(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
		public Properties func_200919_a(Item item) { containerItem = item; return this; }
		public Properties func_200916_a(ItemGroup group) { this.group = group; return this; }
		public Properties func_208103_a(Rarity rarity) { this.rarity = rarity; return this; }
		public Properties func_234689_a_() { immuneToFire = true; return this; }
		public Properties setNoRepair() { canRepair = false; return this; }
		public Properties addToolType(ToolType type, int level) { toolClasses.put(type, level); return this; }
	}
}
