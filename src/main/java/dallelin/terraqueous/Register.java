/*
 * Creates the mod's game objects and registers them with Forge as each registry event arrives on
 * the mod bus: blocks, tile entity types, items, entities, effects, potions, loot modifier and
 * recipe serializers, attributes, containers and sounds. Almost every object is stored in a static
 * field or map of Values, and later handlers read what earlier ones stored there. Tile entity
 * types bind to blocks from registerBlocks, item blocks wrap those same blocks, and potions wrap
 * effects from registerEffects, so each handler relies on the ones it reads from having run first.
 * Most registry names are "terraqueous:" plus a path, often built inside loops from an enum
 * value's toString() and a suffix. Three package-private methods without @SubscribeEvent run
 * outside the event bus: setFireInfo and setCompostInfo copy vanilla fire and composter values
 * onto mod blocks and items, and registerScreenFactories binds container types to client screens.
 */
package dallelin.terraqueous;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ComposterBlock;
import net.minecraft.block.FireBlock;
import net.minecraft.block.FlowerPotBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SignItem;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

import dallelin.core.common.MyCreativeTab;
import dallelin.core.common.RegistryHelper;
import dallelin.core.common.item.BlockItemWithTooltip;
import dallelin.core.common.item.ItemWithTooltip;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.client.gui.GuiCloudFurnace;
import dallelin.terraqueous.client.gui.GuiCloudWorkbench;
import dallelin.terraqueous.client.gui.GuiCraftBench;
import dallelin.terraqueous.client.gui.GuiCraftFurnace;
import dallelin.terraqueous.client.gui.GuiEnderTable;
import dallelin.terraqueous.client.gui.GuiStormForge;
import dallelin.terraqueous.common.block.BlockBurnium;
import dallelin.terraqueous.common.block.BlockBurniumOre;
import dallelin.terraqueous.common.block.BlockButton;
import dallelin.terraqueous.common.block.BlockCactus;
import dallelin.terraqueous.common.block.BlockCarpet;
import dallelin.terraqueous.common.block.BlockCloudColumn;
import dallelin.terraqueous.common.block.BlockCloudColumnCapital;
import dallelin.terraqueous.common.block.BlockCloudEdge;
import dallelin.terraqueous.common.block.BlockCloudLantern;
import dallelin.terraqueous.common.block.BlockClouds;
import dallelin.terraqueous.common.block.BlockColumn;
import dallelin.terraqueous.common.block.BlockColumnCapital;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.block.BlockDoodad;
import dallelin.terraqueous.common.block.BlockDoor;
import dallelin.terraqueous.common.block.BlockDryingHay;
import dallelin.terraqueous.common.block.BlockEdge;
import dallelin.terraqueous.common.block.BlockEnderTable;
import dallelin.terraqueous.common.block.BlockEndimium;
import dallelin.terraqueous.common.block.BlockEndimiumOre;
import dallelin.terraqueous.common.block.BlockFence;
import dallelin.terraqueous.common.block.BlockFenceGate;
import dallelin.terraqueous.common.block.BlockFlowerPot;
import dallelin.terraqueous.common.block.BlockFlowers;
import dallelin.terraqueous.common.block.BlockFurnace;
import dallelin.terraqueous.common.block.BlockGardenFence;
import dallelin.terraqueous.common.block.BlockGardenFenceColored;
import dallelin.terraqueous.common.block.BlockIronSpikeFence;
import dallelin.terraqueous.common.block.BlockLeaves;
import dallelin.terraqueous.common.block.BlockLeavesBanana;
import dallelin.terraqueous.common.block.BlockLeavesCoconut;
import dallelin.terraqueous.common.block.BlockPaperLantern;
import dallelin.terraqueous.common.block.BlockPergolaGate;
import dallelin.terraqueous.common.block.BlockPergolaRoof;
import dallelin.terraqueous.common.block.BlockPergolaWall;
import dallelin.terraqueous.common.block.BlockPicketFence;
import dallelin.terraqueous.common.block.BlockPile;
import dallelin.terraqueous.common.block.BlockPineapple;
import dallelin.terraqueous.common.block.BlockPlanter;
import dallelin.terraqueous.common.block.BlockPostSign;
import dallelin.terraqueous.common.block.BlockPressurePlate;
import dallelin.terraqueous.common.block.BlockRGB;
import dallelin.terraqueous.common.block.BlockRGBCloud;
import dallelin.terraqueous.common.block.BlockSapling;
import dallelin.terraqueous.common.block.BlockSlab;
import dallelin.terraqueous.common.block.BlockStairs;
import dallelin.terraqueous.common.block.BlockStorage;
import dallelin.terraqueous.common.block.BlockStormForge;
import dallelin.terraqueous.common.block.BlockTallGrass;
import dallelin.terraqueous.common.block.BlockTrapDoor;
import dallelin.terraqueous.common.block.BlockTrunk;
import dallelin.terraqueous.common.block.BlockVine;
import dallelin.terraqueous.common.block.BlockWallSign;
import dallelin.terraqueous.common.block.EnumOreBase;
import dallelin.terraqueous.common.entity.EnumBoatVariant;
import dallelin.terraqueous.common.inventory.ContainerCloudFurnace;
import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.inventory.ContainerStormForge;
import dallelin.terraqueous.common.item.ItemBlockDoor;
import dallelin.terraqueous.common.item.ItemBlockDryingHay;
import dallelin.terraqueous.common.item.ItemBlockFlowers;
import dallelin.terraqueous.common.item.ItemBlockLeaves;
import dallelin.terraqueous.common.item.ItemBlockOre;
import dallelin.terraqueous.common.item.ItemBlockPile;
import dallelin.terraqueous.common.item.ItemBlockRGB;
import dallelin.terraqueous.common.item.ItemBlockTrapDoor;
import dallelin.terraqueous.common.item.ItemBlockVine;
import dallelin.terraqueous.common.item.ItemBoat;
import dallelin.terraqueous.common.item.ItemBurniumBelt;
import dallelin.terraqueous.common.item.ItemCloudStaff;
import dallelin.terraqueous.common.item.ItemCloudTalisman;
import dallelin.terraqueous.common.item.ItemColorizer;
import dallelin.terraqueous.common.item.ItemCropFood;
import dallelin.terraqueous.common.item.ItemEffectFood;
import dallelin.terraqueous.common.item.ItemEnderMonocle;
import dallelin.terraqueous.common.item.ItemFood;
import dallelin.terraqueous.common.item.ItemHammer;
import dallelin.terraqueous.common.item.ItemMultiTool;
import dallelin.terraqueous.common.item.ItemScroll;
import dallelin.terraqueous.common.item.ItemScythe;
import dallelin.terraqueous.common.item.ItemSpawnFood;
import dallelin.terraqueous.common.item.ItemToonTrotters;
import dallelin.terraqueous.common.item.ItemWaterPearl;
import dallelin.terraqueous.common.loot.GlassShardLootHandler;
import dallelin.terraqueous.common.loot.MultiToolLootHandler;
import dallelin.terraqueous.common.misc.BlueFlowerHandler;
import dallelin.terraqueous.common.potion.EffectDeathFruitAddiction;
import dallelin.terraqueous.common.potion.EffectDisplacement;
import dallelin.terraqueous.common.potion.EffectFirewater;
import dallelin.terraqueous.common.tileentity.TileEntityChest;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaGate;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaRoof;
import dallelin.terraqueous.common.tileentity.TileEntityPlanter;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;
import dallelin.terraqueous.common.tileentity.TileEntitySFStatic;
import dallelin.terraqueous.common.tileentity.TileEntitySign;

