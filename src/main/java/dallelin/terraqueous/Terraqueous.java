/*
 * Mod entry point that wires every lifecycle hook in its constructor. Deferred registers and
 * config specs are attached, along with listeners on the mod bus for setup and on the Forge bus
 * for server start and stop. Client-only listeners are added through DistExecutor so their classes
 * are not loaded on a dedicated server. The setup handlers push most work into DeferredWorkQueue,
 * which runs it on the main thread after the parallel setup phase. init calls Roster.finish once
 * registry entries exist.
 */
package dallelin.terraqueous;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.resources.IReloadableResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import dallelin.terraqueous.api.cloud.CloudAPI.CloudType;
import dallelin.terraqueous.api.machines.CapabilityStormForge;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.client.misc.ResourceReloadHandler;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.command.StormForgeCommand;
import dallelin.terraqueous.common.misc.EventHandler;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.worldgen.WorldGenRegistry;
import dallelin.terraqueous.common.worldgen.WorldGenerator;
import dallelin.terraqueous.modintegration.ModIntegration;

@Mod(Terraqueous.MOD_ID)
public class Terraqueous
{
	public static final String MOD_ID = "terraqueous";
	public static Terraqueous INSTANCE;
	public static Logger LOGGER;

	public Terraqueous()
	{
		// INSTANCE and LOGGER are static and are set only here, so they stay null until Forge
		// constructs the mod.
		INSTANCE = this;
		LOGGER = LogManager.getLogger(MOD_ID);
		IEventBus MOD_EVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();
		MOD_EVENT_BUS.register(this);
		// Deferred registers must be attached during construction; attaching them later would miss
		// the registry events.
		Roster.register(MOD_EVENT_BUS);
		WorldGenRegistry.register(MOD_EVENT_BUS);
		MOD_EVENT_BUS.addListener(this::commonSetup);
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> {
			MOD_EVENT_BUS.addListener(this::clientSetup);
			MOD_EVENT_BUS.addListener(this::onTextureStitchedEvent);
		});
		MOD_EVENT_BUS.addListener(this::init);
		MinecraftForge.EVENT_BUS.addListener(this::serverStarting);
		MinecraftForge.EVENT_BUS.addListener(this::serverStopped);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Configuration.SPEC_CLIENT, "terraqueous-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configuration.SPEC_COMMON, "terraqueous.toml");
		MOD_EVENT_BUS.register(Configuration.class);
		// The resource-manager reload listener is client-only, so it is registered through
		// DistExecutor like the client listeners above.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> Terraqueous::addReloadListener);
	}

	@OnlyIn(Dist.CLIENT)
	private static void addReloadListener()
	{
		((IReloadableResourceManager) Minecraft.func_71410_x().func_195551_G()).func_219534_a(new ResourceReloadHandler());
	}

	private void commonSetup(FMLCommonSetupEvent event)
	{
		ModIntegration.INSTANCE.preInit();
		// These tasks are queued rather than run here because setup handlers run in parallel;
		// DeferredWorkQueue runs them on the main thread afterwards.
		DeferredWorkQueue.runLater(CapabilityStormForge::register);
		DeferredWorkQueue.runLater(Register::setFireInfo);
		DeferredWorkQueue.runLater(Register::setCompostInfo);
		DeferredWorkQueue.runLater(WorldGenerator::load);
	}

	@OnlyIn(Dist.CLIENT)
	private void clientSetup(FMLClientSetupEvent event)
	{
		// setupNow runs directly inside the parallel client setup, while setupLater and screen
		// factory registration wait for the main thread.
		RenderRegistry.setupNow();
		DeferredWorkQueue.runLater(RenderRegistry::setupLater);
		DeferredWorkQueue.runLater(Register::registerScreenFactories);
	}

	@OnlyIn(Dist.CLIENT)
	private void onTextureStitchedEvent(TextureStitchEvent.Pre event)
	{
		AtlasTexture atlas = event.getMap();
		// Sign sprites go only into the atlas whose location equals Atlases.field_228746_e_. A
		// cloud whose func_176610_l name is X adds terraqueous:entity/signs/X_cloud, and a tree
		// named X adds terraqueous:entity/signs/X.
		if (atlas.func_229223_g_().equals(Atlases.field_228746_e_))
		{
			for (CloudType cloud : CloudType.values())
				event.addSprite(new ResourceLocation(Terraqueous.MOD_ID, "entity/signs/" + cloud.func_176610_l() + "_cloud"));

			for (TreeType tree : TreeType.values())
				event.addSprite(new ResourceLocation(Terraqueous.MOD_ID, "entity/signs/" + tree.func_176610_l()));
		}

		// The enderbook sprite is stitched into a separate atlas, the one matching
		// PlayerContainer.field_226615_c_.
		if (atlas.func_229223_g_().equals(PlayerContainer.field_226615_c_))
			event.addSprite(new ResourceLocation(Terraqueous.MOD_ID, "entity/enderbook"));
	}

	private void init(final InterModEnqueueEvent evt)
	{
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		NetworkHandler.initialise(MOD_ID);
		// Runs at inter-mod enqueue, after registration, so the TOOL_PLANTER entry exists when
		// finish reads it.
		Roster.finish();
		ModIntegration.INSTANCE.init();
	}

	private void serverStarting(FMLServerStartingEvent event)
	{
		// Command registration happens on every server start, using an object reached from the
		// starting server.
		StormForgeCommand.register(event.getServer().func_195571_aL().func_197054_a());
	}

	private void serverStopped(FMLServerStoppedEvent event)
	{
		// The flag is cleared on every server stop, so whatever sets it must set it again for the
		// next server.
		Configuration.CAN_PROCESS_TAGS = false;
	}
}
