// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, registered under their game names; every other vanilla block gets its block item. */
public class Items
{
	public static final Item field_190931_a = reg("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
	public static final Item field_151034_e = reg("apple", new Item(new Item.Properties().func_200916_a(ItemGroup.field_78039_h).func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(0.3F).func_221453_d())));
	/**
	 * Shovels and the pickaxe are plain ToolItems with no effective blocks, so only their tool
	 * type speeds them up, unlike the game's ShovelItem and PickaxeItem.
	 */
	public static final Item field_151037_a = reg("iron_shovel", new ToolItem(1.5F, -3.0F, ItemTier.IRON, java.util.Collections.<Block>emptySet(), new Item.Properties().addToolType(ToolType.SHOVEL, 2)));
	public static final Item field_151047_v = reg("diamond_shovel", new ToolItem(1.5F, -3.0F, ItemTier.DIAMOND, java.util.Collections.<Block>emptySet(), new Item.Properties().addToolType(ToolType.SHOVEL, 3)));
	public static final Item field_151046_w = reg("diamond_pickaxe", new ToolItem(1.0F, -2.8F, ItemTier.DIAMOND, java.util.Collections.<Block>emptySet(), new Item.Properties().addToolType(ToolType.PICKAXE, 3)));
	public static final Item field_151056_x = reg("diamond_axe", new AxeItem(ItemTier.DIAMOND, 5.0F, -3.0F, new Item.Properties()));
	public static final Item field_151012_L = reg("diamond_hoe", new HoeItem(ItemTier.DIAMOND, -3, 0.0F, new Item.Properties()));
	/**
	 * The sword, and below it the shears, potions and enchanted book, are plain Items, without the
	 * behaviour of the game's own classes for them; the sword keeps only its durability.
	 */
	public static final Item field_151048_u = reg("diamond_sword", new Item(new Item.Properties().func_200918_c(1561)));
	public static final Item field_151055_y = reg("stick", new Item(new Item.Properties()));
	public static final Item field_151008_G = reg("feather", new Item(new Item.Properties()));
	public static final Item field_151021_T = reg("leather_boots", new ArmorItem(ArmorMaterial.LEATHER, EquipmentSlotType.FEET, new Item.Properties()));
	/**
	 * Buckets are plain Items that carry only the fluid capability, without the game's BucketItem
	 * picking up or placing fluid.
	 */
	public static final Item field_151133_ar = reg("bucket", bucket(new Item.Properties().func_200917_a(16)));
	public static final Item field_151131_as = reg("water_bucket", bucket(new Item.Properties().func_200919_a(field_151133_ar).func_200917_a(1)));
	public static final Item field_151129_at = reg("lava_bucket", bucket(new Item.Properties().func_200919_a(field_151133_ar).func_200917_a(1)));
	public static final Item field_151119_aD = reg("clay_ball", new Item(new Item.Properties()));
	public static final Item field_151122_aG = reg("book", new Item(new Item.Properties()));
	public static final Item field_151097_aZ = reg("shears", new Item(new Item.Properties().func_200918_c(238)));
	public static final Item field_151068_bn = reg("potion", new Item(new Item.Properties().func_200917_a(1)));
	public static final Item field_185155_bH = reg("splash_potion", new Item(new Item.Properties().func_200917_a(1)));
	public static final Item field_185156_bI = reg("lingering_potion", new Item(new Item.Properties().func_200917_a(1)));
	public static final Item field_151074_bl = reg("gold_nugget", new Item(new Item.Properties()));
	public static final Item field_151065_br = reg("blaze_powder", new Item(new Item.Properties()));
	public static final Item field_151061_bv = reg("ender_eye", new Item(new Item.Properties()));
	public static final Item field_151166_bC = reg("emerald", new Item(new Item.Properties()));
	public static final Item field_151134_bR = reg("enchanted_book", new Item(new Item.Properties().func_200917_a(1)));
	public static final Item field_221592_t = block(Blocks.field_196674_t);
	public static final Item field_221619_aU = block(Blocks.field_196605_bc);
	public static final Item field_221634_ae = block(Blocks.field_196642_W);
	public static final Item field_221674_ay = block(Blocks.field_150349_c);
	public static final Item field_221774_cw = block(Blocks.field_150434_aF);
	public static final Item field_221796_dh = block(Blocks.field_150395_bd);
	public static final Item field_221807_eN = block(Blocks.field_150407_cf);

	static
	{
		for (Block b : ForgeRegistries.BLOCKS.getValues().toArray(new Block[0]))
		{
			String ns = b.getRegistryName().func_110624_b();
			String path = b.getRegistryName().func_110623_a();
			if (ns.equals("minecraft") && !Item.field_179220_a.containsKey(b) && !path.matches("air|water|lava|fire|oak_wall_sign|potted_.*")) block(b);
		}
		// The plain items that the stand-in's tags (and the mod's config defaults) hold.
		for (String name : new String[] {"bone", "bone_meal", "redstone", "glowstone_dust", "prismarine_shard", "iron_ingot", "gold_ingot"}) reg(name, new Item(new Item.Properties()));
		// The sixteen dyes, e.g. minecraft:red_dye (DyeItem.func_195961_a finds them by colour).
		for (DyeColor color : DyeColor.values()) reg(color.func_176762_d() + "_dye", new DyeItem(color, new Item.Properties()));
	}

	/** A bucket holds its fluid in a FluidBucketWrapper, as the host's BucketItem does. */
	private static Item bucket(Item.Properties properties)
	{
		return new Item(properties)
		{
			@Override
			public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) { return new FluidBucketWrapper(stack); }
		};
	}

	private static Item block(Block block) { return reg(block.getRegistryName().func_110623_a(), new BlockItem(block, new Item.Properties())); }

	private static Item reg(String name, Item item)
	{
		item.setRegistryName(new ResourceLocation("minecraft", name));
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