@Mod.EventBusSubscriber(modid = "terraqueous", bus = Mod.EventBusSubscriber.Bus.MOD)
class Register
{
	/**
	 * Builds every block and stores it in Values before any other handler here reads those fields.
	 * Order inside the method matters in three places: stairs take the full block registered just
	 * above them, wall signs take the post sign created just above them, and potted variants are
	 * made only after the flower list is complete. Each enum loop registers a whole family of
	 * blocks per constant, so adding a CloudType or TreeType constant adds a full set of registry
	 * names.
	 */
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event)
	{
		IForgeRegistry<Block> registry = event.getRegistry();

		// Each cloud type gets 17 blocks, each stored in its own Values map under that cloud and
		// named "terraqueous:" + cloudName + a suffix. For example, a cloud whose toString() is
		// "x" yields "terraqueous:x_cloud", "terraqueous:x_cloud_stairs" and so on. Only
		// BlockClouds receives the cloud itself, and the three storage blocks receive nothing from
		// it. The other blocks are given cloud.getColor().
		for (CloudAPI.CloudType cloud : CloudAPI.CloudType.values())
		{
			String cloudName = cloud.toString();
			Values.blockClouds.put(cloud, RegistryHelper.register(registry, new BlockClouds(cloud), "terraqueous:" + cloudName + "_cloud"));
			Values.blockCloudEdges.put(cloud, RegistryHelper.register(registry, new BlockCloudEdge(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_edge"));
			Values.blockCloudCapitals.put(cloud, RegistryHelper.register(registry, new BlockCloudColumnCapital(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_capital"));
			Values.blockCloudColumns.put(cloud, RegistryHelper.register(registry, new BlockCloudColumn(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_column"));
			// Reads back the cloud block that was put into blockClouds a few lines above, so that
			// put must stay earlier in the loop or the stairs would be built with null.
			Values.blockCloudStairs.put(cloud, RegistryHelper.register(registry, new BlockStairs.Cloud(Values.blockClouds.get(cloud), cloud.getColor()), "terraqueous:" + cloudName + "_cloud_stairs"));
			Values.blockCloudSlabs.put(cloud, RegistryHelper.register(registry, new BlockSlab.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_slab"));
			Values.blockCloudFences.put(cloud, RegistryHelper.register(registry, new BlockFence.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_fence"));
			Values.blockCloudGates.put(cloud, RegistryHelper.register(registry, new BlockFenceGate.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_fence_gate"));
			Values.blockCloudTrapDoors.put(cloud, RegistryHelper.register(registry, new BlockTrapDoor.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_trapdoor"));
			Values.blockCloudDoors.put(cloud, RegistryHelper.register(registry, new BlockDoor.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_door"));
			// The post sign is kept in a local because its wall-sign partner is constructed with
			// it. The two are stored in separate maps, and later share one SignItem in
			// registerItemBlocks and one tile entity type in registerTileEntities.
			Block cloudSign = RegistryHelper.register(registry, new BlockPostSign.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_sign");
			Values.blockCloudSigns.put(cloud, cloudSign);
			Values.blockCloudWallSigns.put(cloud, RegistryHelper.register(registry, new BlockWallSign.Cloud(cloud.getColor(), cloudSign), "terraqueous:" + cloudName + "_cloud_wall_sign"));
			Values.blockCloudPlates.put(cloud, RegistryHelper.register(registry, new BlockPressurePlate.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_pressure_plate"));
			Values.blockCloudButtons.put(cloud, RegistryHelper.register(registry, new BlockButton.Cloud(cloud.getColor()), "terraqueous:" + cloudName + "_cloud_button"));

			// The storage blocks take no cloud data, so each cloud's chest, trapped chest and
			// barrel differ only by registry name and map key. registerTileEntities later groups
			// chests, trapped chests and barrels from both the cloud and tree maps into three tile
			// entity types.
			Values.blockCloudChests.put(cloud, RegistryHelper.register(registry, new BlockStorage.CloudChest(), "terraqueous:" + cloudName + "_cloud_chest"));
			Values.blockCloudTrapChest.put(cloud, RegistryHelper.register(registry, new BlockStorage.CloudTrappedChest(), "terraqueous:" + cloudName + "_cloud_trapped_chest"));
			Values.blockCloudBarrels.put(cloud, RegistryHelper.register(registry, new BlockStorage.CloudBarrel(), "terraqueous:" + cloudName + "_cloud_barrel"));
		}

		// Vapor blocks start from the properties CloudPresets.properties() returns and add
		// func_226896_b_. Glow vapor also passes a function that returns 15 for every block state.
		// All three vapor blocks are later bound to the shared RGB16 tile entity type and get
		// ItemBlockRGB items with BLUE as the default color.
		Values.blockWaterVapor = RegistryHelper.register(registry, new BlockRGBCloud(CloudPresets.properties().func_226896_b_(), false), "terraqueous:vapor_block");
		Values.blockGlowVapor = RegistryHelper.register(registry, new BlockRGBCloud(CloudPresets.properties().func_235838_a_(state -> 15).func_226896_b_(), false), "terraqueous:glow_vapor");
		Values.blockVaporLantern = RegistryHelper.register(registry, new BlockCloudLantern(14), "terraqueous:vapor_lantern");

		// The cloud and plain bench and furnace blocks are given suppliers of the same tile entity
		// classes that registerTileEntities registers: true for the cloud versions, false for the
		// plain ones. The cloud workbench gets null instead of a supplier and has no tile entity
		// type below. Its container is built from the world and a value read from the packet data
		// instead.
		Values.blockCloudCraftBench = RegistryHelper.register(registry, new BlockCrafting.Cloud(() -> new TileEntityCraftBench(true)), "terraqueous:cloud_craftbench");
		Values.blockCloudCraftFurnace = RegistryHelper.register(registry, new BlockFurnace.Cloud(() -> new TileEntityCraftFurnace(true)), "terraqueous:cloud_craftfurnace");
		Values.blockCloudFurnace = RegistryHelper.register(registry, new BlockFurnace.Cloud(TileEntityCloudFurnace::new), "terraqueous:cloud_furnace");
		Values.blockCloudWorkbench = RegistryHelper.register(registry, new BlockCrafting.Cloud(null), "terraqueous:cloud_workbench");

		Values.blockCraftBench = RegistryHelper.register(registry, new BlockCrafting(() -> new TileEntityCraftBench(false)), "terraqueous:craftbench");
		Values.blockCraftFurnace = RegistryHelper.register(registry, new BlockFurnace(() -> new TileEntityCraftFurnace(false)), "terraqueous:craftfurnace");
		Values.blockEnderTable = RegistryHelper.register(registry, new BlockEnderTable(), "terraqueous:ender_table");
		Values.blockStormForge = RegistryHelper.register(registry, new BlockStormForge(), "terraqueous:stormforge");

		// There is one BlockDoodad per EnumType constant listed here. registerItemBlocks names
		// each of these fields by hand rather than looping, so a new doodad needs a matching
		// BlockItem line there.
		Values.blockDoodadBone = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.BONE), "terraqueous:doodad_bone");
		Values.blockDoodadBranch = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.BRANCH), "terraqueous:doodad_branch");
		Values.blockDoodadBurnium = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.BURNIUM), "terraqueous:doodad_burnium");
		Values.blockDoodadEndimium = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.ENDIMIUM), "terraqueous:doodad_endimium");
		Values.blockDoodadGlassShards = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.GLASSSHARDS), "terraqueous:doodad_glassshards");
		Values.blockDoodadRedSandStone = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.REDSANDSTONE), "terraqueous:doodad_redsandstone");
		Values.blockDoodadSandStone = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.SANDSTONE), "terraqueous:doodad_sandstone");
		Values.blockDoodadStone = RegistryHelper.register(registry, new BlockDoodad(BlockDoodad.EnumType.STONE), "terraqueous:doodad_stone");

		// blockFlowers is filled in this order, and its first entry becomes the fallback tab icon
		// in registerItems. That first entry is the only flower built with a BlueFlowerHandler;
		// every other flower takes a vanilla effect and an integer, and several flowers share the
		// same pair.
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(new BlueFlowerHandler()), "terraqueous:trickster_bloom"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76439_r, 5), "terraqueous:black_pansy"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76439_r, 5), "terraqueous:black_rose"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76428_l, 8), "terraqueous:carnation"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76420_g, 6), "terraqueous:fern"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76440_q, 8), "terraqueous:burdock"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_180152_w, 4), "terraqueous:lavender"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76421_d, 4), "terraqueous:leichtlinii"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76441_p, 7), "terraqueous:ghost_plant"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_188423_x, 7), "terraqueous:gray_ghost"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76426_n, 4), "terraqueous:rose"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76421_d, 4), "terraqueous:little_lime_hydrangea"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76443_y, 7), "terraqueous:daffodil"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76427_o, 6), "terraqueous:bluebell"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_76424_c, 6), "terraqueous:primrose"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_204839_B, 8), "terraqueous:marigold"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_204839_B, 8), "terraqueous:calla_lily"));
		Values.blockFlowers.add(RegistryHelper.register(registry, new BlockFlowers(Effects.field_204839_B, 8), "terraqueous:trillium"));

		// Runs after every flower has been added, so each one gets a vanilla FlowerPotBlock. The
		// name is "terraqueous:potted_" followed by what func_110623_a returns for the flower's
		// registry name. These pots enter blockPotted ahead of the potted saplings added in the
		// tree loop, and none of them gets an item.
		for (Block flower : Values.blockFlowers)
			Values.blockPotted.add(RegistryHelper.register(registry, new FlowerPotBlock(flower, AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200943_b(0)), "terraqueous:potted_" + flower.getRegistryName().func_110623_a()));

		// The three pot sizes differ only by the integer 0, 1 or 2. registerTileEntities gives all
		// three one shared tile entity type named "terraqueous:flowerpot".
		Values.blockSmallFlowerPot = RegistryHelper.register(registry, new BlockFlowerPot(0), "terraqueous:small_flowerpot");
		Values.blockMediumFlowerPot = RegistryHelper.register(registry, new BlockFlowerPot(1), "terraqueous:medium_flowerpot");
		Values.blockLargeFlowerPot = RegistryHelper.register(registry, new BlockFlowerPot(2), "terraqueous:large_flowerpot");
		Values.blockPlanter = RegistryHelper.register(registry, new BlockPlanter(), "terraqueous:planter");

		// Each garden fence takes a GardenFence kind, a material, a float and the tool type. Only
		// the wave and speed variants use the colored subclass. The wave fence is bound to the
		// RGB16 tile entity type, and the speed strip to the extended redstone type, in
		// registerTileEntities.
		Values.blockGardenWallWave = RegistryHelper.register(registry, new BlockGardenFenceColored(BlockGardenFence.GardenFence.WAVE, Material.field_151575_d, 0.3F, ToolType.AXE), "terraqueous:picket_garden_fence");
		Values.blockGardenWallSpike = RegistryHelper.register(registry, new BlockGardenFence(BlockGardenFence.GardenFence.SPIKE, Material.field_151573_f, 0.5F, ToolType.PICKAXE), "terraqueous:iron_garden_fence");
		Values.blockGardenWallTransmute = RegistryHelper.register(registry, new BlockGardenFence(BlockGardenFence.GardenFence.TRANSMUTE, Material.field_151585_k, 0.3F, ToolType.AXE), "terraqueous:auspicious_garden_fence");
		Values.blockGardenWallNecrotic = RegistryHelper.register(registry, new BlockGardenFence(BlockGardenFence.GardenFence.NECROTIC, Material.field_151585_k, 0.3F, ToolType.AXE), "terraqueous:foreboding_garden_fence");
		Values.blockGardenWallSpeed = RegistryHelper.register(registry, new BlockGardenFenceColored(BlockGardenFence.GardenFence.SPEED, Material.field_151573_f, 0.1F, ToolType.PICKAXE), "terraqueous:speed_strip");
		Values.blockPicketFence = RegistryHelper.register(registry, new BlockPicketFence(), "terraqueous:picket_fence");
		Values.blockIronSpikeFence = RegistryHelper.register(registry, new BlockIronSpikeFence(), "terraqueous:iron_fence");

		Values.blockDryingHay = RegistryHelper.register(registry, new BlockDryingHay(), "terraqueous:drying_hay");
		// The hay pile and the hay block use the same properties chain (material, 0.6F and a sound
		// type). The pile wraps it in BlockPile with an extra true flag, while the hay block is a
		// plain Block.
		Values.blockHayPile = RegistryHelper.register(registry, new BlockPile(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200943_b(0.6F).func_200947_a(SoundType.field_185850_c), true), "terraqueous:loose_hay");
		Values.blockThresh = RegistryHelper.register(registry, new BlockCarpet.Hay(), "terraqueous:thresh");
		Values.blockHay = RegistryHelper.register(registry, new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200943_b(0.6F).func_200947_a(SoundType.field_185850_c)), "terraqueous:hay_block");

		// Burnium and endimium each register one ore and four decorative blocks of a single class,
		// and the four differ only by registry name. Only the burnium ore gets a special
		// ItemBlockOre later; the endimium ore gets a plain BlockItem.
		Values.blockBurniumOre = RegistryHelper.register(registry, new BlockBurniumOre(), "terraqueous:burnium_ore");
		Values.blockBurnium = RegistryHelper.register(registry, new BlockBurnium(), "terraqueous:burnium_block");
		Values.blockBurniumSmooth = RegistryHelper.register(registry, new BlockBurnium(), "terraqueous:smooth_burnium_block");
		Values.blockBurniumMitred = RegistryHelper.register(registry, new BlockBurnium(), "terraqueous:mitred_burnium_block");
		Values.blockBurniumBeveled = RegistryHelper.register(registry, new BlockBurnium(), "terraqueous:beveled_burnium_block");

		Values.blockEndimiumOre = RegistryHelper.register(registry, new BlockEndimiumOre(), "terraqueous:endimium_ore");
		Values.blockEndimium = RegistryHelper.register(registry, new BlockEndimium(), "terraqueous:endimium_block");
		Values.blockEndimiumSmooth = RegistryHelper.register(registry, new BlockEndimium(), "terraqueous:smooth_endimium_block");
		Values.blockEndimiumMitred = RegistryHelper.register(registry, new BlockEndimium(), "terraqueous:mitred_endimium_block");
		Values.blockEndimiumBeveled = RegistryHelper.register(registry, new BlockEndimium(), "terraqueous:beveled_endimium_block");

		Values.blockPergolaGate = RegistryHelper.register(registry, new BlockPergolaGate(), "terraqueous:pergola_gate");
		Values.blockPergolaRoof = RegistryHelper.register(registry, new BlockPergolaRoof(), "terraqueous:pergola_roof");
		Values.blockPergolaWall = RegistryHelper.register(registry, new BlockPergolaWall(), "terraqueous:pergola_wall");

		// blockPlants is keyed by PlantType with one block per type listed. BlockVine receives its
		// own plant type, so the three vine entries differ only by that argument and their names.
		// setFireInfo and setCompostInfo look these blocks up by type.
		Values.blockPlants.put(PlantAPI.PlantType.GRASS, RegistryHelper.register(registry, new BlockTallGrass(), "terraqueous:grass"));
		Values.blockPlants.put(PlantAPI.PlantType.PINEAPPLE, RegistryHelper.register(registry, new BlockPineapple(), "terraqueous:pineapple"));
		Values.blockPlants.put(PlantAPI.PlantType.CACTUS, RegistryHelper.register(registry, new BlockCactus(), "terraqueous:cactus"));
		Values.blockPlants.put(PlantAPI.PlantType.GRAPEVINE, RegistryHelper.register(registry, new BlockVine(PlantAPI.PlantType.GRAPEVINE), "terraqueous:grapevine"));
		Values.blockPlants.put(PlantAPI.PlantType.LIFEVINE, RegistryHelper.register(registry, new BlockVine(PlantAPI.PlantType.LIFEVINE), "terraqueous:lifevine"));
		Values.blockPlants.put(PlantAPI.PlantType.DEATHVINE, RegistryHelper.register(registry, new BlockVine(PlantAPI.PlantType.DEATHVINE), "terraqueous:deathvine"));

		// Each tree type gets a sapling and its potted form, leaves, four trunk variants, planks,
		// and wooden counterparts of the cloud family. All are named "terraqueous:" + treeName + a
		// suffix, with "stripped_" placed before the tree name for stripped variants. Unlike the
		// cloud family, most of these blocks take tree.getWoodColor().
		for (PlantAPI.TreeType tree : PlantAPI.TreeType.values())
		{
			String treeName = tree.toString();
			Block sapling = RegistryHelper.register(registry, new BlockSapling(tree), "terraqueous:" + treeName + "_sapling");
			Values.blockSaplings.put(tree, sapling);
			// The potted sapling shares blockPotted with the potted flowers. Its name is built
			// from treeName directly, not from the sapling's registry name, so the two names line
			// up only while the sapling keeps the pattern used two lines above.
			Values.blockPotted.add(RegistryHelper.register(registry, new FlowerPotBlock(sapling, AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200943_b(0)), "terraqueous:potted_" + treeName + "_sapling"));

			// BANANA and COCONUT get their own leaves subclasses, and every other tree type uses
			// plain BlockLeaves. All three branches store into blockLeaves under the same name
			// pattern.
			if (tree == PlantAPI.TreeType.BANANA)
				Values.blockLeaves.put(tree, RegistryHelper.register(registry, new BlockLeavesBanana(tree), "terraqueous:" + treeName + "_leaves"));
			else if (tree == PlantAPI.TreeType.COCONUT)
				Values.blockLeaves.put(tree, RegistryHelper.register(registry, new BlockLeavesCoconut(tree), "terraqueous:" + treeName + "_leaves"));
			else
				Values.blockLeaves.put(tree, RegistryHelper.register(registry, new BlockLeaves(tree), "terraqueous:" + treeName + "_leaves"));

			// The two booleans passed to BlockTrunk are (true, false) for the log, (false, false)
			// for the stripped log, (true, true) for the wood and (false, true) for the stripped
			// wood. The first flag therefore separates unstripped from stripped, and the second
			// separates the _log names from the _wood names.
			Values.blockLogs.put(tree, RegistryHelper.register(registry, new BlockTrunk(tree, true, false), "terraqueous:" + treeName + "_log"));
			Values.blockStrippedLogs.put(tree, RegistryHelper.register(registry, new BlockTrunk(tree, false, false), "terraqueous:stripped_" + treeName + "_log"));
			Values.blockWoods.put(tree, RegistryHelper.register(registry, new BlockTrunk(tree, true, true), "terraqueous:" + treeName + "_wood"));
			Values.blockStrippedWoods.put(tree, RegistryHelper.register(registry, new BlockTrunk(tree, false, true), "terraqueous:stripped_" + treeName + "_wood"));

			// Plank properties are rebuilt for each tree so every plank carries its own wood
			// color. The chain also sets 2 and 3, a sound type, axe as harvest tool and harvest
			// level 0. The stairs two lines down read the plank back from blockPlanks, so the
			// planks must be registered first.
			AbstractBlock.Properties propPlank = AbstractBlock.Properties.func_200949_a(Material.field_151575_d, tree.getWoodColor()).func_200948_a(2, 3).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0);
			Values.blockPlanks.put(tree, RegistryHelper.register(registry, new Block(propPlank), "terraqueous:" + treeName + "_planks"));
			Values.blockWoodStairs.put(tree, RegistryHelper.register(registry, new BlockStairs.Wood(Values.blockPlanks.get(tree), tree.getWoodColor()), "terraqueous:" + treeName + "_stairs"));
			Values.blockWoodSlabs.put(tree, RegistryHelper.register(registry, new BlockSlab.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_slab"));
			Values.blockWoodFences.put(tree, RegistryHelper.register(registry, new BlockFence.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_fence"));
			Values.blockWoodGates.put(tree, RegistryHelper.register(registry, new BlockFenceGate.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_fence_gate"));
			Values.blockWoodTrapDoors.put(tree, RegistryHelper.register(registry, new BlockTrapDoor.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_trapdoor"));
			Values.blockWoodDoors.put(tree, RegistryHelper.register(registry, new BlockDoor.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_door"));
			Block woodSign = RegistryHelper.register(registry, new BlockPostSign.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_sign");
			Values.blockWoodSigns.put(tree, woodSign);
			Values.blockWoodWallSigns.put(tree, RegistryHelper.register(registry, new BlockWallSign.Wood(tree.getWoodColor(), woodSign), "terraqueous:" + treeName + "_wall_sign"));
			Values.blockWoodPlates.put(tree, RegistryHelper.register(registry, new BlockPressurePlate.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_pressure_plate"));
			Values.blockWoodButtons.put(tree, RegistryHelper.register(registry, new BlockButton.Wood(tree.getWoodColor()), "terraqueous:" + treeName + "_button"));

			// Wood storage blocks use the non-cloud BlockStorage classes and, like the cloud ones,
			// take no tree data.
			Values.blockWoodChests.put(tree, RegistryHelper.register(registry, new BlockStorage.Chest(), "terraqueous:" + treeName + "_chest"));
			Values.blockWoodTrapChest.put(tree, RegistryHelper.register(registry, new BlockStorage.TrappedChest(), "terraqueous:" + treeName + "_trapped_chest"));
			Values.blockWoodBarrels.put(tree, RegistryHelper.register(registry, new BlockStorage.Barrel(), "terraqueous:" + treeName + "_barrel"));
		}

		// Paper blocks are BlockRGB with wood material and Values.soundTypePaper, so that field
		// must already be set when this event runs. The glow version differs in its two numbers
		// (2.5F and 2.0F instead of 1.5F and 1.0F) and adds the same per-state function returning
		// 15 used for glow vapor. setFireInfo later gives the paper block and the paper lantern
		// the fixed values 20 and 30.
		Values.blockPaper = RegistryHelper.register(registry, new BlockRGB(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(1.5F, 1.0F).func_200947_a(Values.soundTypePaper)), "terraqueous:paper_block");
		Values.blockGlowPaper = RegistryHelper.register(registry, new BlockRGB(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.5F, 2.0F).func_200947_a(Values.soundTypePaper).func_235838_a_(state -> 15)), "terraqueous:glow_paper");
		Values.blockPaperLantern = RegistryHelper.register(registry, new BlockPaperLantern(14), "terraqueous:paper_lantern");

		// For each DyeColor, three concrete shapes are registered with color.func_196055_e() as
		// their argument, named "terraqueous:" + color.toString() + a suffix.
		for (DyeColor color : DyeColor.values())
		{
			String colorName = color.toString();
			Values.blockConcreteEdges.put(color, RegistryHelper.register(registry, new BlockEdge(color.func_196055_e()), "terraqueous:" + colorName + "_concrete_edge"));
			Values.blockConcreteCapitals.put(color, RegistryHelper.register(registry, new BlockColumnCapital(color.func_196055_e()), "terraqueous:" + colorName + "_concrete_capital"));
			Values.blockConcreteColumns.put(color, RegistryHelper.register(registry, new BlockColumn(color.func_196055_e()), "terraqueous:" + colorName + "_concrete_column"));
		}
	}

	/**
	 * Binds tile entity types to the blocks stored by registerBlocks, so it relies on that handler
	 * having run first; a block field still unset here would be passed on as null. Each call hands
	 * RegistryHelper a supplier, a name and one or more valid blocks, and stores the resulting
	 * type in Values.
	 */
	@SubscribeEvent
	public static void registerTileEntities(RegistryEvent.Register<TileEntityType<?>> event)
	{
		IForgeRegistry<TileEntityType<?>> registry = event.getRegistry();

		// The true and false arguments match the suppliers given to the cloud and plain blocks in
		// registerBlocks. The cloud and plain bench, and likewise the two furnaces, are therefore
		// separate types built from the same classes.
		Values.tileCloudCraftBench = RegistryHelper.register(registry, () -> new TileEntityCraftBench(true), "terraqueous:cloud_craftbench", Values.blockCloudCraftBench);
		Values.tileCloudCraftFurnace = RegistryHelper.register(registry, () -> new TileEntityCraftFurnace(true), "terraqueous:cloud_craftfurnace", Values.blockCloudCraftFurnace);
		Values.tileCloudFurnace = RegistryHelper.register(registry, TileEntityCloudFurnace::new, "terraqueous:cloud_furnace", Values.blockCloudFurnace);

		Values.tileCraftBench = RegistryHelper.register(registry, () -> new TileEntityCraftBench(false), "terraqueous:craftbench", Values.blockCraftBench);
		Values.tileCraftFurnace = RegistryHelper.register(registry, () -> new TileEntityCraftFurnace(false), "terraqueous:craftfurnace", Values.blockCraftFurnace);
		Values.tileEnderTable = RegistryHelper.register(registry, TileEntityEnderTable::new, "terraqueous:ender_table", Values.blockEnderTable);
		// One type serves all three flower pot sizes, listed here as varargs.
		Values.tileFlowerPot = RegistryHelper.register(registry, TileEntityFlowerPot::new, "terraqueous:flowerpot", Values.blockSmallFlowerPot, Values.blockMediumFlowerPot, Values.blockLargeFlowerPot);
		Values.tilePergolaGate = RegistryHelper.register(registry, TileEntityPergolaGate::new, "terraqueous:pergola.gate", Values.blockPergolaGate);
		Values.tilePergolaRoof = RegistryHelper.register(registry, TileEntityPergolaRoof::new, "terraqueous:pergola.roof", Values.blockPergolaRoof);
		Values.tilePlanter = RegistryHelper.register(registry, TileEntityPlanter::new, "terraqueous:planter", Values.blockPlanter);
		// These suppliers read Values.tileRedstone and Values.tileRGB16 each time a tile entity is
		// created, not when the lambda is made. By then the assignment on the same line has
		// finished, so every new tile entity receives the type it was registered under.
		Values.tileRedstone = RegistryHelper.register(registry, () -> new TileEntityExtendedRedstone(Values.tileRedstone), "terraqueous:extended_redstone", Values.blockGardenWallSpeed);
		// Nine blocks share this RGB16 type. The flower pots, planter, pergola gate and pergola
		// roof also get ItemBlockRGB items, but they are bound to their own types instead.
		Values.tileRGB16 = RegistryHelper.register(registry, () -> new TileEntityRGB16(Values.tileRGB16), "terraqueous:rgb16",
				Values.blockPaper, Values.blockGlowPaper, Values.blockPaperLantern, Values.blockWaterVapor, Values.blockGlowVapor, Values.blockVaporLantern,
				Values.blockGardenWallWave, Values.blockPicketFence, Values.blockPergolaWall);
		// Both storm forge types list the same block as valid, under the names "stormforge.alter"
		// and "stormforge.block".
		Values.tileStormForgeAlter = RegistryHelper.register(registry, TileEntitySFController::new, "terraqueous:stormforge.alter", Values.blockStormForge);
		Values.tileStormForgeBlock = RegistryHelper.register(registry, TileEntitySFStatic::new, "terraqueous:stormforge.block", Values.blockStormForge);

		// Post signs and wall signs of every cloud and tree type share one TileEntitySign type.
		// The four maps' values are collected into one list, then turned into an array for the
		// varargs parameter.
		List<Block> signs = new ArrayList<>();
		signs.addAll(Values.blockCloudSigns.values());
		signs.addAll(Values.blockCloudWallSigns.values());
		signs.addAll(Values.blockWoodSigns.values());
		signs.addAll(Values.blockWoodWallSigns.values());
		Values.tileSign = RegistryHelper.register(registry, TileEntitySign::new, "terraqueous:sign", signs.toArray(new Block[0]));

		// Chests, trapped chests and barrels each get one type spanning both the cloud map and the
		// wood map. The chests local is pointed at a fresh list before each group, so earlier
		// blocks never leak into a later type's array.
		List<Block> chests = new ArrayList<>();
		chests.addAll(Values.blockCloudChests.values());
		chests.addAll(Values.blockWoodChests.values());
		Values.tileChest = RegistryHelper.register(registry, TileEntityChest.Normal::new, "terraqueous:chest", chests.toArray(new Block[0]));

		chests = new ArrayList<>();
		chests.addAll(Values.blockCloudTrapChest.values());
		chests.addAll(Values.blockWoodTrapChest.values());
		Values.tileChestTrapped = RegistryHelper.register(registry, TileEntityChest.Trapped::new, "terraqueous:trapped_chest", chests.toArray(new Block[0]));

		chests = new ArrayList<>();
		chests.addAll(Values.blockCloudBarrels.values());
		chests.addAll(Values.blockWoodBarrels.values());
		Values.tileBarrel = RegistryHelper.register(registry, TileEntityChest.Barrel::new, "terraqueous:barrel", chests.toArray(new Block[0]));
	}

	/**
	 * Creates the creative tab first, because stackable() puts Values.tabTerraqueous into every
	 * Properties it builds; items made before this line would carry an earlier tab or none. Item
	 * blocks are registered before plain items, and the tab icon is chosen last, once the items
	 * exist.
	 */
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		IForgeRegistry<Item> registry = event.getRegistry();

		// A new tab object is constructed every time this event fires.
		Values.tabTerraqueous = new MyCreativeTab("Terraqueous", MyCreativeTab.MyTabType.SEARCH_L);

		// A single stackable() instance is passed in and shared by nearly every item block. Sign
		// items build their own so their extra setting stays off the shared instance.
		registerItemBlocks(registry, stackable());

		registerItem(registry, stackable(), unstackable());

		// Prefers the storm scroll that registerItem has just stored. If that is null it falls
		// back to the first flower block, and if blockFlowers is also empty the icon is left
		// unset.
		if (Values.itemStormScroll != null)
			Values.tabTerraqueous.setIcon(new ItemStack(Values.itemStormScroll));
		else if (!Values.blockFlowers.isEmpty())
			Values.tabTerraqueous.setIcon(new ItemStack(Values.blockFlowers.get(0)));
	}

	/**
	 * Creates item forms of the blocks from registerBlocks, mostly plain BlockItems using the
	 * shared stackable properties, with a subclass chosen per block where it needs more. The loops
	 * mirror those in registerBlocks and read the same maps by the same keys, so a block added
	 * there needs its item added here. These calls pass no name, leaving naming to RegistryHelper.
	 */
	@SuppressWarnings("resource")
	private static void registerItemBlocks(IForgeRegistry<Item> registry, Item.Properties stackable)
	{
		// Each cloud gets 16 items for its 17 blocks. The wall sign has no item of its own,
		// because the SignItem is given both the post sign and the wall sign.
		for (CloudAPI.CloudType cloud : CloudAPI.CloudType.values())
		{
			RegistryHelper.register(registry, new BlockItem(Values.blockClouds.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudEdges.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudCapitals.get(cloud), stackable));
			// Columns, cloud and concrete alike, get a tooltip with the key
			// "info.terraqueous.column.sneak_place"; the other shapes use plain BlockItem.
			RegistryHelper.register(registry, new BlockItemWithTooltip(Values.blockCloudColumns.get(cloud), stackable, "info.terraqueous.column.sneak_place"));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudStairs.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudSlabs.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudFences.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudGates.get(cloud), stackable));
			RegistryHelper.register(registry, new ItemBlockTrapDoor(Values.blockCloudTrapDoors.get(cloud), stackable));
			RegistryHelper.register(registry, new ItemBlockDoor(Values.blockCloudDoors.get(cloud), stackable));
			// stackable() is called again rather than reusing the parameter, so func_200917_a(16)
			// changes only this new Properties object and every other item keeps the shared
			// settings. The same method is applied with 1 in unstackable() and with 8 for the life
			// and death fruit.
			RegistryHelper.register(registry, new SignItem(stackable().func_200917_a(16), Values.blockCloudSigns.get(cloud), Values.blockCloudWallSigns.get(cloud)));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudPlates.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudButtons.get(cloud), stackable));

			RegistryHelper.register(registry, new BlockItem(Values.blockCloudChests.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudTrapChest.get(cloud), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockCloudBarrels.get(cloud), stackable));
		}
		// Each ItemBlockRGB is given a default color. Vapor blocks use BLUE; paper, picket, wave
		// and pergola blocks use WHITE; pots and the planter use BlockFlowerPot.BASE_COLOR.
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockWaterVapor, stackable, DyeColor.BLUE));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockGlowVapor, stackable, DyeColor.BLUE));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockVaporLantern, stackable, DyeColor.BLUE));
		RegistryHelper.register(registry, new BlockItem(Values.blockCloudCraftBench, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockCloudCraftFurnace, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockCloudFurnace, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockCloudWorkbench, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockCraftBench, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockCraftFurnace, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockEnderTable, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadBone, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadBranch, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadBurnium, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadEndimium, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadGlassShards, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadRedSandStone, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadSandStone, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockDoodadStone, stackable));

		// Flower items follow the registration order of blockFlowers; the potted flowers in
		// blockPotted get no items.
		for (Block flower : Values.blockFlowers)
			RegistryHelper.register(registry, new ItemBlockFlowers(flower, stackable));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockSmallFlowerPot, stackable, BlockFlowerPot.BASE_COLOR));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockMediumFlowerPot, stackable, BlockFlowerPot.BASE_COLOR));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockLargeFlowerPot, stackable, BlockFlowerPot.BASE_COLOR));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockPlanter, stackable, BlockFlowerPot.BASE_COLOR));

		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockGardenWallWave, stackable, DyeColor.WHITE));
		RegistryHelper.register(registry, new BlockItem(Values.blockGardenWallSpike, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockGardenWallTransmute, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockGardenWallNecrotic, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockGardenWallSpeed, stackable));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockPicketFence, stackable, DyeColor.WHITE));
		RegistryHelper.register(registry, new BlockItem(Values.blockIronSpikeFence, stackable));

		RegistryHelper.register(registry, new ItemBlockDryingHay(Values.blockDryingHay, stackable));
		RegistryHelper.register(registry, new ItemBlockPile(Values.blockHayPile, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockThresh, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockHay, stackable));

		// Only burnium ore uses ItemBlockOre, passing EnumOreBase.NETHER_VALUES.
		RegistryHelper.register(registry, new ItemBlockOre(Values.blockBurniumOre, stackable, EnumOreBase.NETHER_VALUES));
		RegistryHelper.register(registry, new BlockItem(Values.blockBurnium, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockBurniumSmooth, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockBurniumMitred, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockBurniumBeveled, stackable));

		RegistryHelper.register(registry, new BlockItem(Values.blockEndimiumOre, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockEndimium, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockEndimiumSmooth, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockEndimiumMitred, stackable));
		RegistryHelper.register(registry, new BlockItem(Values.blockEndimiumBeveled, stackable));

		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockPergolaGate, stackable, DyeColor.WHITE));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockPergolaRoof, stackable, DyeColor.WHITE));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockPergolaWall, stackable, DyeColor.WHITE));

		// No item block is made for GRASS or PINEAPPLE. The pineapple block is placed through the
		// ItemCropFood made in registerItem, and the vines use ItemBlockVine, which also receives
		// the plant type.
		RegistryHelper.register(registry, new BlockItem(Values.blockPlants.get(PlantAPI.PlantType.CACTUS), stackable));
		RegistryHelper.register(registry, new ItemBlockVine(PlantAPI.PlantType.GRAPEVINE, Values.blockPlants.get(PlantAPI.PlantType.GRAPEVINE), stackable));
		RegistryHelper.register(registry, new ItemBlockVine(PlantAPI.PlantType.LIFEVINE, Values.blockPlants.get(PlantAPI.PlantType.LIFEVINE), stackable));
		RegistryHelper.register(registry, new ItemBlockVine(PlantAPI.PlantType.DEATHVINE, Values.blockPlants.get(PlantAPI.PlantType.DEATHVINE), stackable));

		// Each tree gets 19 items for the 21 blocks made in the tree loop: the potted sapling gets
		// no item, and the wall sign shares the SignItem with its post sign.
		for (PlantAPI.TreeType tree : PlantAPI.TreeType.values())
		{
			RegistryHelper.register(registry, new BlockItem(Values.blockSaplings.get(tree), stackable));
			// Leaves use ItemBlockLeaves, which also receives the tree type, so each leaves item
			// can tell which tree it belongs to.
			RegistryHelper.register(registry, new ItemBlockLeaves(tree, Values.blockLeaves.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockLogs.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockStrippedLogs.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoods.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockStrippedWoods.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockPlanks.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodStairs.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodSlabs.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodFences.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodGates.get(tree), stackable));
			RegistryHelper.register(registry, new ItemBlockTrapDoor(Values.blockWoodTrapDoors.get(tree), stackable));
			RegistryHelper.register(registry, new ItemBlockDoor(Values.blockWoodDoors.get(tree), stackable));
			RegistryHelper.register(registry, new SignItem(stackable().func_200917_a(16), Values.blockWoodSigns.get(tree), Values.blockWoodWallSigns.get(tree)));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodPlates.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodButtons.get(tree), stackable));

			RegistryHelper.register(registry, new BlockItem(Values.blockWoodChests.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodTrapChest.get(tree), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockWoodBarrels.get(tree), stackable));
		}

		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockPaper, stackable, DyeColor.WHITE));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockGlowPaper, stackable, DyeColor.WHITE));
		RegistryHelper.register(registry, new ItemBlockRGB(Values.blockPaperLantern, stackable, DyeColor.WHITE));

		// Concrete shapes follow the DyeColor loop in registerBlocks; only the columns get the
		// sneak-place tooltip.
		for (DyeColor color : DyeColor.values())
		{
			RegistryHelper.register(registry, new BlockItem(Values.blockConcreteEdges.get(color), stackable));
			RegistryHelper.register(registry, new BlockItem(Values.blockConcreteCapitals.get(color), stackable));
			RegistryHelper.register(registry, new BlockItemWithTooltip(Values.blockConcreteColumns.get(color), stackable, "info.terraqueous.column.sneak_place"));
		}
	}

	/**
	 * Registers the items that are not block forms and fills the two fruit maps. stackable and
	 * unstackable are single shared instances. Boats, the ender book, the nodamage group and all
	 * food get fresh Properties from the helpers, so their extra settings stay off the shared
	 * ones. Values.entityCoconut must already be set, since the coconut item is constructed with
	 * it here.
	 */
	@SuppressWarnings("resource")
	private static void registerItem(IForgeRegistry<Item> registry, Item.Properties stackable, Item.Properties unstackable)
	{
		// Each EnumBoatVariant gets two items: a plain one, and one with true as the chest flag.
		// The suffix is "_raft" when isRaft() is true and "_boat" otherwise, so a variant named v
		// gives "terraqueous:v_boat" and "terraqueous:v_chest_boat", or "v_raft" and
		// "v_chest_raft". Each call makes its own unstackable() instead of using the parameter.
		for (EnumBoatVariant variant : EnumBoatVariant.values())
		{
			Values.itemBoats.put(variant, RegistryHelper.register(registry, new ItemBoat(false, variant, unstackable()), "terraqueous:" + variant.getName() + (variant.isRaft() ? "_raft" : "_boat")));
			Values.itemChestBoats.put(variant, RegistryHelper.register(registry, new ItemBoat(true, variant, unstackable()), "terraqueous:" + variant.getName() + "_chest" + (variant.isRaft() ? "_raft" : "_boat")));
		}

		// itemPlantFruit covers every plant type in blockPlants except GRASS. The pineapple is an
		// ItemCropFood tied to the pineapple block, and the others are food items built with
		// food(amount, saturation).
		Values.itemPlantFruit.put(PlantAPI.PlantType.PINEAPPLE, RegistryHelper.register(registry, new ItemCropFood(Values.blockPlants.get(PlantAPI.PlantType.PINEAPPLE), food(5, 0.3F)), "terraqueous:pineapple"));
		Values.itemPlantFruit.put(PlantAPI.PlantType.CACTUS, RegistryHelper.register(registry, new ItemFood(food(3, 0.3F)), "terraqueous:pricklypear"));
		Values.itemPlantFruit.put(PlantAPI.PlantType.GRAPEVINE, RegistryHelper.register(registry, new ItemFood(food(2, 0.3F)), "terraqueous:grapes"));
		// Life fruit and death fruit use the three-argument food with true, then the stack setting
		// seen elsewhere, here with 8. food() returns a new Properties, so this chain affects only
		// this item.
		Values.itemPlantFruit.put(PlantAPI.PlantType.LIFEVINE, RegistryHelper.register(registry, new ItemEffectFood.LifeFruit(food(2, 0, true).func_200917_a(8)), "terraqueous:lifefruit"));
		Values.itemPlantFruit.put(PlantAPI.PlantType.DEATHVINE, RegistryHelper.register(registry, new ItemEffectFood.DeathFruit(food(0, 0, true).func_200917_a(8)), "terraqueous:deathfruit"));

		// APPLE maps to an existing vanilla item rather than a new registration, so itemTreeFruit
		// holds both vanilla and mod items.
		Values.itemTreeFruit.put(PlantAPI.TreeType.APPLE, Items.field_151034_e);
		Values.itemTreeFruit.put(PlantAPI.TreeType.CHERRY, RegistryHelper.register(registry, new ItemFood(food(2, 0.3F)), "terraqueous:cherry"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.ORANGE, RegistryHelper.register(registry, new ItemFood(food(4, 0.3F)), "terraqueous:orange"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.PEAR, RegistryHelper.register(registry, new ItemFood(food(3, 0.3F)), "terraqueous:pear"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.PEACH, RegistryHelper.register(registry, new ItemFood(food(3, 0.3F)), "terraqueous:peach"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.MANGO, RegistryHelper.register(registry, new ItemFood(food(3, 0.3F)), "terraqueous:mango"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.LEMON, RegistryHelper.register(registry, new ItemFood(food(3, 0.3F)), "terraqueous:lemon"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.PLUM, RegistryHelper.register(registry, new ItemFood(food(3, 0.3F)), "terraqueous:plum"));
		// The coconut is an ItemSpawnFood built with Values.entityCoconut, the same object
		// registerEntities later hands to the entity registry.
		Values.itemTreeFruit.put(PlantAPI.TreeType.COCONUT, RegistryHelper.register(registry, new ItemSpawnFood(Values.entityCoconut, food(5, 0.3F)), "terraqueous:coconut"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.BANANA, RegistryHelper.register(registry, new ItemFood(food(3, 0.3F)), "terraqueous:banana"));
		Values.itemTreeFruit.put(PlantAPI.TreeType.MULBERRY, RegistryHelper.register(registry, new ItemFood(food(2, 0.3F)), "terraqueous:mulberry"));

		// These two talismans carry the tooltip key "info.dallelin.unused" and, like several dusts
		// and lumps below, are not kept in any Values field here.
		RegistryHelper.register(registry, new ItemWithTooltip(stackable, "info.dallelin.unused"), "terraqueous:unbaked_cloud_talisman");
		RegistryHelper.register(registry, new ItemWithTooltip(stackable, "info.dallelin.unused"), "terraqueous:baked_cloud_talisman");
		Values.itemAssembledCloudTalisman = RegistryHelper.register(registry, new Item(stackable), "terraqueous:assembled_cloud_talisman");
		Values.itemLeatherScraps = RegistryHelper.register(registry, new Item(stackable), "terraqueous:leather_scraps");
		Values.itemGlassShard = RegistryHelper.register(registry, new Item(stackable), "terraqueous:glass_shard");
		Values.itemEnderBook = RegistryHelper.register(registry, new Item(stackable().func_208103_a(Rarity.UNCOMMON)), "terraqueous:ender_book");

		Values.itemBurniumDust = RegistryHelper.register(registry, new Item(stackable), "terraqueous:burnium_dust");
		Values.itemBurniumGem = RegistryHelper.register(registry, new Item(stackable), "terraqueous:burnium_gem");
		Values.itemEndimiumDust = RegistryHelper.register(registry, new Item(stackable), "terraqueous:endimium_dust");
		Values.itemEndimiumGem = RegistryHelper.register(registry, new Item(stackable), "terraqueous:endimium_gem");
		Values.itemEnderDust = RegistryHelper.register(registry, new Item(stackable), "terraqueous:ender_dust");
		RegistryHelper.register(registry, new Item(stackable), "terraqueous:iron_dust");
		Values.itemGoldDust = RegistryHelper.register(registry, new Item(stackable), "terraqueous:gold_dust");
		Values.itemCoalDust = RegistryHelper.register(registry, new Item(stackable), "terraqueous:coal_dust");
		RegistryHelper.register(registry, new Item(stackable), "terraqueous:diamond_dust");
		RegistryHelper.register(registry, new Item(stackable), "terraqueous:emerald_dust");

		RegistryHelper.register(registry, new Item(stackable), "terraqueous:sandstone_lump");
		RegistryHelper.register(registry, new Item(stackable), "terraqueous:gravel_lump");
		RegistryHelper.register(registry, new Item(stackable), "terraqueous:red_sandstone_lump");

		// The storm scroll uses the shared unstackable properties. Its field is what registerItems
		// checks first when choosing the tab icon.
		Values.itemStormScroll = RegistryHelper.register(registry, new ItemScroll(unstackable), "terraqueous:storm_scroll");
		Values.itemWaterPearl = RegistryHelper.register(registry, new ItemWaterPearl(stackable), "terraqueous:water_pearl");
		// A fresh unstackable() with func_200918_c(0) applied, shared by the seven items below.
		// The multitool and scythe take the plain unstackable parameter instead.
		Item.Properties unstackable_nodamage = unstackable().func_200918_c(0);
		Values.itemBurniumBelt = RegistryHelper.register(registry, new ItemBurniumBelt(unstackable_nodamage), "terraqueous:burnium_belt");
		Values.itemCloudTalisman = RegistryHelper.register(registry, new ItemCloudTalisman(unstackable_nodamage), "terraqueous:cloud_talisman");
		Values.itemEnderMonocle = RegistryHelper.register(registry, new ItemEnderMonocle(unstackable_nodamage), "terraqueous:ender_monocle");
		Values.itemToonTrotters = RegistryHelper.register(registry, new ItemToonTrotters(unstackable_nodamage), "terraqueous:toon_trotters");
		Values.itemCloudStaff = RegistryHelper.register(registry, new ItemCloudStaff(unstackable_nodamage), "terraqueous:cloud_staff");
		Values.itemColorizer = RegistryHelper.register(registry, new ItemColorizer(unstackable_nodamage), "terraqueous:colorizer");
		Values.itemHammer = RegistryHelper.register(registry, new ItemHammer(unstackable_nodamage), "terraqueous:hammer");
		Values.itemMultiTool = RegistryHelper.register(registry, new ItemMultiTool(unstackable), "terraqueous:multitool");
		Values.itemScythe = RegistryHelper.register(registry, new ItemScythe(unstackable), "terraqueous:scythe");
	}

	/**
	 * Each call returns a new Properties with the mod tab set, so it must not run before
	 * registerItems has created Values.tabTerraqueous. Callers that chain further settings rely on
	 * getting a new object every time.
	 */
	private static Item.Properties stackable()
	{
		return new Item.Properties().func_200916_a(Values.tabTerraqueous);
	}

	/**
	 * Builds on a new stackable() and applies func_200917_a(1), so the result also carries the
	 * tab.
	 */
	private static Item.Properties unstackable()
	{
		return stackable().func_200917_a(1);
	}

	/**
	 * Shorthand for the three-argument form with quickAndDirty set to false.
	 */
	private static Item.Properties food(int amount, float saturation)
	{
		return food(amount, saturation, false);
	}

	/**
	 * Returns new stackable properties holding a Food built from amount and saturation. When
	 * quickAndDirty is true, the builder gets one extra call, func_221455_b, before the final
	 * build. For example, food(5, 0.3F) passes 5 and 0.3F to the builder with no extra call.
	 */
	private static Item.Properties food(int amount, float saturation, boolean quickAndDirty)
	{
		if (quickAndDirty)
			return stackable().func_221540_a(new Food.Builder().func_221456_a(amount).func_221454_a(saturation).func_221455_b().func_221453_d());

		return stackable().func_221540_a(new Food.Builder().func_221456_a(amount).func_221454_a(saturation).func_221453_d());
	}

	/**
	 * Registers entity types already held in Values; nothing is constructed here, so the three
	 * fields must be non-null when this event fires.
	 */
	@SubscribeEvent
	public static void registerEntities(RegistryEvent.Register<EntityType<?>> event)
	{
		IForgeRegistry<EntityType<?>> registry = event.getRegistry();
		registry.register(Values.entityBoat);
		registry.register(Values.entityChestBoat);
		registry.register(Values.entityCoconut);
	}

	/**
	 * Creates the four effects. Both death fruit effects come from the same class with the same
	 * constructor argument and differ only by registry name. registerPotions reads effectFireWater
	 * and effectDisplacement from the fields set here.
	 */
	@SubscribeEvent
	public static void registerEffects(RegistryEvent.Register<Effect> event)
	{
		IForgeRegistry<Effect> registry = event.getRegistry();
		Values.effectDeathFruitCrash = RegistryHelper.register(registry, new EffectDeathFruitAddiction(0x3B1313), "terraqueous:deathfruit_crash");
		Values.effectDeathFruitWithdraw = RegistryHelper.register(registry, new EffectDeathFruitAddiction(0x3B1313), "terraqueous:deathfruit_withdraw");
		Values.effectFireWater = RegistryHelper.register(registry, new EffectFirewater(), "terraqueous:firewater");
		Values.effectDisplacement = RegistryHelper.register(registry, new EffectDisplacement(), "terraqueous:displacement");
	}

	/**
	 * Each potion wraps one EffectInstance of an effect from registerEffects, with 1 as the second
	 * argument. If registerEffects had not stored the effects yet, the instances would be built
	 * with null.
	 */
	@SubscribeEvent
	public static void registerPotions(RegistryEvent.Register<Potion> event)
	{
		IForgeRegistry<Potion> registry = event.getRegistry();
		Values.potionFireWater = RegistryHelper.register(registry, new Potion(new EffectInstance(Values.effectFireWater, 1)), "terraqueous:firewater");
		Values.potionDisplacement = RegistryHelper.register(registry, new Potion(new EffectInstance(Values.effectDisplacement, 1)), "terraqueous:displacement");
	}

	/**
	 * Each new loot modifier serializer gets its registry name set before it is registered, under
	 * "terraqueous:multitool" and "terraqueous:glassshards".
	 */
	@SubscribeEvent
	public static void registerModifierSerializers(RegistryEvent.Register<GlobalLootModifierSerializer<?>> event)
	{
		IForgeRegistry<GlobalLootModifierSerializer<?>> registry = event.getRegistry();
		registry.register(new MultiToolLootHandler.Serializer().setRegistryName(new ResourceLocation("terraqueous:multitool")));
		registry.register(new GlassShardLootHandler.Serializer().setRegistryName(new ResourceLocation("terraqueous:glassshards")));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
	{
		IForgeRegistry<SoundEvent> registry = event.getRegistry();
		Values.soundArc = RegistryHelper.register(registry, new SoundEvent(new ResourceLocation("terraqueous:arc")), "terraqueous:arc");
		Values.soundSpark = RegistryHelper.register(registry, new SoundEvent(new ResourceLocation("terraqueous:spark")), "terraqueous:spark");
		Values.soundHammer = RegistryHelper.register(registry, new SoundEvent(new ResourceLocation("terraqueous:hammer")), "terraqueous:hammer");
		Values.soundRattle = RegistryHelper.register(registry, new SoundEvent(new ResourceLocation("terraqueous:rattle")), "terraqueous:rattle");
		Values.soundSpray = RegistryHelper.register(registry, new SoundEvent(new ResourceLocation("terraqueous:spray")), "terraqueous:spray");
		Values.soundSprayAir = RegistryHelper.register(registry, new SoundEvent(new ResourceLocation("terraqueous:spray_air")), "terraqueous:spray_air");
		Values.soundPipette = RegistryHelper.register(registry, new SoundEvent(new ResourceLocation("terraqueous:pipette")), "terraqueous:pipette");
	}

	static void setFireInfo()
	{
		FireBlock fire = ((FireBlock)Blocks.field_150480_ab);
		fire.func_180686_a(Values.blockPaper, 20, 30);
		fire.func_180686_a(Values.blockPaperLantern, 20, 30);
		// Lists and map values select the Collection overload and are walked block by block. A
		// single map lookup selects the Block overload, where a plant type absent from the map
		// gives null and is skipped.
		setFireInfo(fire, Values.blockFlowers, Blocks.field_196605_bc.func_176223_P());
		setFireInfo(fire, Values.blockPlants.get(PlantAPI.PlantType.GRASS), Blocks.field_150349_c.func_176223_P());
		setFireInfo(fire, Values.blockPlants.get(PlantAPI.PlantType.CACTUS), Blocks.field_150434_aF.func_176223_P());
		setFireInfo(fire, Values.blockPlants.get(PlantAPI.PlantType.GRAPEVINE), Blocks.field_150395_bd.func_176223_P());
		setFireInfo(fire, Values.blockPlants.get(PlantAPI.PlantType.LIFEVINE), Blocks.field_150395_bd.func_176223_P());
		setFireInfo(fire, Values.blockPlants.get(PlantAPI.PlantType.DEATHVINE), Blocks.field_150395_bd.func_176223_P());

		setFireInfo(fire, Values.blockDryingHay, Blocks.field_196804_gh.func_176223_P());
		setFireInfo(fire, Values.blockHayPile, Blocks.field_150407_cf.func_176223_P());
		setFireInfo(fire, Values.blockThresh, Blocks.field_196804_gh.func_176223_P());
		setFireInfo(fire, Values.blockHay, Blocks.field_150407_cf.func_176223_P());

		setFireInfo(fire, Values.blockSaplings.values(), Blocks.field_196674_t.func_176223_P());
		setFireInfo(fire, Values.blockLogs.values(), Blocks.field_196617_K.func_176223_P());
		setFireInfo(fire, Values.blockStrippedLogs.values(), Blocks.field_203204_R.func_176223_P());
		setFireInfo(fire, Values.blockWoods.values(), Blocks.field_196626_Q.func_176223_P());
		setFireInfo(fire, Values.blockStrippedWoods.values(), Blocks.field_209389_ab.func_176223_P());
		setFireInfo(fire, Values.blockLeaves.values(), Blocks.field_196642_W.func_176223_P());
		setFireInfo(fire, Values.blockPlanks.values(), Blocks.field_196662_n.func_176223_P());
		setFireInfo(fire, Values.blockWoodSigns.values(), Blocks.field_222384_bX.func_176223_P());
		setFireInfo(fire, Values.blockWoodWallSigns.values(), Blocks.field_222392_ch.func_176223_P());
		setFireInfo(fire, Values.blockWoodPlates.values(), Blocks.field_196663_cq.func_176223_P());
		setFireInfo(fire, Values.blockWoodTrapDoors.values(), Blocks.field_196636_cW.func_176223_P());
		setFireInfo(fire, Values.blockWoodStairs.values(), Blocks.field_150476_ad.func_176223_P());
		setFireInfo(fire, Values.blockWoodButtons.values(), Blocks.field_196689_eF.func_176223_P());
		setFireInfo(fire, Values.blockWoodSlabs.values(), Blocks.field_196622_bq.func_176223_P());
		setFireInfo(fire, Values.blockWoodGates.values(), Blocks.field_180390_bo.func_176223_P());
		setFireInfo(fire, Values.blockWoodFences.values(), Blocks.field_180407_aO.func_176223_P());
		setFireInfo(fire, Values.blockWoodDoors.values(), Blocks.field_180413_ao.func_176223_P());

		// Potted flowers and potted saplings all copy from one vanilla block state.
		setFireInfo(fire, Values.blockPotted, Blocks.field_196746_es.func_176223_P());
	}

	/**
	 * Applies the single-block overload to each element; an empty collection changes nothing.
	 */
	private static void setFireInfo(FireBlock fire, Collection<Block> blocks, BlockState base)
	{
		for (Block block : blocks)
			setFireInfo(fire, block, base);
	}

	/**
	 * Reads the two numbers FireBlock reports for base, func_220275_r then func_220274_q, and
	 * passes them to func_180686_a for block. The mod block thus ends up with exactly the values
	 * the vanilla state has. Null blocks are ignored, which covers map lookups for absent keys.
	 */
	private static void setFireInfo(FireBlock fire, Block block, BlockState base)
	{
		if (block != null) fire.func_180686_a(block, fire.func_220275_r(base), fire.func_220274_q(base));
	}

	static void setCompostInfo()
	{
		addToCompost(Values.blockFlowers, Items.field_221619_aU, 0.5F);
		addToCompost(Values.blockPlants.get(PlantAPI.PlantType.CACTUS), Items.field_221774_cw, 0.5F);
		addToCompost(Values.blockPlants.get(PlantAPI.PlantType.GRAPEVINE), Items.field_221796_dh, 0.5F);
		addToCompost(Values.blockPlants.get(PlantAPI.PlantType.LIFEVINE), Items.field_221796_dh, 0.5F);
		addToCompost(Values.blockPlants.get(PlantAPI.PlantType.DEATHVINE), Items.field_221796_dh, 0.5F);

		addToCompost(Values.blockDryingHay, Items.field_221674_ay, 0.5F);
		addToCompost(Values.blockHayPile, Items.field_221674_ay, 0.5F);
		addToCompost(Values.blockThresh, Items.field_221674_ay, 0.5F);
		// The hay block is the only entry with 0.85F as its fallback; the other hay forms use
		// 0.5F.
		addToCompost(Values.blockHay, Items.field_221807_eN, 0.85F);

		addToCompost(Values.blockSaplings.values(), Items.field_221592_t, 0.3F);
		addToCompost(Values.blockLeaves.values(), Items.field_221634_ae, 0.3F);

		// The fruit maps hold items, not blocks, so addToCompost takes its Item branch for them.
		// For the vanilla apple entry, the item and the model are the same, so its value is
		// rewritten with itself, or set to 0.65F if it was absent.
		addToCompost(Values.itemPlantFruit.values(), Items.field_151034_e, 0.65F);
		addToCompost(Values.itemTreeFruit.values(), Items.field_151034_e, 0.65F);
	}

	/**
	 * Walks any collection. Elements that are neither Block nor Item are dropped by the
	 * single-object overload.
	 */
	private static void addToCompost(Collection<?> objects, Item likeWhat, float ifNotItem)
	{
		for (Object object : objects)
			addToCompost(object, likeWhat, ifNotItem);
	}

	/**
	 * Resolves a Block to an item with Item.func_150898_a, takes an Item as it is, and ignores
	 * anything else or a null result. The stored value is the existing
	 * ComposterBlock.field_220299_b entry for likeWhat, or ifNotItem when likeWhat is null or not
	 * in that map. For example, blockHay with 0.85F gets the model item's number if that item has
	 * an entry, otherwise 0.85F. Any existing entry for the mod item is overwritten.
	 */
	private static void addToCompost(Object object, Item likeWhat, float ifNotItem)
	{
		Item item = object instanceof Block ? Item.func_150898_a((Block)object) : object instanceof Item ? (Item)object : null;
		if (item != null)
			ComposterBlock.field_220299_b.put(item, likeWhat != null ? ComposterBlock.field_220299_b.getOrDefault(likeWhat, ifNotItem) : ifNotItem);
	}

	/**
	 * Creates two RangedAttribute instances, both with default 0 and minimum 0, and maximums of
	 * 200 and 180. It names them, stores them in Values, and registers both in one call.
	 */
	@SubscribeEvent
	@SuppressWarnings("deprecation")
	public static void registerAttributes(RegistryEvent.Register<Attribute> event)
	{
		IForgeRegistry<Attribute> registry = event.getRegistry();
		Values.attributeDeathFruitAddiction = new RangedAttribute("terraqueous.deathfruit.addiction", 0, 0, 200).setRegistryName("terraqueous:deathfruit_addiction");
		Values.attributeDeathFruitTimer = new RangedAttribute("terraqueous.deathfruit.timer", 0, 0, 180).setRegistryName("terraqueous:deathfruit_timer");
		registry.registerAll(Values.attributeDeathFruitAddiction, Values.attributeDeathFruitTimer);
	}

	/**
	 * Registers six container types. Each factory receives the window id, the player inventory and
	 * an extra data buffer. Five of them read a value from the buffer, look up the tile entity
	 * there in the world reached through the inventory, and return null when it is absent or of
	 * another class.
	 */
	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<ContainerType<?>> event)
	{
		IForgeRegistry<ContainerType<?>> registry = event.getRegistry();

		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			TileEntity te = inv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
			return te instanceof TileEntityCloudFurnace ? new ContainerCloudFurnace(windowId, inv, (TileEntityCloudFurnace)te) : null;
		}).setRegistryName("terraqueous:cloudfurnace"));

		// The cloud workbench has no tile entity type, so its container is given the world and the
		// value read from the buffer directly, and is created whatever lies at that spot.
		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			return new ContainerCloudWorkbench(windowId, inv, inv.field_70458_d.field_70170_p, data.func_179259_c());
		}).setRegistryName("terraqueous:cloudworkbench"));

		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			TileEntity te = inv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
			return te instanceof TileEntityCraftBench ? new ContainerCraftBench(windowId, inv, (TileEntityCraftBench)te) : null;
		}).setRegistryName("terraqueous:craftbench"));

		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			TileEntity te = inv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
			return te instanceof TileEntityCraftFurnace ? new ContainerCraftFurnace(windowId, inv, (TileEntityCraftFurnace)te) : null;
		}).setRegistryName("terraqueous:craftfurnace"));

		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			TileEntity te = inv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
			return te instanceof TileEntityEnderTable ? new ContainerEnderTable(windowId, inv, (TileEntityEnderTable)te) : null;
		}).setRegistryName("terraqueous:endertable"));

		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			TileEntity te = inv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
			return te instanceof TileEntitySFController ? new ContainerStormForge(windowId, inv, (TileEntitySFController)te) : null;
		}).setRegistryName("terraqueous:stormforge"));
	}

	@OnlyIn(Dist.CLIENT)
	static void registerScreenFactories()
	{
		ScreenManager.func_216911_a(Values.Container.CLOUDFURNACE, GuiCloudFurnace::new);
		ScreenManager.func_216911_a(Values.Container.CLOUDWORKBENCH, GuiCloudWorkbench::new);
		ScreenManager.func_216911_a(Values.Container.CRAFTBENCH, GuiCraftBench::new);
		ScreenManager.func_216911_a(Values.Container.CRAFTFURNACE, GuiCraftFurnace::new);
		ScreenManager.func_216911_a(Values.Container.ENDERTABLE, GuiEnderTable::new);
		ScreenManager.func_216911_a(Values.Container.STORMFORGE, GuiStormForge::new);
	}

	/**
	 * Names the shared serializer instances held in Values.RecipeSerializer and registers them
	 * under "terraqueous:" paths; nothing is constructed here.
	 */
	@SubscribeEvent
	public static void registerRecipeSerializers(RegistryEvent.Register<IRecipeSerializer<?>> event)
	{
		IForgeRegistry<IRecipeSerializer<?>> registry = event.getRegistry();
		registry.register(Values.RecipeSerializer.CLOUD_STAFF_OUTPUT.setRegistryName("terraqueous:cloud_staff_output"));
		registry.register(Values.RecipeSerializer.UNBLOCKED_SHAPED_RECIPE.setRegistryName("terraqueous:unblocked_shaped"));
		registry.register(Values.RecipeSerializer.UNBLOCKED_SHAPELESS_RECIPE.setRegistryName("terraqueous:unblocked_shapeless"));
	}
}
