/*
 * Sets up the mod's client rendering, partly from mod-bus events and partly from two methods
 * called directly. The event handlers register two custom model loaders, add chest textures to one
 * atlas before stitching, and attach a shared color handler to each Block or Item in COLORIZE.
 * setupNow binds tile-entity and entity renderers; setupLater assigns block render layers, applies
 * the queued item-property overrides and then empties that queue. COLORIZE and OVERRIDES are
 * public mutable lists read only when those handlers and setupLater run, so entries added
 * afterwards are not registered.
 */
package dallelin.terraqueous.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.state.properties.ChestType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.ColorHandler;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.model.ModelMultiLayer;
import dallelin.terraqueous.client.model.ModelPergola;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "terraqueous", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RenderRegistry
{
	/**
	 * Holds Block and Item objects together; entries of any other type are skipped by both color
	 * handlers.
	 */
	public static List<Object> COLORIZE = new ArrayList<>();
	/**
	 * Queued item-property overrides as (item, property name, getter); setupLater applies them
	 * once and then clears the list.
	 */
	public static List<Triple<Item,String,IItemPropertyGetter>> OVERRIDES = new ArrayList<>();
	
	@SubscribeEvent
	public static void modelRegistryEvent(ModelRegistryEvent event)
	{
		// Each loader is registered under a namespaced id; model files that name that id are built
		// by the matching INSTANCE object.
		ModelLoaderRegistry.registerLoader(new ResourceLocation("terraqueous:multi-layer"), ModelMultiLayer.INSTANCE);
		ModelLoaderRegistry.registerLoader(new ResourceLocation("terraqueous:pergola"), ModelPergola.INSTANCE);
	}
	
	@SubscribeEvent
	public static void blockColorHandlerEvent(final ColorHandlerEvent.Block event)
	{
		BlockColors blockColors = event.getBlockColors();
		
		// Only Block entries get a block color here; Item entries are handled in the item color
		// event.
		for(Object object : COLORIZE)
			if (object instanceof Block) blockColors.func_186722_a(ColorHandler.BlockColor.INSTANCE, (Block)object);
	}
	
	@SubscribeEvent
	public static void textureStitchEvent(TextureStitchEvent.Pre event)
	{
		// Sprites are added only when the atlas being stitched has this constant's location, so
		// other atlases stitched in the same pass get no chest textures.
		if (event.getMap().func_229223_g_().equals(Atlases.field_228747_f_))
		{
			// ChestType has three values, so each block in the four chest maps adds three sprites,
			// each named by RenderChests.getKey for that block and type.
			for(ChestType type : ChestType.values())
			{
				for(Block block : Values.blockCloudChests.values())
					event.addSprite(new ResourceLocation("terraqueous", RenderChests.getKey(block, type)));
				
				for(Block block : Values.blockCloudTrapChest.values())
					event.addSprite(new ResourceLocation("terraqueous", RenderChests.getKey(block, type)));
				
				for(Block block : Values.blockWoodChests.values())
					event.addSprite(new ResourceLocation("terraqueous", RenderChests.getKey(block, type)));
				
				for(Block block : Values.blockWoodTrapChest.values())
					event.addSprite(new ResourceLocation("terraqueous", RenderChests.getKey(block, type)));
			}
		}
	}
	
	@SubscribeEvent
	public static void itemColorHandlerEvent(final ColorHandlerEvent.Item event)
	{
		ItemColors itemColors = event.getItemColors();
		
		for(Object object : COLORIZE)
		{
			// A Block entry is turned into its item before registration, so a block listed in
			// COLORIZE gets a color in both the block and the item event.
			if (object instanceof Block) itemColors.func_199877_a(ColorHandler.ItemColor.INSTANCE, Item.func_150898_a((Block)object));
			else if (object instanceof Item) itemColors.func_199877_a(ColorHandler.ItemColor.INSTANCE, (Item)object);
		}
	}
	
	/**
	 * Binds renderers at once, with no event to wait for; the tile-entity and entity types read
	 * from Values have to be set before this is called.
	 */
	public static void setupNow() // Right away
	{
		ClientRegistry.bindTileEntityRenderer(Values.tileChest, RenderChests::new);
		ClientRegistry.bindTileEntityRenderer(Values.tileChestTrapped, RenderChests::new);
		ClientRegistry.bindTileEntityRenderer(Values.tileEnderTable, RenderEnderTable::new);
		ClientRegistry.bindTileEntityRenderer(Values.tileSign, RenderSign::new);
		ClientRegistry.bindTileEntityRenderer(Values.tileFlowerPot, RenderFlowerPot::new);
		ClientRegistry.bindTileEntityRenderer(Values.tileStormForgeAlter, RenderStormForge::new);
		
		// Both boat entities share RenderBoat and differ only in the boolean, which is true for
		// the chest boat.
		RenderingRegistry.registerEntityRenderingHandler(Values.entityBoat, (renderManager) -> { return new RenderBoat(renderManager, false); });
		RenderingRegistry.registerEntityRenderingHandler(Values.entityChestBoat, (renderManager) -> { return new RenderBoat(renderManager, true); });
		RenderingRegistry.registerEntityRenderingHandler(Values.entityCoconut, RenderCoconut.INSTANCE);
	}
	
	public static void setupLater()
	{
		setRenderLayer();
		
		// The property name is parsed as a ResourceLocation, so a name with no namespace falls
		// under the default minecraft namespace.
		for(Triple<Item,String,IItemPropertyGetter> data : OVERRIDES)
			ItemModelsProperties.func_239418_a_(data.getLeft(), new ResourceLocation(data.getMiddle()), data.getRight());
		
		// Clearing means a second call registers nothing unless new entries were queued in
		// between.
		OVERRIDES.clear();
	}
	
	/**
	 * Gives each block a predicate over render types. The lambdas compare by reference against the
	 * four instances captured here, and a block is drawn in every layer its predicate accepts,
	 * e.g. the vapor lantern in both solid and translucent.
	 */
	private static void setRenderLayer()
	{
		// Custom Render layers
		RenderType solid = RenderType.func_228639_c_();
		RenderType cutout = RenderType.func_228643_e_();
		RenderType mipped = RenderType.func_228641_d_();
		RenderType translucent = RenderType.func_228645_f_();
		
		// Doors/Trap-doors
		for(Block step2 : Values.blockCloudTrapDoors.values()) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		for(Block step2 : Values.blockCloudDoors.values()) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		
		// Vapors
		RenderTypeLookup.setRenderLayer(Values.blockWaterVapor, (renderType) -> { return renderType == translucent; });
		RenderTypeLookup.setRenderLayer(Values.blockGlowVapor, (renderType) -> { return renderType == translucent; });
		
		// Vapor Lantern
		RenderTypeLookup.setRenderLayer(Values.blockVaporLantern, (renderType) -> { return renderType == solid || renderType == translucent; });
		
		// Doodads
		RenderTypeLookup.setRenderLayer(Values.blockDoodadBurnium, (renderType) -> { return renderType == translucent; });
		RenderTypeLookup.setRenderLayer(Values.blockDoodadEndimium, (renderType) -> { return renderType == translucent; });
		RenderTypeLookup.setRenderLayer(Values.blockDoodadGlassShards, (renderType) -> { return renderType == translucent; });
		
		// Flowers
		for(Block step2 : Values.blockFlowers) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		
		// Garden Walls
		RenderTypeLookup.setRenderLayer(Values.blockGardenWallTransmute, (renderType) -> { return renderType == mipped; });
		RenderTypeLookup.setRenderLayer(Values.blockGardenWallNecrotic, (renderType) -> { return renderType == mipped; });
		
		// Hay
		RenderTypeLookup.setRenderLayer(Values.blockDryingHay, (renderType) -> { return renderType == mipped; });
		RenderTypeLookup.setRenderLayer(Values.blockHayPile, (renderType) -> { return renderType == mipped; });
		
		// Ores
		RenderTypeLookup.setRenderLayer(Values.blockBurniumOre, (renderType) -> { return renderType == solid || renderType == translucent; });
		RenderTypeLookup.setRenderLayer(Values.blockEndimiumOre, (renderType) -> { return renderType == solid || renderType == translucent; });
		
		// Pergola Parts
		RenderTypeLookup.setRenderLayer(Values.blockPergolaGate, (renderType) -> { return renderType == mipped; });
		RenderTypeLookup.setRenderLayer(Values.blockPergolaRoof, (renderType) -> { return renderType == mipped; });
		RenderTypeLookup.setRenderLayer(Values.blockPergolaWall, (renderType) -> { return renderType == mipped; });
		
		// Potted Plants
		for(Block step2 : Values.blockPlants.values()) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		for(Block step2 : Values.blockPotted) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		
		// Saplings
		for(Block step2 : Values.blockSaplings.values()) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		
		// Trees
		for(Block step2 : Values.blockLeaves.values()) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == solid || renderType == mipped || renderType == cutout; });
		
		// Doors/Trap-doors
		for(Block step2 : Values.blockWoodTrapDoors.values()) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		for(Block step2 : Values.blockWoodDoors.values()) RenderTypeLookup.setRenderLayer(step2, (renderType) -> { return renderType == cutout; });
		
		// Paper Lantern
		RenderTypeLookup.setRenderLayer(Values.blockPaperLantern, (renderType) -> { return renderType == solid || renderType == translucent; });
	}
}
