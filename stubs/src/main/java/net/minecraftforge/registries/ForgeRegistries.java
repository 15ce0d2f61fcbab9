// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.fluid.Fluid;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.village.PointOfInterestType;
import net.minecraft.world.gen.blockstateprovider.BlockStateProviderType;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;

/** Every registry by its Forge name; ALL lists them in registration order (blocks, then items, ...). */
public class ForgeRegistries
{
	public static final java.util.List<ForgeRegistry<?>> ALL = new java.util.ArrayList<>();

	public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class, "minecraft:air");
	public static final IForgeRegistry<Fluid> FLUIDS = make("fluid", Fluid.class, "minecraft:empty");
	public static final IForgeRegistry<Item> ITEMS = make("item", Item.class, "minecraft:air");
	public static final IForgeRegistry<Effect> POTIONS = make("mob_effect", Effect.class, null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class, null);
	public static final IForgeRegistry<Potion> POTION_TYPES = make("potion", Potion.class, "minecraft:empty");
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment", Enchantment.class, null);
	public static final IForgeRegistry<EntityType<?>> ENTITIES = ForgeRegistries.<EntityType<?>>make("entity_type", ForgeRegistries.<EntityType<?>>cast(EntityType.class), "minecraft:pig");
	public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = ForgeRegistries.<TileEntityType<?>>make("block_entity_type", ForgeRegistries.<TileEntityType<?>>cast(TileEntityType.class), null);
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = ForgeRegistries.<ContainerType<?>>make("menu", ForgeRegistries.<ContainerType<?>>cast(ContainerType.class), null);
	public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = ForgeRegistries.<IRecipeSerializer<?>>make("recipe_serializer", ForgeRegistries.<IRecipeSerializer<?>>cast(IRecipeSerializer.class), null);
	public static final IForgeRegistry<Attribute> ATTRIBUTES = make("attribute", Attribute.class, null);
	public static final IForgeRegistry<PointOfInterestType> POI_TYPES = make("point_of_interest_type", PointOfInterestType.class, null);
	public static final IForgeRegistry<VillagerProfession> PROFESSIONS = make("villager_profession", VillagerProfession.class, null);
	public static final IForgeRegistry<Feature<?>> FEATURES = ForgeRegistries.<Feature<?>>make("worldgen/feature", ForgeRegistries.<Feature<?>>cast(Feature.class), null);
	public static final IForgeRegistry<Placement<?>> DECORATORS = ForgeRegistries.<Placement<?>>make("worldgen/decorator", ForgeRegistries.<Placement<?>>cast(Placement.class), null);
	public static final IForgeRegistry<BlockStateProviderType<?>> BLOCK_STATE_PROVIDER_TYPES = ForgeRegistries.<BlockStateProviderType<?>>make("worldgen/block_state_provider_type", ForgeRegistries.<BlockStateProviderType<?>>cast(BlockStateProviderType.class), null);
	public static final IForgeRegistry<GlobalLootModifierSerializer<?>> LOOT_MODIFIER_SERIALIZERS = ForgeRegistries.<GlobalLootModifierSerializer<?>>make("forge:loot_modifier_serializers", ForgeRegistries.<GlobalLootModifierSerializer<?>>cast(GlobalLootModifierSerializer.class), null);

	private static <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> make(String name, Class<V> type, String defaultKey)
	{
		ForgeRegistry<V> registry = new ForgeRegistry<V>(new ResourceLocation(name), type, defaultKey == null ? null : new ResourceLocation(defaultKey));
		ALL.add(registry);
		return registry;
	}

	private static boolean bootstrapped;

	/** Loads the vanilla entries (blocks, items, fluids, entity types, effects, enchantments) before the first lookup, as the game's bootstrap does. */
	static void bootstrap()
	{
		// Forge's registries load nothing on lookup, but here every ForgeRegistry lookup calls
		// this first. The flag is set before the holder classes load, so lookups made while they
		// load return from here at once instead of recursing.
		if (bootstrapped) return;
		bootstrapped = true;
		java.util.Objects.requireNonNull(net.minecraft.block.Blocks.field_150350_a);
		java.util.Objects.requireNonNull(net.minecraft.item.Items.field_190931_a);
		java.util.Objects.requireNonNull(net.minecraft.fluid.Fluids.field_204541_a);
		java.util.Objects.requireNonNull(EntityType.field_200765_E);
		java.util.Objects.requireNonNull(net.minecraft.potion.Effects.field_76424_c);
		java.util.Objects.requireNonNull(net.minecraft.enchantment.Enchantments.field_185302_k);
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<T> cast(Class<?> c) { return (Class<T>) c; }

	/** The registry whose entries are of the given type, or null. */
	@SuppressWarnings("unchecked")
	public static <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> byType(Class<?> type)
	{
		for (ForgeRegistry<?> r : ALL) if (r.getRegistrySuperType() == type) return (ForgeRegistry<V>) r;
		return null;
	}
}
