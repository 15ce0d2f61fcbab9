// Stand-in for the host (Minecraft 1.16 / Forge): the start, doing the host's part of loading one mod.
package net.minecraftforge.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import com.mojang.authlib.GameProfile;

import mezz.jei.JustEnoughItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.command.CommandSource;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.tags.TagRegistry;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;
import top.theillusivec4.curios.Curios;

/**
 * Loads the mod found on the class path (the root holding META-INF/mods.toml) the way the host
 * does, starts a server with one world, then dispatches console lines until "stop".
 * Usage: Start [client|server] [run folder]
 */
public final class Start
{
	/** The stand-in's vanilla biomes: name, precipitation, temperature, downfall, category, scale. */
	private static final Object[][] BIOME_TABLE = {
		{ "minecraft:plains", Biome.RainType.RAIN, 0.8F, 0.4F, Biome.Category.PLAINS, 0.05F },
		{ "minecraft:forest", Biome.RainType.RAIN, 0.7F, 0.8F, Biome.Category.FOREST, 0.2F },
		{ "minecraft:jungle", Biome.RainType.RAIN, 0.95F, 0.9F, Biome.Category.JUNGLE, 0.2F },
		{ "minecraft:beach", Biome.RainType.RAIN, 0.8F, 0.4F, Biome.Category.BEACH, 0.025F },
		{ "minecraft:mountains", Biome.RainType.RAIN, 0.2F, 0.3F, Biome.Category.EXTREME_HILLS, 0.5F },
		{ "minecraft:river", Biome.RainType.RAIN, 0.5F, 0.5F, Biome.Category.RIVER, 0.0F },
		{ "minecraft:nether_wastes", Biome.RainType.NONE, 2.0F, 0.0F, Biome.Category.NETHER, 0.2F },
		{ "minecraft:the_end", Biome.RainType.NONE, 0.5F, 0.5F, Biome.Category.THEEND, 0.2F },
		{ "minecraft:desert", Biome.RainType.NONE, 2.0F, 0.0F, Biome.Category.DESERT, 0.05F },
		{ "minecraft:snowy_tundra", Biome.RainType.SNOW, 0.0F, 0.5F, Biome.Category.ICY, 0.05F },
	};
	/** What each biome generates, as the BiomeLoadingEvent listeners left it. */
	public static final Map<ResourceLocation, BiomeGenerationSettingsBuilder> BIOMES = new LinkedHashMap<>();
	private static final Pattern RECIPE_FILE = Pattern.compile("data/([^/]+)/recipes/(.+)\\.json");
	private static final Pattern LANGUAGE_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");

