/*
 * Defines the mod's Forge settings as two specs, a client one and a common one, each built by
 * passing one ForgeConfigSpec.Builder through a tree of menu objects whose constructors push a
 * named table, define typed values and pop back out. The menus live in static fields and keep the
 * ConfigValue handles that other code reads with get(), so static initialization order matters:
 * VALIDATOR and both builders first, then every menu, then SPEC_CLIENT and SPEC_COMMON. When Forge
 * loads or reloads a config, onLoad and onReload send common configs to processCommon, which
 * passes list settings to other handlers, and client configs to processClient, which rebuilds the
 * flower pot render overrides. Validators supplies the entry predicates used by the list settings.
 */
package dallelin.terraqueous;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import dallelin.core.common.Function;
import dallelin.terraqueous.common.item.ItemColorizer;
import dallelin.terraqueous.common.misc.BlueFlowerHandler;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;
import dallelin.terraqueous.common.worldgen.StructureHandler;

@Mod.EventBusSubscriber
public class Configuration
{
	/**
	 * Must stay above the menu fields. Java runs static initializers in textual order, and the
	 * menu constructors read VALIDATOR.WHITELIST, BLACKLIST and ID, so declaring it lower would
	 * hand them a null VALIDATOR and fail class initialization.
	 */
	private static final Validators VALIDATOR = new Validators();
	/**
	 * Two builders split the settings by side: GUI_STYLE and FLOWERPOTS are defined on
	 * BUILDER_CLIENT, and every other menu on BUILDER_COMMON. Like VALIDATOR, both must be
	 * declared before the menus that write into them.
	 */
	private static final ForgeConfigSpec.Builder BUILDER_CLIENT = new ForgeConfigSpec.Builder(),
			BUILDER_COMMON = new ForgeConfigSpec.Builder();

	/**
	 * Each menu constructor appends its tables to the builder it is given, so the order of these
	 * lines is the order in which sections are defined on each spec. The fields keep the
	 * ConfigValue handles that the rest of the mod reads with get().
	 */
	public static final Menu_General GENERAL = new Menu_General(BUILDER_COMMON);
	/**
	 * Defined on the client builder, so its values land in SPEC_CLIENT rather than the common
	 * spec.
	 */
	public static final Menu_GUI GUI_STYLE = new Menu_GUI(BUILDER_CLIENT);
	public static final Menu_Doodads DOODADS = new Menu_Doodads(BUILDER_COMMON);
	public static final Menu_FlowerPots FLOWERPOTS = new Menu_FlowerPots(BUILDER_CLIENT);
	public static final Menu_Plants PLANTS = new Menu_Plants(BUILDER_COMMON);
	public static final Menu_Trees TREES = new Menu_Trees(BUILDER_COMMON);
	public static final Menu_StormForge STORMFORGE = new Menu_StormForge(BUILDER_COMMON);
	public static final Menu_WaterPearl WATER_PEARL = new Menu_WaterPearl(BUILDER_COMMON);
	public static final Menu_Tweaks TWEAKS = new Menu_Tweaks(BUILDER_COMMON);
	public static final Menu_LootTables LOOT_TABLES = new Menu_LootTables(BUILDER_COMMON);
	public static final Menu_Generator GENERATOR = new Menu_Generator(BUILDER_COMMON);
	public static final Menu_Integration INTEGRATION = new Menu_Integration(BUILDER_COMMON);

	/**
	 * Built after all twelve menu fields, because a spec only contains what was defined on its
	 * builder before build(). Moving these above any menu would leave that menu's values out of
	 * the spec. Package-private, so only code in dallelin.terraqueous can reach them.
	 */
	static final ForgeConfigSpec
			SPEC_CLIENT = BUILDER_CLIENT.build(),
			SPEC_COMMON = BUILDER_COMMON.build();

	/**
	 * Top-level common setting with no pushed table, so its key sits at the root of the common
	 * config rather than under a named section.
	 */
	public static class Menu_General
	{
		/**
		 * Typed List<String>, unlike the other lists, because it is made with define and a
		 * whole-list predicate instead of defineList with a per-entry one.
		 */
		public ForgeConfigSpec.ConfigValue<List<String>> listTricksterBloomEffects;

		Menu_General(ForgeConfigSpec.Builder builder)
		{
			// The predicate checks the whole value: it must be a List, it must be non-empty, and
			// its first element must be a String; later elements are not type-checked. So
			// ["speed"] passes while an empty list or [3] fails. processCommon passes the loaded
			// list to BlueFlowerHandler.buildList.
			this.listTricksterBloomEffects = builder
					.comment("List of effects Trickster Bloom can apply")
					.define("Trickster Bloom Effects", BlueFlowerHandler.DEFAULTS, object -> object instanceof List && !((List<?>) object).isEmpty() && ((List<?>) object).get(0) instanceof String);
		}
	}

	/**
	 * GUI style choices for nine screens, all stored on the client spec.
	 */
	public static class Menu_GUI
	{
		public ForgeConfigSpec.EnumValue<STYLE> cloud_furnace;
		public ForgeConfigSpec.EnumValue<STYLE> cloud_workbench;
		public ForgeConfigSpec.EnumValue<STYLE> cloud_craftbench;
		public ForgeConfigSpec.EnumValue<STYLE> cloud_craftfurnace;
		public ForgeConfigSpec.EnumValue<STYLE> colorizer;
		public ForgeConfigSpec.EnumValue<STYLE> craftbench;
		public ForgeConfigSpec.EnumValue<STYLE> craftfurnace;
		public ForgeConfigSpec.EnumValue<STYLE> endertable;
		public ForgeConfigSpec.EnumValue<STYLE> stormforge;

		Menu_GUI(ForgeConfigSpec.Builder builder)
		{
			// A comment given before push is attached to the gui_style table itself. Every
			// defineEnum until pop lands inside that table, giving keys such as
			// gui_style.cloud_furnace.
			builder.comment("Select A GUI Style").push("gui_style");
			// The file holds the constant's name, with DEFAULT as the default, so renaming a STYLE
			// constant leaves existing files naming a value that no longer exists.
			this.cloud_furnace = builder.defineEnum("cloud_furnace", STYLE.DEFAULT);
			this.cloud_workbench = builder.defineEnum("cloud_workbench", STYLE.DEFAULT);
			this.cloud_craftbench = builder.defineEnum("cloud_craftbench", STYLE.DEFAULT);
			this.cloud_craftfurnace = builder.defineEnum("cloud_craftfurnace", STYLE.DEFAULT);
			this.colorizer = builder.defineEnum("colorizer", STYLE.DEFAULT);
			this.craftbench = builder.defineEnum("craftbench", STYLE.DEFAULT);
			this.craftfurnace = builder.defineEnum("craftfurnace", STYLE.DEFAULT);
			this.endertable = builder.defineEnum("endertable", STYLE.DEFAULT);
			this.stormforge = builder.defineEnum("stormforge", STYLE.DEFAULT);
			// Every push in this file is paired with a pop before the constructor returns.
			// Skipping one would nest every later menu on the same builder inside this table.
			builder.pop();
		}

		/**
		 * Values accepted by every GUI_STYLE entry; DEFAULT is the default for all nine.
		 */
		public enum STYLE
		{
			DEFAULT, VANILLA;
		}
	}

	/**
	 * Groups seven drop tables under the doodads section of the common config. Each SubMenu pushes
	 * its own child table, so keys read doodads.<table>.<key>.
	 */
	public static class Menu_Doodads
	{
		public SubMenu_Branch STICK;
		public SubMenu_Stone STONE;
		public SubMenu_Bone BONE;
		public SubMenu_SandStone SANDSTONE;
		public SubMenu_RedSandStone REDSANDSTONE;
		public SubMenu_Endimium ENDIMIUM;
		public SubMenu_Burnium BURNIUM;

		Menu_Doodads(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Small decoration objects").push("doodads");
			STICK = new SubMenu_Branch(builder);
			STONE = new SubMenu_Stone(builder);
			BONE = new SubMenu_Bone(builder);
			SANDSTONE = new SubMenu_SandStone(builder);
			REDSANDSTONE = new SubMenu_RedSandStone(builder);
			ENDIMIUM = new SubMenu_Endimium(builder);
			BURNIUM = new SubMenu_Burnium(builder);
			builder.pop();
		}

		/**
		 * Drop rules for the branch doodad. The seven SubMenu classes define the same five keys
		 * with the same ranges and differ only in table name and defaults, so a change to one
		 * key's range has to be repeated in each of them.
		 */
		public static class SubMenu_Branch
		{
			public ForgeConfigSpec.IntValue dropAttempts;
			public ForgeConfigSpec.IntValue dropChance;
			public ForgeConfigSpec.IntValue dropCount;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> whitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> blacklist;