	public static void main(String[] args) throws Exception
	{
		Dist side = args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		MinecraftServer server = boot(side, Paths.get(args.length > 1 ? args[1] : "run"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null; )
		{
			line = line.trim();
			if (line.startsWith("/")) line = line.substring(1);
			if (line.isEmpty()) continue;
			if (line.equals("stop")) break;
			command(server, line);
		}
		stop(server);
	}

	/** The host's start: construct, register, configure, set up, start the server. */
	public static MinecraftServer boot(Dist side, Path runDir) throws Exception
	{
		FMLEnvironment.dist = side;
		Curios.construct();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

		// 1. the @Mod class and the @Mod.EventBusSubscriber classes
		List<String> files = modFiles();
		List<Class<?>> classes = modClasses(files);
		CapabilityManager.INSTANCE.inject(classes.toArray(new Class<?>[0]));
		for (Class<?> clazz : classes)
			if (clazz.isAnnotationPresent(Mod.class)) clazz.getDeclaredConstructor().newInstance();
		for (Class<?> clazz : classes)
		{
			Mod.EventBusSubscriber subscriber = clazz.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(side))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(clazz);
		}

		// 2. the registry events, blocks and items first, then the object holders
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			postRegister(modBus, registry);
		for (Class<?> clazz : classes) fillObjectHolders(clazz);
		modBus.post(new EntityAttributeModificationEvent());

		// 3. the config files, written with defaults where missing
		Path configDir = Files.createDirectories(runDir.resolve("config"));
		for (ModConfig config : ModLoadingContext.get().configs)
		{
			if (config.getType() == ModConfig.Type.CLIENT && side != Dist.CLIENT) continue;
			config.load(configDir);
			modBus.post(new ModConfig.Loading(config));
		}

		// 4. setup, the deferred work, inter-mod messages
		modBus.post(new FMLCommonSetupEvent());
		if (side == Dist.CLIENT) clientSetup(modBus);
		DeferredWorkQueue.runAll();
		modBus.post(new InterModEnqueueEvent());
		Curios.processIMC();
		LootModifierManager.load(Start.class.getClassLoader());

		// 5. the server and its world, then the tags from data/
		MinecraftServer server = new MinecraftServer();
		for (Object[] biome : BIOME_TABLE)
		{
			BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
			MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(new ResourceLocation((String) biome[0]), new Biome.Climate((Biome.RainType) biome[1], (Float) biome[2], (Float) biome[3]), (Biome.Category) biome[4], (Float) biome[5], generation));
			BIOMES.put(new ResourceLocation((String) biome[0]), generation);
		}
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
		TagRegistry.bindAll();
		loadRecipes(server.func_241755_D_(), files);
		loadLanguage(files);
		MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
		VillagerTradingManager.loadTrades();
		if (side == Dist.CLIENT)
		{
			JustEnoughItems.start();
			joinLocalPlayer(server);
		}
		System.out.println("Started with " + ForgeRegistries.ALL.stream().mapToInt(registry -> registry.getKeys().size()).sum() + " registry entries");
		return server;
	}

	private static <T extends IForgeRegistryEntry<T>> void postRegister(IEventBus modBus, IForgeRegistry<T> registry)
	{
		modBus.post(new RegistryEvent.Register<>(registry.getRegistryName(), registry));
	}

	/** Reloads a config file as the host does when it changes on disk. */
	public static void reloadConfig(ModConfig config, Path runDir)
	{
		config.load(runDir.resolve("config"));
		FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfig.Reloading(config));
	}

	/** One console line, dispatched as the server's console; prints and returns what it answered. */
	public static int command(MinecraftServer server, String line)
	{
		CommandSource source = server.func_195573_aH();
		try
		{
			int result = server.func_195571_aL().func_197054_a().execute(line, source);
			System.out.println(line + " -> " + result);
			return result;
		}
		catch (CommandSyntaxException e)
		{
			System.out.println(e.getMessage());
			return 0;
		}
	}

	public static void stop(MinecraftServer server)
	{
		MinecraftForge.EVENT_BUS.post(new FMLServerStoppedEvent());
		System.out.println("Stopped");
	}

	/** Fills the static fields of @ObjectHolder classes and fields from the registries. */
	private static void fillObjectHolders(Class<?> clazz) throws ReflectiveOperationException
	{
		ObjectHolder classHolder = clazz.getAnnotation(ObjectHolder.class);
		for (Field field : clazz.getDeclaredFields())
		{
			ObjectHolder fieldHolder = field.getAnnotation(ObjectHolder.class);
			if (!Modifier.isStatic(field.getModifiers()) || (classHolder == null && fieldHolder == null)) continue;
			ResourceLocation name = fieldHolder != null ? new ResourceLocation(fieldHolder.value()) : new ResourceLocation(classHolder.value(), field.getName().toLowerCase());
			for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
				if (registry.getRegistrySuperType().isAssignableFrom(field.getType()) && registry.containsKey(name))
					setStatic(field, registry.getValue(name));
		}
		for (Class<?> inner : clazz.getDeclaredClasses()) fillObjectHolders(inner);
	}

	/** The classes of the mod. */
	private static List<Class<?>> modClasses(List<String> files) throws ClassNotFoundException
	{
		List<Class<?>> classes = new ArrayList<>();
		for (String name : files)
			if (name.endsWith(".class") && !name.contains("$")) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Start.class.getClassLoader()));
		return classes;
	}

	/** The files of the mod: every file under the class-path root that holds META-INF/mods.toml. */
	private static List<String> modFiles() throws IOException
	{
		List<String> names = new ArrayList<>();
		Enumeration<URL> tomls = Start.class.getClassLoader().getResources("META-INF/mods.toml");
		while (tomls.hasMoreElements())
		{
			String url = tomls.nextElement().toString();
			if (url.startsWith("jar:file:"))
			{
				try (JarFile jar = new JarFile(new File(url.substring(9, url.indexOf("!/")))))
				{
					jar.stream().map(entry -> entry.getName()).forEach(names::add);
				}
			}
			else
			{
				Path root = Paths.get(URI.create(url)).getParent().getParent();
				try (Stream<Path> files = Files.walk(root))
				{
					files.forEach(file -> names.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
				}
			}
		}
		return names;
	}

	/** Reads the mod's data/NAMESPACE/recipes/PATH.json through their serializers into the world's recipe manager. */
	private static void loadRecipes(ServerWorld world, List<String> files) throws IOException
	{
		List<IRecipe<?>> recipes = new ArrayList<>();
		for (String name : files)
		{
			Matcher recipe = RECIPE_FILE.matcher(name);
			if (recipe.matches()) recipes.add(RecipeManager.func_215377_a(new ResourceLocation(recipe.group(1), recipe.group(2)), readJson(name)));
		}
		world.func_199532_z().func_223389_a(recipes);
	}

	/** Reads the mod's assets/NAMESPACE/lang/en_us.json into the loaded language, which translated text reads. */
	private static void loadLanguage(List<String> files) throws IOException
	{
		for (String name : files)
			if (LANGUAGE_FILE.matcher(name).matches()) readJson(name).entrySet().forEach(entry -> I18n.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
	}

	/** One of the mod's JSON files on the class path. */
	private static JsonObject readJson(String name) throws IOException
	{
		try (Reader reader = new InputStreamReader(Start.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8))
		{
			return new JsonParser().parse(reader).getAsJsonObject();
		}
	}

	/** The client's part of the setup: FMLClientSetupEvent, the atlases' stitch, model registry, colour handlers, the first resource load. */
	private static void clientSetup(IEventBus modBus)
	{
		modBus.post(new FMLClientSetupEvent());
		for (ResourceLocation atlas : Arrays.asList(Atlases.field_228746_e_, Atlases.field_228747_f_, PlayerContainer.field_226615_c_))
			modBus.post(new TextureStitchEvent.Pre(new AtlasTexture(atlas), new HashSet<>()));
		modBus.post(new ModelRegistryEvent());
		modBus.post(new ColorHandlerEvent.Block(Minecraft.func_71410_x().func_184125_al()));
		modBus.post(new ColorHandlerEvent.Item(Minecraft.func_71410_x().getItemColors()));
		Minecraft.func_71410_x().func_213237_g();
	}

	/**
	 * The client's player joins the server's world; the stand-in uses the one player object for both
	 * sides. The client's world is its own, holding the copies that spawn packets make.
	 */
	private static void joinLocalPlayer(MinecraftServer server)
	{
		ServerWorld world = server.func_241755_D_();
		ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "Player"), new PlayerInteractionManager(world));
		world.func_217376_c(player);
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.field_71439_g = player;
		minecraft.field_71441_e = new net.minecraft.client.world.ClientWorld(world.func_234923_W_(), world.func_230315_m_());
		minecraft.field_71442_b.serverPlayer = player;
		SimpleChannel.localPlayer = () -> player;
	}

	/** Object holder fields are static final; the host sets them all the same. */
	private static void setStatic(Field field, Object value) throws ReflectiveOperationException
	{
		// Initialised first, or its static initialiser would put the null back afterwards.
		Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Class<?> type = unsafe.getClass();
		Object base = type.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) type.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		type.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}
}