			SubMenu_Branch(ForgeConfigSpec.Builder builder)
			{
				// The table is named branch although the holding field is STICK. The key string,
				// not the Java name, is what the file stores, so only renaming the string affects
				// saved files.
				builder.push("branch");
				// Range is -100..100 with a default of 1; zero is also inside the range.
				this.dropAttempts = builder.comment(
								"The number of attempts made to successfully drop an item",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_attempts", 1, -100, 100);
				// Range is 0..100, with a default of 1.
				this.dropChance = builder.comment(
								"'1 in x' chance the doodad will drop something from the whitelist, excluding items from the blacklist"
						).defineInRange("drop_chance", 1, 0, 100);
				// The key drop_amount backs the field dropCount, with a default of -2 in the same
				// -100..100 range.
				this.dropCount = builder.comment(
								"The number of items to drop on a successful attempt",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_amount", -2, -100, 100);
				// Entries go through VALIDATOR.WHITELIST, which insists on a '#'. The default
				// "minecraft:stick#1-3" parses in PATTERN_ITEM to the id minecraft:stick and the
				// amount 1-3. getListOf gives a fresh mutable list for the default.
				this.whitelist = builder.comment(
								"Items listed here have a chance to drop",
								"Formats: ItemTag: 'tag|<tagId>#<count>', Mod Item: '<modId>:<itemId>#<count>'"
						).defineList("whitelist", getListOf("minecraft:stick#1-3"), VALIDATOR.WHITELIST);
				// BLACKLIST accepts entries without a count and also 'mod|' entries; the default
				// here is an empty list.
				this.blacklist = builder.comment(
								"Items listed here can never drop",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("blacklist", getListOf(), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}

		/**
		 * Same five keys as SubMenu_Branch, under the stone table.
		 */
		public static class SubMenu_Stone
		{
			public ForgeConfigSpec.IntValue dropAttempts;
			public ForgeConfigSpec.IntValue dropChance;
			public ForgeConfigSpec.IntValue dropCount;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> whitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> blacklist;

			SubMenu_Stone(ForgeConfigSpec.Builder builder)
			{
				builder.push("stone");
				this.dropAttempts = builder.comment(
								"The number of attempts made to successfully drop an item",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_attempts", 1, -100, 100);
				this.dropChance = builder.comment(
								"'1 in x' chance the doodad will drop something from the whitelist, excluding items from the blacklist"
						).defineInRange("drop_chance", 1, 0, 100);
				this.dropCount = builder.comment(
								"The number of items to drop on a successful attempt",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_amount", -2, -100, 100);
				// The default mixes a tag entry and a plain item. "tag|forge:dusts#1" gives
				// PATTERN_ITEM the id forge:dusts and the amount 1, while the prefix itself sits
				// outside the capture group.
				this.whitelist = builder.comment(
								"Items listed here have a chance to drop",
								"Formats: ItemTag: 'tag|<tagId>#<count>', Mod Item: '<modId>:<itemId>#<count>'"
						).defineList("whitelist", getListOf("tag|forge:dusts#1", "terraqueous:gravel_lump#1"), VALIDATOR.WHITELIST);
				// Blacklisted items can never drop, so these two narrower dust tags trim the broad
				// forge:dusts tag on the whitelist.
				this.blacklist = builder.comment(
								"Items listed here can never drop",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("blacklist", getListOf("tag|forge:dusts/burnium", "tag|forge:dusts/endimium"), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}

		/**
		 * Same five keys as SubMenu_Branch, under the bone table.
		 */
		public static class SubMenu_Bone
		{
			public ForgeConfigSpec.IntValue dropAttempts;
			public ForgeConfigSpec.IntValue dropChance;
			public ForgeConfigSpec.IntValue dropCount;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> whitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> blacklist;

			SubMenu_Bone(ForgeConfigSpec.Builder builder)
			{
				builder.push("bone");
				this.dropAttempts = builder.comment(
								"The number of attempts made to successfully drop an item",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_attempts", 1, -100, 100);
				this.dropChance = builder.comment(
								"'1 in x' chance the doodad will drop something from the whitelist, excluding items from the blacklist"
						).defineInRange("drop_chance", 1, 0, 100);
				this.dropCount = builder.comment(
								"The number of items to drop on a successful attempt",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_amount", -2, -100, 100);
				// "tag|forge:bones#1" uses a fixed count and "minecraft:bone_meal#1-3" a range;
				// both forms pass WHITELIST.
				this.whitelist = builder.comment(
								"Items listed here have a chance to drop",
								"Formats: ItemTag: 'tag|<tagId>#<count>', Mod Item: '<modId>:<itemId>#<count>'"
						).defineList("whitelist", getListOf("tag|forge:bones#1", "minecraft:bone_meal#1-3"), VALIDATOR.WHITELIST);
				this.blacklist = builder.comment(
								"Items listed here can never drop",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("blacklist", getListOf(), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}

		/**
		 * Sandstone table; its defaults match SubMenu_Stone except for the second whitelist item.
		 */
		public static class SubMenu_SandStone
		{
			public ForgeConfigSpec.IntValue dropAttempts;
			public ForgeConfigSpec.IntValue dropChance;
			public ForgeConfigSpec.IntValue dropCount;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> whitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> blacklist;

			SubMenu_SandStone(ForgeConfigSpec.Builder builder)
			{
				builder.push("sandstone");
				this.dropAttempts = builder.comment(
								"The number of attempts made to successfully drop an item",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_attempts", 1, -100, 100);
				this.dropChance = builder.comment(
								"'1 in x' chance the doodad will drop something from the whitelist, excluding items from the blacklist"
						).defineInRange("drop_chance", 1, 0, 100);
				this.dropCount = builder.comment(
								"The number of items to drop on a successful attempt",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_amount", -2, -100, 100);
				this.whitelist = builder.comment(
								"Items listed here have a chance to drop",
								"Formats: ItemTag: 'tag|<tagId>#<count>', Mod Item: '<modId>:<itemId>#<count>'"
						).defineList("whitelist", getListOf("tag|forge:dusts#1", "terraqueous:sandstone_lump#1"), VALIDATOR.WHITELIST);
				this.blacklist = builder.comment(
								"Items listed here can never drop",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("blacklist", getListOf("tag|forge:dusts/burnium", "tag|forge:dusts/endimium"), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}

		/**
		 * Red sandstone table, with the same layout and blacklist defaults as the sandstone one.
		 */
		public static class SubMenu_RedSandStone
		{
			public ForgeConfigSpec.IntValue dropAttempts;
			public ForgeConfigSpec.IntValue dropChance;
			public ForgeConfigSpec.IntValue dropCount;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> whitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> blacklist;

			SubMenu_RedSandStone(ForgeConfigSpec.Builder builder)
			{
				builder.push("red_sandstone");
				this.dropAttempts = builder.comment(
								"The number of attempts made to successfully drop an item",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_attempts", 1, -100, 100);
				this.dropChance = builder.comment(
								"'1 in x' chance the doodad will drop something from the whitelist, excluding items from the blacklist"
						).defineInRange("drop_chance", 1, 0, 100);
				this.dropCount = builder.comment(
								"The number of items to drop on a successful attempt",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_amount", -2, -100, 100);
				this.whitelist = builder.comment(
								"Items listed here have a chance to drop",
								"Formats: ItemTag: 'tag|<tagId>#<count>', Mod Item: '<modId>:<itemId>#<count>'"
						).defineList("whitelist", getListOf("tag|forge:dusts#1", "terraqueous:red_sandstone_lump#1"), VALIDATOR.WHITELIST);
				this.blacklist = builder.comment(
								"Items listed here can never drop",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("blacklist", getListOf("tag|forge:dusts/burnium", "tag|forge:dusts/endimium"), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}

		/**
		 * Endimium table. It differs from the earlier tables in its drop_amount default of -3 and
		 * in whitelist counts of 1-4.
		 */
		public static class SubMenu_Endimium
		{
			public ForgeConfigSpec.IntValue dropAttempts;
			public ForgeConfigSpec.IntValue dropChance;
			public ForgeConfigSpec.IntValue dropCount;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> whitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> blacklist;

			SubMenu_Endimium(ForgeConfigSpec.Builder builder)
			{
				builder.push("endimium");
				this.dropAttempts = builder.comment(
								"The number of attempts made to successfully drop an item",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_attempts", 1, -100, 100);
				this.dropChance = builder.comment(
								"'1 in x' chance the doodad will drop something from the whitelist, excluding items from the blacklist"
						).defineInRange("drop_chance", 1, 0, 100);
				// Defaults to -3 here, where the first five tables use -2.
				this.dropCount = builder.comment(
								"The number of items to drop on a successful attempt",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_amount", -3, -100, 100);
				this.whitelist = builder.comment(
								"Items listed here have a chance to drop",
								"Formats: ItemTag: 'tag|<tagId>#<count>', Mod Item: '<modId>:<itemId>#<count>'"
						).defineList("whitelist", getListOf("tag|forge:gems/endimium#1-4", "tag|forge:dusts/endimium#1-4"), VALIDATOR.WHITELIST);
				this.blacklist = builder.comment(
								"Items listed here can never drop",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("blacklist", getListOf(), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}

		/**
		 * Same defaults as SubMenu_Endimium, with burnium tags in place of endimium ones.
		 */
		public static class SubMenu_Burnium
		{
			public ForgeConfigSpec.IntValue dropAttempts;
			public ForgeConfigSpec.IntValue dropChance;
			public ForgeConfigSpec.IntValue dropCount;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> whitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> blacklist;

			SubMenu_Burnium(ForgeConfigSpec.Builder builder)
			{
				builder.push("burnium");
				this.dropAttempts = builder.comment(
								"The number of attempts made to successfully drop an item",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_attempts", 1, -100, 100);
				this.dropChance = builder.comment(
								"'1 in x' chance the doodad will drop something from the whitelist, excluding items from the blacklist"
						).defineInRange("drop_chance", 1, 0, 100);
				this.dropCount = builder.comment(
								"The number of items to drop on a successful attempt",
								"positive numbers are exact, negative are a random chance between 0 and the number"
						).defineInRange("drop_amount", -3, -100, 100);
				this.whitelist = builder.comment(
								"Items listed here have a chance to drop",
								"Formats: ItemTag: 'tag|<tagId>#<count>', Mod Item: '<modId>:<itemId>#<count>'"
						).defineList("whitelist", getListOf("tag|forge:gems/burnium#1-4", "tag|forge:dusts/burnium#1-4"), VALIDATOR.WHITELIST);
				this.blacklist = builder.comment(
								"Items listed here can never drop",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("blacklist", getListOf(), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}
	}

	/**
	 * Six client-side lists of item names or 'tag|' item tags that pin a flower pot render style.
	 * The handles are private and read only by processTagListsClient, which turns them into
	 * Values.flowerpotOverrides.
	 */
	private static class Menu_FlowerPots
	{
		/**
		 * One list per RenderStyle, paired in processTagListsClient with CROSS_SINGLE,
		 * CROSS_MULTI, BLOCK, PANE, TALL and BULB in that order.
		 */
		private final ForgeConfigSpec.ConfigValue<List<? extends String>>
				forceSingleCrossRender,
				forceMultiCrossRender,
				forceBlockRender,
				forcePaneRender,
				forceTallRender,
				forceBulbRender;

		Menu_FlowerPots(ForgeConfigSpec.Builder builder)
		{
			builder.push("flowerpots");
			// VALIDATOR.ID requires exactly two parts around ':'. So 'tag|forge:dusts' passes,
			// since split gives "tag|forge" and "dusts", while 'tag|saplings' does not.
			this.forceSingleCrossRender = builder.comment(
							"Items Listed will render in flower pots using the Cross render style",
							"Saplings use this by default"
					).defineList("forceSingleCrossRender", getListOf(), VALIDATOR.ID);
			this.forceMultiCrossRender = builder.comment(
							"Items Listed will render in flower pots using the Cross render style",
							"2D items use this by default"
					).defineList("forceMultiCrossRender", getListOf(), VALIDATOR.ID);
			this.forceBlockRender = builder.comment(
							"Items Listed will render in flower pots using the Block render style",
							"3D items use this by default"
					).defineList("forceBlockRender", getListOf(), VALIDATOR.ID);
			this.forcePaneRender = builder.comment(
							"Items Listed will render in flower pots using the Pane render style"
					).defineList("forcePaneRender", getListOf(), VALIDATOR.ID);
			// This is the only non-empty default. minecraft:cactus is stored as written in the
			// override map when processed.
			this.forceTallRender = builder.comment(
							"Items Listed will render in flower pots using the Tall render style"
					).defineList("forceTallRender", getListOf("minecraft:cactus"), VALIDATOR.ID);
			this.forceBulbRender = builder.comment(
							"Items Listed will render in flower pots using the Bulb render style (mostly buried)"
					).defineList("forceBulbRender", getListOf(), VALIDATOR.ID);
			builder.pop();
		}
	}

	/**
	 * Common plant settings: the shears toggle plus three tables of per-update chances, each kept
	 * in 0..100.
	 */
	public static class Menu_Plants
	{
		public ForgeConfigSpec.BooleanValue flowersRequireShears;
		public SubMenu_PlantGrow PLANT_GROW;
		public SubMenu_PlantSpread PLANT_SPREAD;
		public SubMenu_FruitGrow FRUIT_GROW;

		Menu_Plants(ForgeConfigSpec.Builder builder)
		{
			builder.push("plants");
			// Boolean at plants.flowersRequireShears, with a default of false.
			this.flowersRequireShears = builder.comment("If enabled Terraqueous flowers require shears to harvest, otherwise nothing will drop").define("flowersRequireShears", false);
			PLANT_GROW = new SubMenu_PlantGrow(builder);
			PLANT_SPREAD = new SubMenu_PlantSpread(builder);
			FRUIT_GROW = new SubMenu_FruitGrow(builder);
			builder.pop();
		}

		/**
		 * Growth chances for four plants, each split into two cases, all in 0..100.
		 */
		public static class SubMenu_PlantGrow
		{
			public ForgeConfigSpec.IntValue flower_normal;
			public ForgeConfigSpec.IntValue flower_rain;
			public ForgeConfigSpec.IntValue grass_normal;
			public ForgeConfigSpec.IntValue grass_rain;
			public ForgeConfigSpec.IntValue pineapple_normal;
			public ForgeConfigSpec.IntValue pineapple_rain;
			public ForgeConfigSpec.IntValue cactus_day;
			public ForgeConfigSpec.IntValue cactus_night;

			SubMenu_PlantGrow(ForgeConfigSpec.Builder builder)
			{
				// The table comment is attached to plant_grow through push, so the eight
				// defineInRange calls below share it and carry no comments of their own.
				builder.comment("Chance the plant will grow on the next block update").push("plant_grow");
				this.flower_normal = builder.defineInRange("flower_normal", 10, 0, 100);
				this.flower_rain = builder.defineInRange("flower_rain", 9, 0, 100);
				this.grass_normal = builder.defineInRange("grass_normal", 95, 0, 100);
				this.grass_rain = builder.defineInRange("grass_rain", 75, 0, 100);
				this.pineapple_normal = builder.defineInRange("pineapple_normal", 8, 0, 100);
				this.pineapple_rain = builder.defineInRange("pineapple_rain", 5, 0, 100);
				// cactus_day defaults to 0 while cactus_night defaults to 8; the range still
				// allows 0..100 for either.
				this.cactus_day = builder.defineInRange("cactus_day", 0, 0, 100);
				this.cactus_night = builder.defineInRange("cactus_night", 8, 0, 100);
				builder.pop();
			}
		}

		/**
		 * Spread chances for five plants, with a normal value and a rain value each, in the range
		 * 0..100.
		 */
		public static class SubMenu_PlantSpread
		{
			public ForgeConfigSpec.IntValue flower_normal;
			public ForgeConfigSpec.IntValue flower_rain;
			public ForgeConfigSpec.IntValue grass_normal;
			public ForgeConfigSpec.IntValue grass_rain;
			public ForgeConfigSpec.IntValue grapevine_normal;
			public ForgeConfigSpec.IntValue grapevine_rain;
			public ForgeConfigSpec.IntValue lifevine_normal;
			public ForgeConfigSpec.IntValue lifevine_rain;
			public ForgeConfigSpec.IntValue deathvine_normal;
			public ForgeConfigSpec.IntValue deathvine_rain;

			SubMenu_PlantSpread(ForgeConfigSpec.Builder builder)
			{
				builder.comment("Chance the plant will spread on the next block update").push("plant_spread");
				this.flower_normal = builder.defineInRange("flower_normal", 20, 0, 100);
				this.flower_rain = builder.defineInRange("flower_rain", 18, 0, 100);
				this.grass_normal = builder.defineInRange("grass_normal", 20, 0, 100);
				this.grass_rain = builder.defineInRange("grass_rain", 18, 0, 100);
				this.grapevine_normal = builder.defineInRange("grapevine_normal", 15, 0, 100);
				this.grapevine_rain = builder.defineInRange("grapevine_rain", 13, 0, 100);
				this.lifevine_normal = builder.defineInRange("lifevine_normal", 15, 0, 100);
				this.lifevine_rain = builder.defineInRange("lifevine_rain", 13, 0, 100);
				this.deathvine_normal = builder.defineInRange("deathvine_normal", 15, 0, 100);
				this.deathvine_rain = builder.defineInRange("deathvine_rain", 13, 0, 100);
				builder.pop();
			}
		}

		/**
		 * Fruit chances for five plants; every default is 40 except cactus_day, which is 0. The
		 * class name is also used by Menu_Trees.SubMenu_FruitGrow, so outside code has to qualify
		 * which one it means.
		 */
		public static class SubMenu_FruitGrow
		{
			public ForgeConfigSpec.IntValue pineapple_normal;
			public ForgeConfigSpec.IntValue pineapple_rain;
			public ForgeConfigSpec.IntValue cactus_day;
			public ForgeConfigSpec.IntValue cactus_night;
			public ForgeConfigSpec.IntValue grapevine_normal;
			public ForgeConfigSpec.IntValue grapevine_rain;
			public ForgeConfigSpec.IntValue lifevine_normal;
			public ForgeConfigSpec.IntValue lifevine_rain;
			public ForgeConfigSpec.IntValue deathvine_normal;
			public ForgeConfigSpec.IntValue deathvine_rain;

			SubMenu_FruitGrow(ForgeConfigSpec.Builder builder)
			{
				builder.comment("Chance the plant will grow fruit on the next block update").push("fruit_grow");
				this.pineapple_normal = builder.defineInRange("pineapple_normal", 40, 0, 100);
				this.pineapple_rain = builder.defineInRange("pineapple_rain", 40, 0, 100);
				this.cactus_day = builder.defineInRange("cactus_day", 0, 0, 100);
				this.cactus_night = builder.defineInRange("cactus_night", 40, 0, 100);
				this.grapevine_normal = builder.defineInRange("grapevine_normal", 40, 0, 100);
				this.grapevine_rain = builder.defineInRange("grapevine_rain", 40, 0, 100);
				this.lifevine_normal = builder.defineInRange("lifevine_normal", 40, 0, 100);
				this.lifevine_rain = builder.defineInRange("lifevine_rain", 40, 0, 100);
				this.deathvine_normal = builder.defineInRange("deathvine_normal", 40, 0, 100);
				this.deathvine_rain = builder.defineInRange("deathvine_rain", 40, 0, 100);
				builder.pop();
			}
		}
	}

	/**
	 * Tree settings: the fruitStaysOnTrees toggle and four tables, each keyed by the same eleven
	 * fruit names through TreeConfig.
	 */
	public static class Menu_Trees
	{
		public ForgeConfigSpec.BooleanValue fruitStaysOnTrees;
		public SubMenu_SaplingGrow SAPLING_GROW;
		public SubMenu_FlowerGrow FLOWER_GROW;
		public SubMenu_FruitGrow FRUIT_GROW;
		public SubMenu_FruitFall FRUIT_FALL;

		Menu_Trees(ForgeConfigSpec.Builder builder)
		{
			builder.push("trees");
			// Boolean at trees.fruitStaysOnTrees, with a default of false.
			this.fruitStaysOnTrees = builder.comment("Controls if the fruit stays on the trees or randomly falls off").define("fruitStaysOnTrees", false);
			SAPLING_GROW = new SubMenu_SaplingGrow(builder);
			FLOWER_GROW = new SubMenu_FlowerGrow(builder);
			FRUIT_GROW = new SubMenu_FruitGrow(builder);
			FRUIT_FALL = new SubMenu_FruitFall(builder);
			builder.pop();
		}

		/**
		 * Shared holder for eleven per-fruit IntValues. Subclasses assign them in their
		 * constructors, and getValues packs them in a fixed index order.
		 */
		private static abstract class TreeConfig
		{
			protected ForgeConfigSpec.IntValue apple;
			protected ForgeConfigSpec.IntValue cherry;
			protected ForgeConfigSpec.IntValue orange;
			protected ForgeConfigSpec.IntValue pear;
			protected ForgeConfigSpec.IntValue peach;
			protected ForgeConfigSpec.IntValue mango;
			protected ForgeConfigSpec.IntValue lemon;
			protected ForgeConfigSpec.IntValue plum;
			protected ForgeConfigSpec.IntValue coconut;
			protected ForgeConfigSpec.IntValue banana;
			protected ForgeConfigSpec.IntValue mulberry;

			/**
			 * Returns a new array on each call and reads every handle with get(), so the result
			 * reflects the values as currently loaded. Index 0 is apple, then cherry, orange,
			 * pear, peach, mango, lemon and plum, with coconut at 8, banana at 9 and mulberry at
			 * 10. It reads all eleven fields, so a subclass that leaves one unassigned overrides
			 * this method.
			 */
			public int[] getValues()
			{
				return new int[]{
						apple.get(), cherry.get(), orange.get(), pear.get(), peach.get(), mango.get(),
						lemon.get(), plum.get(), coconut.get(), banana.get(), mulberry.get()
				};
			}
		}

		/**
		 * sapling_grow table, with every fruit defaulting to 7 in 0..100. It assigns all eleven
		 * fields, so the inherited getValues works unchanged.
		 */
		public static class SubMenu_SaplingGrow extends TreeConfig
		{
			SubMenu_SaplingGrow(ForgeConfigSpec.Builder builder)
			{
				super();
				// The comment given before push labels the table, and all eleven keys follow
				// inside it.
				builder.comment("'1 in x' chance the sapling will grow on the next block update").push("sapling_grow");
				this.apple = builder.defineInRange("apple", 7, 0, 100);
				this.cherry = builder.defineInRange("cherry", 7, 0, 100);
				this.orange = builder.defineInRange("orange", 7, 0, 100);
				this.pear = builder.defineInRange("pear", 7, 0, 100);
				this.peach = builder.defineInRange("peach", 7, 0, 100);
				this.mango = builder.defineInRange("mango", 7, 0, 100);
				this.lemon = builder.defineInRange("lemon", 7, 0, 100);
				this.plum = builder.defineInRange("plum", 7, 0, 100);
				this.coconut = builder.defineInRange("coconut", 7, 0, 100);
				this.banana = builder.defineInRange("banana", 7, 0, 100);
				this.mulberry = builder.defineInRange("mulberry", 7, 0, 100);
				builder.pop();
			}
		}

		/**
		 * flower_grow table. coconut is never assigned here, so this class overrides getValues.
		 */
		public static class SubMenu_FlowerGrow extends TreeConfig
		{
			SubMenu_FlowerGrow(ForgeConfigSpec.Builder builder)
			{
				super();
				builder.comment("'1 in x' chance the fruit flower will grow on the next block update").push("flower_grow");
				this.apple = builder.defineInRange("apple", 25, 0, 100);
				this.cherry = builder.defineInRange("cherry", 25, 0, 100);
				this.orange = builder.defineInRange("orange", 25, 0, 100);
				this.pear = builder.defineInRange("pear", 25, 0, 100);
				this.peach = builder.defineInRange("peach", 25, 0, 100);
				this.mango = builder.defineInRange("mango", 25, 0, 100);
				this.lemon = builder.defineInRange("lemon", 25, 0, 100);
				this.plum = builder.defineInRange("plum", 25, 0, 100);
				//coconut not used
				this.banana = builder.defineInRange("banana", 15, 0, 100);
				this.mulberry = builder.defineInRange("mulberry", 25, 0, 100);
				builder.pop();
			}

			/**
			 * Same layout as TreeConfig.getValues, but it puts a constant 0 at index 8 instead of
			 * reading coconut, which stays unassigned in this subclass. The array keeps length
			 * eleven, so index positions line up with the other tables.
			 */
			@Override
			public int[] getValues()
			{
				return new int[]{
						apple.get(), cherry.get(), orange.get(), pear.get(), peach.get(), mango.get(),
						lemon.get(), plum.get(), 0, banana.get(), mulberry.get()
				};
			}
		}

		/**
		 * fruit_grow table. It assigns all eleven fields and uses the inherited getValues.
		 * Defaults vary by fruit: pear and mango are 50, lemon is 30, and coconut and banana are
		 * 20.
		 */
		public static class SubMenu_FruitGrow extends TreeConfig
		{
			SubMenu_FruitGrow(ForgeConfigSpec.Builder builder)
			{
				super();
				builder.comment("'1 in x' chance the fruit will grow on the next block update").push("fruit_grow");
				this.apple = builder.defineInRange("apple", 40, 0, 100);
				this.cherry = builder.defineInRange("cherry", 40, 0, 100);
				this.orange = builder.defineInRange("orange", 40, 0, 100);
				this.pear = builder.defineInRange("pear", 50, 0, 100);
				this.peach = builder.defineInRange("peach", 40, 0, 100);
				this.mango = builder.defineInRange("mango", 50, 0, 100);
				this.lemon = builder.defineInRange("lemon", 30, 0, 100);
				this.plum = builder.defineInRange("plum", 40, 0, 100);
				this.coconut = builder.defineInRange("coconut", 20, 0, 100);
				this.banana = builder.defineInRange("banana", 20, 0, 100);
				this.mulberry = builder.defineInRange("mulberry", 40, 0, 100);
				builder.pop();
			}
		}

		/**
		 * fruit_fall table. banana is left unassigned, so getValues is overridden.
		 */
		public static class SubMenu_FruitFall extends TreeConfig
		{
			SubMenu_FruitFall(ForgeConfigSpec.Builder builder)
			{
				super();
				builder.comment(
						"'1 in x' chance a fruit will fall on the next block update",
						"If 'fruitStaysOnTrees' is set true, fruit will never drop"
				).push("fruit_fall");
				this.apple = builder.defineInRange("apple", 50, 0, 100);
				this.cherry = builder.defineInRange("cherry", 50, 0, 100);
				this.orange = builder.defineInRange("orange", 50, 0, 100);
				this.pear = builder.defineInRange("pear", 60, 0, 100);
				this.peach = builder.defineInRange("peach", 50, 0, 100);
				this.mango = builder.defineInRange("mango", 60, 0, 100);
				this.lemon = builder.defineInRange("lemon", 40, 0, 100);
				this.plum = builder.defineInRange("plum", 50, 0, 100);
				this.coconut = builder.defineInRange("coconut", 70, 0, 100);
				//banana not used
				this.mulberry = builder.defineInRange("mulberry", 50, 0, 100);
				builder.pop();
			}

			/**
			 * Writes 0 at index 9, the banana slot, instead of reading the unassigned banana
			 * field; coconut at index 8 is read normally here.
			 */
			@Override
			public int[] getValues()
			{
				return new int[]{
						apple.get(), cherry.get(), orange.get(), pear.get(), peach.get(), mango.get(),
						lemon.get(), plum.get(), coconut.get(), 0, mulberry.get()
				};
			}
		}
	}

	/**
	 * StormForge settings: the permission level, smelting and repair timing, and energy rates. The
	 * energy rate for a given type is powerPerTickBase times the multiplier for that type.
	 */
	public static class Menu_StormForge
	{
		public ForgeConfigSpec.EnumValue<LEVEL> permissions;
		public ForgeConfigSpec.DoubleValue smeltTimeMultiplier;
		public ForgeConfigSpec.IntValue ticksPerRepairPoint;
		public ForgeConfigSpec.IntValue powerPerTickBase;
		public ForgeConfigSpec.DoubleValue powerMultiplierFU;
		public ForgeConfigSpec.DoubleValue powerMultiplierIF;
		public ForgeConfigSpec.DoubleValue powerMultiplierJ;

		Menu_StormForge(ForgeConfigSpec.Builder builder)
		{
			builder.comment(
							"StormForge Settings",
							"1EU = 4RF = 10J = 0.4MJ (http://ftbwiki.org/Power_Systems)"
					)
					.push("stormforge");
			// Defaults to EVERYONE, for which LEVEL.check always returns true.
			this.permissions = builder.comment(
							"Controls who has permission to create a StormForge.",
							"NOTE: Does not disable/remove existing StormForges"
					)
					.defineEnum("permissions", LEVEL.EVERYONE);
			// Range is 1..100 with a default of 2, so at the default a recipe cookingtime of 200
			// becomes 400 in a StormForge.
			this.smeltTimeMultiplier = builder.comment("A smelting recipe's 'cookingtime' will be multiplied by this value when processed in a StormForge").defineInRange("smeltingTimeMultiplier", 2D, 1D, 100D);
			// Range is 20..600 with a default of 100, so at the default, 10 points of repair take
			// 1000 ticks.
			this.ticksPerRepairPoint = builder.comment("The number of ticks needed to repair an item by one point").defineInRange("ticksPerRepairPoint", 100, 20, 600);
			// Range is 1..2048, with a default of 32.
			this.powerPerTickBase = builder.comment(
							"The base amount of energy charged per tick",
							"This value is multiplied by the PowerMultiplier that matches the items requirements"
					)
					.defineInRange("powerPerTickBase", 32, 1, 2048);
			// With the defaults, 32 × 4.0 gives 128 FU/t. The lower bound of 0.001 keeps the
			// multiplier above zero.
			this.powerMultiplierFU = builder.comment("When charging with Forge Units, powerPerTickBase times this equals the base FU/t").defineInRange("powerMultiplierFU", 4D, 0.001D, 1000D);
			// IF uses the same default of 4.0, so the default base gives 128 IF/t.
			this.powerMultiplierIF = builder.comment("When charging with Immersive Flux, powerPerTickBase times this equals the base IF/t").defineInRange("powerMultiplierIF", 4D, 0.001D, 1000D);
			// J defaults to 10.0, so 32 × 10.0 gives 320 J/t.
			this.powerMultiplierJ = builder.comment("When charging with Joules, powerPerTickBase times this equals the base J/t").defineInRange("powerMultiplierJ", 10D, 0.001D, 1000D);
			builder.pop();
		}

		/**
		 * Permission levels for creating a StormForge; check tests a player against the chosen
		 * level. The file stores the constant's name, so a renamed constant no longer matches what
		 * existing files hold.
		 */
		public enum LEVEL
		{
			NO_ONE, OPS_ONLY, OPS_CREATIVE, EVERYONE;

			/**
			 * Returns false only through the three early exits, and EVERYONE falls through all of
			 * them to true. OPS_CREATIVE dereferences player and OPS_ONLY hands it to
			 * Function.isOP; NO_ONE and EVERYONE never use it.
			 */
			public boolean check(PlayerEntity player)
			{
				if (this == NO_ONE) return false;
				// OPS_ONLY passes exactly when Function.isOP(player) is true.
				if (this == OPS_ONLY && !Function.isOP(player)) return false;
				// OPS_CREATIVE passes exactly when player.field_71075_bZ.field_75098_d is true.
				if (this == OPS_CREATIVE && !player.field_71075_bZ.field_75098_d) return false;
				return true;
			}
		}
	}

	/**
	 * Three booleans under water_pearl, all defaulting to true.
	 */
	public static class Menu_WaterPearl
	{
		public ForgeConfigSpec.BooleanValue enableWaterBreathing;
		public ForgeConfigSpec.BooleanValue enableWorldInteraction;
		public ForgeConfigSpec.BooleanValue enableInfiniteWaterTank;

		Menu_WaterPearl(ForgeConfigSpec.Builder builder)
		{
			builder.push("water_pearl");
			// Keys differ from field names: enableWaterBreathing is give_water_breathing,
			// enableWorldInteraction is world_interaction, and enableInfiniteWaterTank is
			// use_in_machines.
			this.enableWaterBreathing = builder.comment("Prevent breath loss while held, or in the hotbar, or equipped as a bauble").define("give_water_breathing", true);
			this.enableWorldInteraction = builder.comment("Allows the placement water into the world, and filling fluid inventories").define("world_interaction", true);
			this.enableInfiniteWaterTank = builder.comment("Adds fluid capabilities enabling machines that support it to pull water from the pearl").define("use_in_machines", true);
			builder.pop();
		}
	}

	/**
	 * Behavior toggles, all true by default, plus the colorizer mapping list and a villager
	 * sub-table.
	 */
	public static class Menu_Tweaks
	{
		public ForgeConfigSpec.BooleanValue enableGlassShardDropsForBlocks;
		public ForgeConfigSpec.BooleanValue enableGlassShardDropsForPotions;
		public ForgeConfigSpec.BooleanValue chickensMoult;
		public ForgeConfigSpec.BooleanValue addHayAITasks;
		public ForgeConfigSpec.BooleanValue burniumReactsToWater;
		public ForgeConfigSpec.BooleanValue planterInfiniteWater;
		public ForgeConfigSpec.BooleanValue vinesOvergrowGates;
		/**
		 * Private, unlike the toggles beside it. processCommon reads it through the enclosing
		 * class and passes the list to ItemColorizer.buildClassLookUpMap.
		 */
		private final ForgeConfigSpec.ConfigValue<List<? extends String>> colorizerClassMappings;

		public SubMenu_Villager VILLAGER;

		Menu_Tweaks(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Make adjustments to how different blocks/items function").push("tweaks");
			this.enableGlassShardDropsForBlocks = builder.comment("Glass Blocks will drop shards when broken, if it would otherwise drop nothing").define("glassshards_from_block", true);
			this.enableGlassShardDropsForPotions = builder.comment("Throwable Potions will drop a shard when broken").define("glassshards_from_potion_bottle", true);
			this.chickensMoult = builder.comment("Adds feather moulting").define("chickens_moult", true);
			this.addHayAITasks = builder.comment(
							"Adds two AITasks",
							"Animals the follow for wheat will also follow for hay",
							"Animals that eat grass will also eat hay"
					).define("add_hay_ai_tasks", true);
			this.burniumReactsToWater = builder.comment("Burnium will hiss and produce steam when touching water").define("burnium_reacts_to_water", true);
			this.planterInfiniteWater = builder.comment(
							"Water filled Planters can act as infinite water sources",
							"eg. middle block in a 1x3 layout, or all blocks in a 2x2 layout"
					).define("planter_infinite_water", true);
			this.vinesOvergrowGates = builder.comment("Vines overgrow Pergola Gates, that haven't been used in a while, locking them in their open/closed state until the vine is broken").define("vines_overgrow_gates", true);
			// The per-entry predicate requires a non-empty String that splits into exactly three
			// ':' parts, the third containing '*'. "minecraft:glass:*_stained_glass" gives
			// minecraft, glass and *_stained_glass and passes, while
			// "minecraft:glass:stained_glass" fails for lacking '*'. The default is built inline
			// rather than with getListOf, but it is likewise a mutable ArrayList.
			this.colorizerClassMappings = builder.comment(
							"Map of non-colored blocks that have colored variants but do not just add the color name to the start or end (eg. Glass & Stained Glass",
							"Format: <modId>:<base_blockId>:<colored_blockId> Note: the colored_blockId must include * in place of the color (eg. 'orange_stained_glass' = '*_stained_glass'"
					).defineList(
							"special_colorizer_class_mappings",
							new ArrayList<>(Arrays.asList("minecraft:glass:*_stained_glass", "minecraft:glass_pane:*_stained_glass_pane")),
							object -> object instanceof String && !Strings.isNullOrEmpty((String) object) && ((String) object).split(":").length == 3 && ((String) object).split(":")[2].contains("*")
					);
			// Created while the tweaks table is still pushed, so its villager table nests as
			// tweaks.villager. It must stay before the pop that follows.
			this.VILLAGER = new SubMenu_Villager(builder);
			builder.pop();
		}

		/**
		 * Villager settings: two toggles and a weighted whitelist/blacklist pair for what the
		 * Gardner plants.
		 */
		public static class SubMenu_Villager
		{
			public ForgeConfigSpec.BooleanValue disableVillagerTrample;
			public ForgeConfigSpec.BooleanValue villageGardnerWeeds;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> gardnerWhitelist;
			public ForgeConfigSpec.ConfigValue<List<? extends String>> gardnerBlacklist;

			SubMenu_Villager(ForgeConfigSpec.Builder builder)
			{
				builder.push("villager");
				this.disableVillagerTrample = builder.comment("Villagers will no longer trample Farmland back to dirt").define("disable_villager_trample", true);
				this.villageGardnerWeeds = builder.comment("Gardner Villager will cleanup excess grass and flowers (from this mod only) while wandering around").define("village_gardner_weeds", true);
				// WHITELIST demands a '#', which here carries a weight. "tag|minecraft:flowers#10"
				// parses to the id minecraft:flowers and the weight 10.
				this.gardnerWhitelist = builder.comment(
								"Weighted list of item blocks the Gardner can plant",
								"Formats: ItemTag: 'tag|<tagId>#<weight>', Mod Item: '<modId>:<itemId>#<weight>', Note: Items are processed in listed order and are not overwritten. For instance; if you wanted Botania flowers be rare (a low weight), you must list their flowers or flower tag before 'tag|minecraft:flowers', otherwise their weight will be locked to the global tags weight"
						).defineList("gardner_whitelist", getListOf(
								"tag|minecraft:flowers#10",
								"tag|minecraft:saplings#8",
								"minecraft:cactus#6",
								"terraqueous:cactus#6"
						), VALIDATOR.WHITELIST);

				// The default blacklist holds minecraft:sunflower, which BLACKLIST accepts with no
				// '#'.
				this.gardnerBlacklist = builder.comment(
								"Gardner will never plant the following",
								"Formats: ItemTag: 'tag|<tagId>', Mod Item: '<modId>:<itemId>', Entire Mod: 'mod|<modId>'"
						).defineList("gardner_blacklist", getListOf("minecraft:sunflower"), VALIDATOR.BLACKLIST);
				builder.pop();
			}
		}
	}

	/**
	 * Loot table injection toggles, split into a chest table and a mob table; every value defaults
	 * to true.
	 */
	public static class Menu_LootTables
	{
		public SubMenu_Chests CHESTS;
		public SubMenu_Mobs MOBS;

		Menu_LootTables(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Controls which loot table injections are applied").push("loot_tables");
			CHESTS = new SubMenu_Chests(builder);
			MOBS = new SubMenu_Mobs(builder);
			builder.pop();
		}

		/**
		 * Seven chest toggles under loot_tables.chests.
		 */
		public static class SubMenu_Chests
		{
			public ForgeConfigSpec.BooleanValue chestSpawnBonus_LifeFruit;
			public ForgeConfigSpec.BooleanValue chestMineshaft_DeathFruit;
			public ForgeConfigSpec.BooleanValue chestToolsmith_Colorizer;
			public ForgeConfigSpec.BooleanValue chestDungeon_Colorizer;
			public ForgeConfigSpec.BooleanValue chestStronghold_Scroll;
			public ForgeConfigSpec.BooleanValue chestNetherBridge_Scroll;
			public ForgeConfigSpec.BooleanValue chestDungeon_ToonTrotters;

			SubMenu_Chests(ForgeConfigSpec.Builder builder)
			{
				builder.push("chests");
				this.chestSpawnBonus_LifeFruit = builder.comment("Spawn Bonus Chests can contain LifeFruit").define("spawn_bonus_lifefruit", true);
				this.chestMineshaft_DeathFruit = builder.comment("Mineshaft Chests can contain DeathFruit").define("mineshaft_deathfruit", true);
				this.chestToolsmith_Colorizer = builder.comment("Village Toolsmith Chests can contain a Molecular Colorizer").define("toolsmith_colorizer", true);
				this.chestDungeon_Colorizer = builder.comment("Dungeon Chests can contain a Molecular Colorizer").define("dungeon_colorizer", true);
				this.chestStronghold_Scroll = builder.comment("Stronghold Library Chests can contain a Strange Scroll").define("stronghold_strange_scroll", true);
				this.chestNetherBridge_Scroll = builder.comment("Nether Bridge Chests can contain a Strange Scroll").define("nether_bridge_strange_scroll", true);
				this.chestDungeon_ToonTrotters = builder.comment("Dungeon Chests can contain the Toon Trotters").define("dungeon_toon_trotters", true);
				builder.pop();
			}
		}

		/**
		 * Mob drop toggles. The first is a master switch; the other eleven have no comments and
		 * sit directly under loot_tables.mobs.
		 */
		public static class SubMenu_Mobs
		{
			public ForgeConfigSpec.BooleanValue enableMobDropTweaks;
			public ForgeConfigSpec.BooleanValue blaze_BurniumDust;
			public ForgeConfigSpec.BooleanValue blaze_BurniumGem;
			public ForgeConfigSpec.BooleanValue enderman_EnderDust;
			public ForgeConfigSpec.BooleanValue enderman_EndimiumDust;
			public ForgeConfigSpec.BooleanValue enderman_EndimiumGem;
			public ForgeConfigSpec.BooleanValue endermite_EnderDust;
			public ForgeConfigSpec.BooleanValue endermite_EndimiumDust;
			public ForgeConfigSpec.BooleanValue magmaCube_BurniumGem;
			public ForgeConfigSpec.BooleanValue piglin_GoldDust;
			public ForgeConfigSpec.BooleanValue witherSkeleton_CoalDust;
			public ForgeConfigSpec.BooleanValue zombie_LeatherScraps;

			SubMenu_Mobs(ForgeConfigSpec.Builder builder)
			{
				builder.push("mobs");
				// The key enable_extra_drops backs enableMobDropTweaks.
				this.enableMobDropTweaks = builder.comment("Must be enabled for any of the mob specific ones to work").define("enable_extra_drops", true);
				this.blaze_BurniumDust = builder.define("blaze_burnium_dust", true);
				this.blaze_BurniumGem = builder.define("blaze_burnium_gem", true);
				this.enderman_EnderDust = builder.define("enderman_ender_dust", true);
				this.enderman_EndimiumDust = builder.define("enderman_endimium_dust", true);
				this.enderman_EndimiumGem = builder.define("enderman_endimium_gem", true);
				this.endermite_EnderDust = builder.define("endermite_ender_dust", true);
				this.endermite_EndimiumDust = builder.define("endermite_endimium_dust", true);
				this.magmaCube_BurniumGem = builder.define("magma_cube_burnium_gem", true);
				this.piglin_GoldDust = builder.define("piglin_gold_dust", true);
				this.witherSkeleton_CoalDust = builder.define("wither_skeleton_coal_dust", true);
				this.zombie_LeatherScraps = builder.define("zombie_leather_scraps", true);
				builder.pop();
			}
		}
	}

	/**
	 * World generation settings, all under world_gen: six master toggles, then eight sub-tables
	 * covering the biome and dimension blacklists and per-feature tuning.
	 */
	public static class Menu_Generator
	{
		public ForgeConfigSpec.BooleanValue generateClouds;
		public ForgeConfigSpec.BooleanValue generateDoodads;
		public ForgeConfigSpec.BooleanValue generateFlowers;
		public ForgeConfigSpec.BooleanValue generatePlants;
		public ForgeConfigSpec.BooleanValue generateTrees;
		public ForgeConfigSpec.BooleanValue generateStructures;

		public SubMenu_BiomeBlacklist BIOME_BLACKLIST;
		public SubMenu_DimBlacklist DIM_BLACKLIST;
		public SubMenu_Clouds CLOUDS;
		public SubMenu_Doodads DOODADS;
		public SubMenu_Flowers FLOWERS;
		public SubMenu_Plants PLANTS;
		public SubMenu_Trees TREES;
		public SubMenu_Structures STRUCTURES;

		Menu_Generator(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Options used by the world generator").push("world_gen");
			// Six toggles of the same form; each key names its feature group and defaults to true.
			this.generateClouds = builder.comment("This is a general on/off toggle", "For more control see the sub menu").define("generate_clouds", true);
			this.generateDoodads = builder.comment("This is a general on/off toggle", "For more control see the sub menu").define("generate_doodads", true);
			this.generateFlowers = builder.comment("This is a general on/off toggle", "For more control see the sub menu").define("generate_flowers", true);
			this.generatePlants = builder.comment("This is a general on/off toggle", "For more control see the sub menu").define("generate_plants", true);
			this.generateTrees = builder.comment("This is a general on/off toggle", "For more control see the sub menu").define("generate_trees", true);
			this.generateStructures = builder.comment("This is a general on/off toggle", "For more control see the sub menu").define("generate_structures", true);
			// The sub-tables are created after the toggles and before the final pop, so they nest
			// under world_gen in this order.
			BIOME_BLACKLIST = new SubMenu_BiomeBlacklist(builder);
			DIM_BLACKLIST = new SubMenu_DimBlacklist(builder);
			CLOUDS = new SubMenu_Clouds(builder);
			DOODADS = new SubMenu_Doodads(builder);
			FLOWERS = new SubMenu_Flowers(builder);
			PLANTS = new SubMenu_Plants(builder);
			TREES = new SubMenu_Trees(builder);
			STRUCTURES = new SubMenu_Structures(builder);
			builder.pop();
		}

		/**
		 * Biome name lists, one per generator plus a global one, each empty by default.
		 */
		public static class SubMenu_BiomeBlacklist
		{
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> global;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> clouds;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> doodads;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> flowers;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> plants;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> trees;

			SubMenu_BiomeBlacklist(ForgeConfigSpec.Builder builder)
			{
				builder.comment(
						"Generators will not generate in the biomes on this list",
						"The registered name is expected. [eg: minecraft:forest, minecraft:stony_shore] (regex supported)"
				).push("biome_blacklist");
				// Entries go through VALIDATOR.ID, so even a regex entry must split on ':' into
				// exactly two parts: "minecraft:.*forest" passes and ".*forest" fails. Because
				// String.split drops trailing empty parts, "minecraft:" also fails.
				this.global = builder.comment("Biomes here are blacklist from all generators").defineList("global", getListOf(), VALIDATOR.ID);
				this.clouds = builder.defineList("clouds", getListOf(), VALIDATOR.ID);
				this.doodads = builder.defineList("doodads", getListOf(), VALIDATOR.ID);
				this.flowers = builder.defineList("flowers", getListOf(), VALIDATOR.ID);
				this.plants = builder.defineList("plants", getListOf(), VALIDATOR.ID);
				this.trees = builder.defineList("trees", getListOf(), VALIDATOR.ID);
				builder.pop();
			}
		}

		/**
		 * Dimension counterparts of the biome lists, under world_gen.dimension_blacklist.
		 */
		public static class SubMenu_DimBlacklist
		{
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> global;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> clouds;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> doodads;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> flowers;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> plants;
			public final ForgeConfigSpec.ConfigValue<List<? extends String>> trees;

			SubMenu_DimBlacklist(ForgeConfigSpec.Builder builder)
			{
				builder.comment(
						"Generators will not generate in the dimensions on this list",
						"The registered name is expected. [eg: minecraft:overworld, minecraft:the_nether, minecraft:the_end] (regex supported)",
						"Finding the registered name:",
						"With an open source mod, running a search for RegistryKey<DimensionType> should get you the name.",
						"With closed sourced mods, asking the author or using a decompiler like JD-GUI are your options."
				).push("dimension_blacklist");
				// The global list defaults to two dimension ids; the other five lists start empty.
				this.global = builder.comment("Dimensions here are blacklist from all generators").defineList("global", getListOf("randomthings:spectre", "compactmachines:compactmachines"), VALIDATOR.ID);
				this.clouds = builder.defineList("clouds", getListOf(), VALIDATOR.ID);
				this.doodads = builder.defineList("doodads", getListOf(), VALIDATOR.ID);
				this.flowers = builder.defineList("flowers", getListOf(), VALIDATOR.ID);
				this.plants = builder.defineList("plants", getListOf(), VALIDATOR.ID);
				this.trees = builder.defineList("trees", getListOf(), VALIDATOR.ID);
				builder.pop();
			}
		}

		/**
		 * Cloud cluster tuning: a height override, size bounds for three cloud kinds, and a chance
		 * and an on/off switch for each kind.
		 */
		public static class SubMenu_Clouds
		{
			public ForgeConfigSpec.IntValue height_Override;
			public ForgeConfigSpec.IntValue minSize_Light;
			public ForgeConfigSpec.IntValue maxSize_Light;
			public ForgeConfigSpec.IntValue minSize_Dense;
			public ForgeConfigSpec.IntValue maxSize_Dense;
			public ForgeConfigSpec.IntValue minSize_Storm;
			public ForgeConfigSpec.IntValue maxSize_Storm;
			public ForgeConfigSpec.DoubleValue chance_light;
			public ForgeConfigSpec.DoubleValue chance_dense;
			public ForgeConfigSpec.DoubleValue chance_storm;
			public ForgeConfigSpec.BooleanValue generate_Light;
			public ForgeConfigSpec.BooleanValue generate_Dense;
			public ForgeConfigSpec.BooleanValue generate_Storm;

			SubMenu_Clouds(ForgeConfigSpec.Builder builder)
			{
				builder.push("clouds");
				// Zero is both the default and the lowest allowed value.
				this.height_Override = builder.comment("A value greater then zero will be used as the clouds base generation height, otherwise its 75% of the worlds height").defineInRange("height_override", 0, 0, 2048);
				// Minimum sizes are bounded to 8..64 and maximum sizes to 16..128, and each range
				// is checked on its own.
				this.minSize_Light = builder.comment("Minimum number of blocks in the cloud").defineInRange("size_light_minimum", 16, 8, 64);
				this.maxSize_Light = builder.comment("Maximum number of blocks in the cloud").defineInRange("size_light_maximum", 32, 16, 128);
				this.minSize_Dense = builder.comment("Minimum number of blocks in the cloud").defineInRange("size_dense_minimum", 24, 8, 64);
				this.maxSize_Dense = builder.comment("Maximum number of blocks in the cloud").defineInRange("size_dense_maximum", 40, 16, 128);
				this.minSize_Storm = builder.comment("Minimum number of blocks in the cloud").defineInRange("size_storm_minimum", 32, 8, 64);
				this.maxSize_Storm = builder.comment("Maximum number of blocks in the cloud").defineInRange("size_storm_maximum", 48, 16, 128);
				// Doubles kept in 0..1; the defaults step down from 0.030 for light through 0.020
				// for dense to 0.010 for storm.
				this.chance_light = builder.comment("Chance that a light cloud cluster will generate").defineInRange("chance_light", 0.030D, 0D, 1D);
				this.chance_dense = builder.comment("Chance that a dense cloud cluster will generate").defineInRange("chance_dense", 0.020D, 0D, 1D);
				this.chance_storm = builder.comment("Chance that a storm cloud cluster will generate").defineInRange("chance_storm", 0.010D, 0D, 1D);
				this.generate_Light = builder.comment("Enable the generation of light cloud clusters").define("generate_light_clouds", true);
				this.generate_Dense = builder.comment("Enable the generation of dense cloud clusters").define("generate_dense_clouds", true);
				this.generate_Storm = builder.comment("Enable the generation of storm cloud clusters").define("generate_storm_clouds", true);
				builder.pop();
			}
		}

		/**
		 * Placement tuning for pineapple and prickly pear cactus.
		 */
		public static class SubMenu_Plants
		{
			public ForgeConfigSpec.IntValue attempts_Pineapple;
			public ForgeConfigSpec.IntValue attempts_CactusPear;
			public ForgeConfigSpec.DoubleValue chance_Pineapple;
			public ForgeConfigSpec.DoubleValue chance_CactusPear;
			public ForgeConfigSpec.BooleanValue generate_Pineapple;
			public ForgeConfigSpec.BooleanValue generate_CactusPear;

			SubMenu_Plants(ForgeConfigSpec.Builder builder)
			{
				builder.push("plants");
				// The keys end in _cactus although the fields say CactusPear. Range is 0..10, with
				// a default of 1.
				this.attempts_Pineapple = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_pineapple", 1, 0, 10);
				this.attempts_CactusPear = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_cactus", 1, 0, 10);
				// Probability in 0..1; the default is 0.75 for pineapple and 0.25 for cactus.
				this.chance_Pineapple = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_pineapple", 0.75D, 0D, 1D);
				this.chance_CactusPear = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_cactus", 0.25D, 0D, 1D);
				this.generate_Pineapple = builder.comment("Can Pineapples Generate").define("generate_pineapple", true);
				this.generate_CactusPear = builder.comment("Can Prickly Pear Cactus Generate").define("generate_cactus", true);
				builder.pop();
			}
		}

		/**
		 * Doodad placement: five attempt counts, five chances and five switches, one of each per
		 * doodad kind.
		 */
		public static class SubMenu_Doodads
		{
			public ForgeConfigSpec.IntValue attempts_Stick;
			public ForgeConfigSpec.IntValue attempts_Stone;
			public ForgeConfigSpec.IntValue attempts_Bone;
			public ForgeConfigSpec.IntValue attempts_Endimium;
			public ForgeConfigSpec.IntValue attempts_Burnium;
			public ForgeConfigSpec.DoubleValue chance_Stick;
			public ForgeConfigSpec.DoubleValue chance_Stone;
			public ForgeConfigSpec.DoubleValue chance_Bone;
			public ForgeConfigSpec.DoubleValue chance_Endimium;
			public ForgeConfigSpec.DoubleValue chance_Burnium;
			public ForgeConfigSpec.BooleanValue generate_Stick;
			public ForgeConfigSpec.BooleanValue generate_Stone;
			public ForgeConfigSpec.BooleanValue generate_Bone;
			public ForgeConfigSpec.BooleanValue generate_Endimium;
			public ForgeConfigSpec.BooleanValue generate_Burnium;

			SubMenu_Doodads(ForgeConfigSpec.Builder builder)
			{
				builder.push("doodads");
				// Attempts range over 0..10; stone defaults to 4, stick to 2, and the rest to 1.
				this.attempts_Stick = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_stick", 2, 0, 10);
				this.attempts_Stone = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_stone", 4, 0, 10);
				this.attempts_Bone = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_bone", 1, 0, 10);
				this.attempts_Endimium = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_endimium", 1, 0, 10);
				this.attempts_Burnium = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_burnium", 1, 0, 10);
				// Chances lie in 0..1: stick 0.40, stone 0.10, bone 0.20, and endimium and burnium
				// 0.30.
				this.chance_Stick = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_stick", 0.40D, 0D, 1D);
				this.chance_Stone = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_stone", 0.10D, 0D, 1D);
				this.chance_Bone = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_bone", 0.20D, 0D, 1D);
				this.chance_Endimium = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_endimium", 0.30D, 0D, 1D);
				this.chance_Burnium = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_burnium", 0.30D, 0D, 1D);
				this.generate_Stick = builder.comment("Enable the generation of stick/branch doodads").define("generate_stick", true);
				this.generate_Stone = builder.comment("Enable the generation of stone, sandstone, and red sandstone doodads").define("generate_stone", true);
				this.generate_Bone = builder.comment("Enable the generation of bone/fossil doodads").define("generate_bone", true);
				this.generate_Endimium = builder.comment("Enable the generation of endimium crystals and ore").define("generate_endimium", true);
				this.generate_Burnium = builder.comment("Enable the generation of burnium crystals and ore").define("generate_burnium", true);
				builder.pop();
			}
		}

		/**
		 * Flower placement per biome type: six attempt counts, six chances and the
		 * per_biome_flowers switch. Every attempt count defaults to 1 and every chance to 0.35.
		 */
		public static class SubMenu_Flowers
		{
			public ForgeConfigSpec.IntValue attempts_Forest;
			public ForgeConfigSpec.IntValue attempts_Jungle;
			public ForgeConfigSpec.IntValue attempts_Magical;
			public ForgeConfigSpec.IntValue attempts_Mountain;
			public ForgeConfigSpec.IntValue attempts_Plains;
			public ForgeConfigSpec.IntValue attempts_Water;
			public ForgeConfigSpec.DoubleValue chance_Forest;
			public ForgeConfigSpec.DoubleValue chance_Jungle;
			public ForgeConfigSpec.DoubleValue chance_Magical;
			public ForgeConfigSpec.DoubleValue chance_Mountain;
			public ForgeConfigSpec.DoubleValue chance_Plains;
			public ForgeConfigSpec.DoubleValue chance_Water;
			public ForgeConfigSpec.BooleanValue perBiomeFlowers;

			SubMenu_Flowers(ForgeConfigSpec.Builder builder)
			{
				builder.push("flowers");
				this.attempts_Forest = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_forest", 1, 0, 10);
				this.attempts_Jungle = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_jungle", 1, 0, 10);
				this.attempts_Magical = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_magical", 1, 0, 10);
				this.attempts_Mountain = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_mountain", 1, 0, 10);
				this.attempts_Plains = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_plains", 1, 0, 10);
				this.attempts_Water = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_water", 1, 0, 10);
				this.chance_Forest = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_forest", 0.35D, 0D, 1D);
				this.chance_Jungle = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_jungle", 0.35D, 0D, 1D);
				this.chance_Magical = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_magical", 0.35D, 0D, 1D);
				this.chance_Mountain = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_mountain", 0.35D, 0D, 1D);
				this.chance_Plains = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_plains", 0.35D, 0D, 1D);
				this.chance_Water = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_water", 0.35D, 0D, 1D);
				this.perBiomeFlowers = builder.comment("While true flowers generated will differ by biome type").define("per_biome_flowers", true);
				builder.pop();
			}
		}

		/**
		 * Tree placement per biome type, plus one switch for each fruit tree.
		 */
		public static class SubMenu_Trees
		{
			public ForgeConfigSpec.IntValue attempts_Beach;
			public ForgeConfigSpec.IntValue attempts_Forest;
			public ForgeConfigSpec.IntValue attempts_Hills;
			public ForgeConfigSpec.IntValue attempts_Jungle;
			public ForgeConfigSpec.IntValue attempts_Mountain;
			public ForgeConfigSpec.IntValue attempts_Plains;
			public ForgeConfigSpec.DoubleValue chance_Beach;
			public ForgeConfigSpec.DoubleValue chance_Forest;
			public ForgeConfigSpec.DoubleValue chance_Hills;
			public ForgeConfigSpec.DoubleValue chance_Jungle;
			public ForgeConfigSpec.DoubleValue chance_Mountain;
			public ForgeConfigSpec.DoubleValue chance_Plains;
			public ForgeConfigSpec.BooleanValue generate_Apple;
			public ForgeConfigSpec.BooleanValue generate_Cherry;
			public ForgeConfigSpec.BooleanValue generate_Orange;
			public ForgeConfigSpec.BooleanValue generate_Pear;
			public ForgeConfigSpec.BooleanValue generate_Peach;
			public ForgeConfigSpec.BooleanValue generate_Mango;
			public ForgeConfigSpec.BooleanValue generate_Lemon;
			public ForgeConfigSpec.BooleanValue generate_Plum;
			public ForgeConfigSpec.BooleanValue generate_Coconut;
			public ForgeConfigSpec.BooleanValue generate_Banana;
			public ForgeConfigSpec.BooleanValue generate_Mulberry;

			SubMenu_Trees(ForgeConfigSpec.Builder builder)
			{
				builder.push("trees");
				// Beach and jungle default to 2 attempts, the other four types to 1.
				this.attempts_Beach = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_beach", 2, 0, 10);
				this.attempts_Forest = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_forest", 1, 0, 10);
				this.attempts_Hills = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_hills", 1, 0, 10);
				this.attempts_Jungle = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_jungle", 2, 0, 10);
				this.attempts_Mountain = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_mountain", 1, 0, 10);
				this.attempts_Plains = builder.comment("Number of placement positions picked on each generation pass").defineInRange("attempts_biometype_plains", 1, 0, 10);
				// Jungle's 0.040 is the largest default chance, and hills and plains at 0.010 are
				// the smallest.
				this.chance_Beach = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_beach", 0.020D, 0D, 1D);
				this.chance_Forest = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_forest", 0.020D, 0D, 1D);
				this.chance_Hills = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_hills", 0.010D, 0D, 1D);
				this.chance_Jungle = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_jungle", 0.040D, 0D, 1D);
				this.chance_Mountain = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_mountain", 0.015D, 0D, 1D);
				this.chance_Plains = builder.comment("Chance that each placement position has at being reviewed by the generator").defineInRange("chance_biometype_plains", 0.010D, 0D, 1D);
				// One switch for each of the eleven fruit names used by TreeConfig, all defaulting
				// to true.
				this.generate_Apple = builder.comment("Found in the following biome types:", "Forest").define("generate_apple", true);
				this.generate_Cherry = builder.comment("Found in the following biome types:", "Hills").define("generate_cherry", true);
				this.generate_Orange = builder.comment("Found in the following biome types:", "Hills").define("generate_orange", true);
				this.generate_Pear = builder.comment("Found in the following biome types:", "Forest").define("generate_pear", true);
				this.generate_Peach = builder.comment("Found in the following biome types:", "Mountain").define("generate_peach", true);
				this.generate_Mango = builder.comment("Found in the following biome types:", "Forest").define("generate_mango", true);
				this.generate_Lemon = builder.comment("Found in the following biome types:", "Hills").define("generate_lemon", true);
				this.generate_Plum = builder.comment("Found in the following biome types:", "Hills").define("generate_plum", true);
				this.generate_Coconut = builder.comment("Found in the following biome types:", "Beach").define("generate_coconut", true);
				this.generate_Banana = builder.comment("Found in the following biome types:", "Jungle").define("generate_banana", true);
				this.generate_Mulberry = builder.comment("Found in the following biome types:", "Plains").define("generate_mulberry", true);
				builder.pop();
			}
		}

		/**
		 * Six switches that add structures to five village types and the pillager outpost, all
		 * true by default.
		 */
		public static class SubMenu_Structures
		{
			public ForgeConfigSpec.BooleanValue generateDesert;
			public ForgeConfigSpec.BooleanValue generatePlains;
			public ForgeConfigSpec.BooleanValue generateSavanna;
			public ForgeConfigSpec.BooleanValue generateSnowy;
			public ForgeConfigSpec.BooleanValue generateTaiga;
			public ForgeConfigSpec.BooleanValue generateOutpost;

			SubMenu_Structures(ForgeConfigSpec.Builder builder)
			{
				builder.push("structures");
				this.generateDesert = builder.comment("Add structures to the Desert Village").define("desert_village", true);
				this.generatePlains = builder.comment("Add structures to the Plains Village").define("plains_village", true);
				this.generateSavanna = builder.comment("Add structures to the Savanna Village").define("savanna_village", true);
				this.generateSnowy = builder.comment("Add structures to the Snowy Village").define("snowy_village", true);
				this.generateTaiga = builder.comment("Add structures to the Taiga Village").define("taiga_village", true);
				this.generateOutpost = builder.comment("Add structures to the Pillager Outpost").define("pillager_outpost", true);
				builder.pop();
			}
		}
	}

	/**
	 * Integration switches for two other mods, both defaulting to true.
	 */
	public static class Menu_Integration
	{
		public ForgeConfigSpec.BooleanValue enableCurios;
		public ForgeConfigSpec.BooleanValue enableIndustrialForegoing;

		Menu_Integration(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Mod integration can be disabled to solve compatibility issues, remove unwanted/unneeded features, etc.")
					.push("integration");
			this.enableCurios = builder.comment("CloudTalisman, BurniumBelt, ToonTrotters, and WaterPearl will function while equipped as a Curio").define("enableCurios", true);
			this.enableIndustrialForegoing = builder.comment("Adds: fruit to the BioReactor, endimium/burnium ore to the LaserDrill, and flowers/cactus pear/pineapple/banana stalk to the Plant Gatherer").define("enableIndustrialForegoing", true);
			builder.pop();
		}
	}

	/**
	 * Wraps the arguments in a new ArrayList, so each default is its own mutable list rather than
	 * the fixed-size list Arrays.asList returns. With no arguments it yields an empty list, which
	 * is used for every empty default above.
	 */
	private static List<String> getListOf(String... values)
	{
		return new ArrayList<>(Arrays.asList(values));
	}

	/**
	 * Forge fires this when a config is first loaded; the switch sends common configs to
	 * processCommon and client configs to processClient.
	 */
	@SubscribeEvent
	public static void onLoad(final ModConfig.Loading configEvent)
	{
		ModConfig config = configEvent.getConfig();

		switch (config.getType())
		{
			case COMMON:
				processCommon();
				break;
			case CLIENT:
				processClient();
				break;
			// Any other type, such as SERVER, is ignored; this class defines no server spec.
			default:
		}
	}

	/**
	 * Same routing as onLoad, run when a loaded config file changes, so the handlers rebuild from
	 * the new values.
	 */
	@SubscribeEvent
	public static void onReload(final ModConfig.Reloading configEvent)
	{
		ModConfig config = configEvent.getConfig();

		switch (config.getType())
		{
			case COMMON:
				processCommon();
				break;
			case CLIENT:
				processClient();
				break;
			default:
		}
	}

	/**
	 * Pushes common values into the mod's handlers. Structures, Trickster Bloom effects, plant
	 * functions and colorizer mappings are built here, while the dust and Gardner lists are only
	 * flagged through Values. It runs on both load and reload, so each callee can be called more
	 * than once.
	 */
	public static void processCommon()
	{
		StructureHandler.load();
		// Hands the list read from GENERAL at this moment to the handler.
		BlueFlowerHandler.INSTANCE.buildList(GENERAL.listTricksterBloomEffects.get());
		PlantFunctions.load();
		// Only flags are set here, and whatever reads Values.rebuildDustList and
		// rebuildGardnerList does the rebuilding, so these lists are not rebuilt during this call.
		Values.rebuildDustList = true;
		Values.rebuildGardnerList = true;
		// Reads the private colorizerClassMappings list, whose entries were checked by its
		// three-part predicate.
		ItemColorizer.buildClassLookUpMap(TWEAKS.colorizerClassMappings.get());
	}

	/**
	 * Empties the render overrides first, so entries from an earlier load do not survive. The map
	 * is refilled here only when CAN_PROCESS_TAGS is true.
	 */
	public static void processClient()
	{
		Values.flowerpotOverrides.clear();

		// While CAN_PROCESS_TAGS is false, the override map stays empty after this call, and
		// processTagLists has to be invoked separately to fill it.
		if (CAN_PROCESS_TAGS) processTagLists();
	}

	/**
	 * Public mutable gate that starts as false; nothing in this class sets it.
	 */
	public static boolean CAN_PROCESS_TAGS = false;

	/**
	 * Public entry point that refills the flower pot overrides on the physical client only. It
	 * does not clear the map first, so calling it without processClient adds to or overwrites
	 * existing entries.
	 */
	public static void processTagLists()
	{
		// DistExecutor calls the supplier only on the client, so the @OnlyIn method reference is
		// never resolved on a dedicated server.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> Configuration::processTagListsClient);
	}

	/**
	 * Feeds the six FLOWERPOTS lists to processRenderList in a fixed order. A map put replaces the
	 * earlier value, so a name in more than one list keeps the style of the last list processed:
	 * an item in both forceBlockRender and forceBulbRender ends up BULB.
	 */
	@OnlyIn(Dist.CLIENT)
	private static void processTagListsClient()
	{
		// The style is passed as the RenderStyle ordinal and stored as a byte, so stored values
		// match the enum only while RenderStyle keeps its constant order.
		processRenderList(TileEntityFlowerPot.RenderStyle.CROSS_SINGLE.ordinal(), FLOWERPOTS.forceSingleCrossRender.get());
		processRenderList(TileEntityFlowerPot.RenderStyle.CROSS_MULTI.ordinal(), FLOWERPOTS.forceMultiCrossRender.get());
		processRenderList(TileEntityFlowerPot.RenderStyle.BLOCK.ordinal(), FLOWERPOTS.forceBlockRender.get());
		processRenderList(TileEntityFlowerPot.RenderStyle.PANE.ordinal(), FLOWERPOTS.forcePaneRender.get());
		processRenderList(TileEntityFlowerPot.RenderStyle.TALL.ordinal(), FLOWERPOTS.forceTallRender.get());
		processRenderList(TileEntityFlowerPot.RenderStyle.BULB.ordinal(), FLOWERPOTS.forceBulbRender.get());
	}

	/**
	 * Adds one map entry for each plain name, or one for each item in a named tag, all with the
	 * given style byte.
	 */
	@OnlyIn(Dist.CLIENT)
	private static void processRenderList(int style, List<? extends String> names)
	{
		for (String name : names)
		{
			// Null or empty entries are skipped rather than added as an empty key.
			if (Strings.isNullOrEmpty(name)) continue;

			// The prefix test is case-insensitive, so "TAG|..." also counts, but the rest of the
			// string keeps its original case.
			if (name.toLowerCase().startsWith("tag|"))
			{
				// Drops the four characters of the "tag|" prefix.
				name = name.substring(4);
				// Without a ':' the namespace defaults to minecraft, so "saplings" gives minecraft
				// and saplings. With one, the parts on either side of the first ':' are used, so
				// "forge:dusts" gives forge and dusts.
				String modId = name.contains(":") ? name.split(":")[0] : "minecraft",
						nameId = name.contains(":") ? name.split(":")[1] : name;

				// Dots in the path become slashes before the lookup, so "tag|forge:dusts.iron"
				// resolves to forge:dusts/iron. ItemTags.func_199901_a returns the named item tag
				// for that id.
				ITag.INamedTag<Item> tag = ItemTags.func_199901_a(modId + ":" + nameId.replaceAll("\\.", "/"));
				// Each Item yielded by func_230236_b_ is mapped by its registry name; a null tag
				// adds nothing.
				if (tag != null) for (Item item : tag.func_230236_b_())
				{
					// Null items and items without a registry name are skipped rather than stored
					// under a null key.
					if (item == null) continue;
					ResourceLocation registration = item.getRegistryName();
					if (registration == null) continue;
					// The key is the registry name's string form, in namespace:path form.
					Values.flowerpotOverrides.put(registration.toString(), (byte) style);
				}
			} else
			{
				// Plain names are stored exactly as written, with no registry check and no case
				// change.
				Values.flowerpotOverrides.put(name, (byte) style);
			}
		}
	}

	/**
	 * Holds the entry predicates for the list settings and the two patterns they use. A single
	 * instance, VALIDATOR, is shared by every menu; the predicates are private instance fields
	 * that the enclosing class can still reach.
	 */
	public static class Validators
	{
		/**
		 * Both patterns are applied with find(), so a match may start and end anywhere in the
		 * entry, and the atomic groups (?>...) do not backtrack once matched. PATTERN_MOD needs
		 * the literal "mod|" before a lowercase id, so "mod|terraqueous" gives group1 terraqueous.
		 * PATTERN_ITEM takes an optional "tag|", a namespace:path id whose path may hold '/', and
		 * an optional '#' count, so "tag|forge:gems/burnium#1-4" gives forge:gems/burnium and 1-4.
		 */
		public static final Pattern
				PATTERN_MOD = Pattern.compile("(?>mod\\|)([a-z0-9_.-]+)"), // group1 == mod id
				PATTERN_ITEM = Pattern.compile("(?>tag\\|)?((?>[a-z0-9_.-]+):(?>[a-z0-9\\/_.-]+))(?>#(\\d+(?>-\\d+)?))?"); // group1 == item/tag id, group2 == amount

		/**
		 * WHITELIST accepts a non-empty String that is either a 'mod|' entry matching PATTERN_MOD
		 * or an item or tag entry that PATTERN_ITEM finds and that contains '#'. Non-strings, null
		 * and "" all return false.
		 */
		private final Predicate<Object>
				WHITELIST = object -> {
					if (object instanceof String)
					{
						String string = (String) object;
						if (!Strings.isNullOrEmpty(string))
						{
							// The 'mod|' test is case-sensitive, so "MOD|x" is checked against
							// PATTERN_ITEM instead.
							if (string.startsWith("mod|"))
							{
								return PATTERN_MOD.matcher(string).find();
							} else
							{
								Matcher matcher = PATTERN_ITEM.matcher(string);
								// The '#' check runs on the whole string rather than on group2. So
								// "minecraft:bone_meal#1-3" passes and "minecraft:bone_meal"
								// fails.
								return matcher.find() && string.contains("#");
							}
						}
					}
					return false;
				},
				BLACKLIST = object -> {
					// BLACKLIST works like WHITELIST without the '#' requirement, so
					// "minecraft:sunflower" and "tag|forge:dusts/burnium" both pass.
					if (object instanceof String)
					{
						String string = (String) object;
						if (!Strings.isNullOrEmpty(string))
						{
							if (string.startsWith("mod|"))
							{
								return PATTERN_MOD.matcher(string).find();
							} else
							{
								Matcher matcher = PATTERN_ITEM.matcher(string);
								// A count is still allowed because the '#' part of PATTERN_ITEM is
								// optional, so "minecraft:stick#2" also passes.
								return matcher.find();
							}
						}
					}
					return false;
				},
				ID = object -> {
					// ID accepts a non-empty String that splits on ':' into exactly two parts. It
					// checks nothing about the characters, so regex text or a 'tag|' prefix passes
					// as long as there is one separator.
					if (object instanceof String)
					{
						String string = (String) object;
						if (!Strings.isNullOrEmpty(string))
						{
							// String.split drops trailing empty parts: "minecraft:" yields one
							// part and fails, ":cactus" yields "" and cactus and passes, and
							// "a:b:c" yields three parts and fails.
							return string.split(":").length == 2;
						}
					}
					return false;
				};
	}
}
