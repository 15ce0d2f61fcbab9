/*
 * Connects the mod to Forge game events, each handled by its own @SubscribeEvent instance method,
 * so an instance must be registered on an event bus before any of this runs. It reloads config tag
 * lists and recipes when tags update, adds villager and wandering-trader trades, injects loot
 * pools into vanilla chest tables and mob drops, sets furnace burn times, and reacts to spawns,
 * clicks, block breaks, equipment changes, per-tick updates and splash-potion impacts. The
 * handlers share only caches: EATS_GRASS (per entity type), DROP_POOLS (built loot pools),
 * GARDNER_BRAINS (brains already given tasks), and the per-player break-speed lists.
 */
package dallelin.terraqueous.common.misc;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.ImmutableList;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.brain.Brain;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.schedule.Activity;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MagmaCubeEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.TableLootEntry;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.BasicTrade;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Roster;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockBurnium;
import dallelin.terraqueous.common.block.BlockEndimium;
import dallelin.terraqueous.common.block.BlockFence;
import dallelin.terraqueous.common.block.BlockFenceGate;
import dallelin.terraqueous.common.crafting.Recipes;
import dallelin.terraqueous.common.entity.ai.EntityAIEatGrassAndHay;
import dallelin.terraqueous.common.entity.ai.EntityAIMoultFeather;
import dallelin.terraqueous.common.entity.ai.TaskFlowerPotUpdate;
import dallelin.terraqueous.common.entity.ai.TaskStayNearPoint;
import dallelin.terraqueous.common.entity.ai.TaskTrimOvergrowth;
import dallelin.terraqueous.common.item.ItemBlockRGB;
import dallelin.terraqueous.common.item.ItemMultiTool;
import dallelin.terraqueous.common.item.ItemScythe;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketEquipmentChange;
import dallelin.terraqueous.common.potion.EffectDisplacement;

public class EventHandler
{
	/**
	 * Item tag "terraqueous:fodder": its items tempt grass-eating animals (added on spawn) and
	 * feed them on right click (playerRightClickEntity).
	 */
	private static final ITag.INamedTag<Item> TAG_FODDER_ITEM = ItemTags.func_199901_a("terraqueous:fodder");
	/**
	 * Filled lazily by doesEntityEatGrass, one entry per entity type. A type is stored only once
	 * its goal set was read, so a reflection failure leaves it absent and it is checked again on
	 * the next call.
	 */
	private static final Map<EntityType<?>, Boolean> EATS_GRASS = Collections.synchronizedMap(new HashMap<>());
	/**
	 * A villager gets a new brain whenever its profession changes, so each gardener brain is given
	 * the gardener tasks once.
	 */
	private static final Set<Brain<?>> GARDNER_BRAINS = Collections.newSetFromMap(new WeakHashMap<>());

	@SubscribeEvent
	public void tagsUpdatedEvent(TagsUpdatedEvent event)
	{
		// Order matters here: the flag is raised first, then the config tag lists are processed,
		// and only after that are recipes loaded.
		Configuration.CAN_PROCESS_TAGS = true;
		Configuration.processTagLists();
		Recipes.loadRecipes();
	}

	@SubscribeEvent
	public void villagerTradesEvent(VillagerTradesEvent event)
	{
		VillagerProfession profession = event.getType();

		// Only the gardener profession's trade lists are changed; every other profession passes
		// through untouched.
		if (profession == Roster.PROFESSIONS.GARDNER.get())
		{
			Int2ObjectMap<List<VillagerTrades.ITrade>> allTrades = event.getTrades();

			// One level-1 trade for each flower in Values.blockFlowers: the player gives 16 of
			// that flower for one Items.field_151166_bC, with 4 uses, 4 xp and a price multiplier
			// of 1.
			for (Block flower : Values.blockFlowers)
				allTrades.get(1).add(new BasicTrade(new ItemStack(flower, 16), new ItemStack(Items.field_151166_bC), 4, 4, 1F));

			// Levels 2 to 5 use the emerald-count constructor: 1 or 2 emeralds each, with 5 uses
			// and 2 xp. Flower pots go through setColor, so the sold stack already carries a
			// colour.
			allTrades.get(2).add(new BasicTrade(1, setColor(new ItemStack(Values.blockSmallFlowerPot)), 5, 2));
			allTrades.get(2).add(new BasicTrade(1, new ItemStack(Blocks.field_150346_d, 32), 5, 2));

			allTrades.get(3).add(new BasicTrade(1, setColor(new ItemStack(Values.blockMediumFlowerPot)), 5, 2));
			allTrades.get(3).add(new BasicTrade(1, new ItemStack(Blocks.field_196658_i, 16), 5, 2));

			allTrades.get(4).add(new BasicTrade(1, setColor(new ItemStack(Values.blockLargeFlowerPot)), 5, 2));
			allTrades.get(4).add(new BasicTrade(2, new ItemStack(Blocks.field_196661_l, 8), 5, 2));

			allTrades.get(5).add(new BasicTrade(2, new ItemStack(Items.field_151119_aD, 8), 5, 2));
			allTrades.get(5).add(new BasicTrade(2, new ItemStack(Blocks.field_150391_bh, 4), 5, 2));
		}
	}

	/**
	 * For an ItemBlockRGB item, writes that item's starting RGB16 index onto the stack and returns
	 * the result. Any other item comes back unchanged.
	 */
	private static ItemStack setColor(ItemStack stack)
	{
		return stack.func_77973_b() instanceof ItemBlockRGB ? RGB16StackHelper.setRGB16(stack, ((ItemBlockRGB)stack.func_77973_b()).getStartingIndex(stack)) : stack;
	}

	@SubscribeEvent
	public void wandererTradesEvent(WandererTradesEvent event)
	{
		// Fruit trades are added only for plant types that have an entry in Values.itemPlantFruit,
		// so a missing plant adds nothing. Generic trades cost 1 emerald for 4 fruit (8 uses, 5
		// xp). Rare trades cost 2 emeralds for 2 fruit (4 uses, 20 xp).
		List<VillagerTrades.ITrade> generic = event.getGenericTrades();
		List<VillagerTrades.ITrade> rare = event.getRareTrades();

		if (Values.itemPlantFruit.containsKey(PlantAPI.PlantType.CACTUS))
			generic.add(new BasicTrade(1, new ItemStack(Values.itemPlantFruit.get(PlantAPI.PlantType.CACTUS), 4), 8, 5));

		if (Values.itemPlantFruit.containsKey(PlantAPI.PlantType.PINEAPPLE))
			generic.add(new BasicTrade(1, new ItemStack(Values.itemPlantFruit.get(PlantAPI.PlantType.PINEAPPLE), 4), 8, 5));

		if (Values.itemPlantFruit.containsKey(PlantAPI.PlantType.GRAPEVINE))
			generic.add(new BasicTrade(1, new ItemStack(Values.itemPlantFruit.get(PlantAPI.PlantType.GRAPEVINE), 4), 8, 5));

		if (Values.itemPlantFruit.containsKey(PlantAPI.PlantType.LIFEVINE))
			rare.add(new BasicTrade(2, new ItemStack(Values.itemPlantFruit.get(PlantAPI.PlantType.LIFEVINE), 2), 4, 20));

		if (Values.itemPlantFruit.containsKey(PlantAPI.PlantType.DEATHVINE))
			rare.add(new BasicTrade(2, new ItemStack(Values.itemPlantFruit.get(PlantAPI.PlantType.DEATHVINE), 2), 4, 20));
	}

	@SubscribeEvent
	public void farmLandTrampleEvent(BlockEvent.FarmlandTrampleEvent event)
	{
		Entity entity = event.getEntity();

		// && binds tighter than ||. Trampling is cancelled for a villager when the config disables
		// it, or for any living entity that has cloud walk.
		if (entity instanceof VillagerEntity && Configuration.TWEAKS.VILLAGER.disableVillagerTrample.get() || entity instanceof LivingEntity && CloudAPI.hasCloudWalk((LivingEntity)entity))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public void onEntitySpawn(EntityJoinWorldEvent event)
	{
		Entity entity = event.getEntity();

		// Each player joining a world gets both death-fruit attribute values passed to its
		// attribute container.
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity)entity;
			player.func_233645_dx_().func_233779_a_(Values.attributeDeathFruitAddiction);
			player.func_233645_dx_().func_233779_a_(Values.attributeDeathFruitTimer);
		}

		// When the config option is on, each chicken that joins gets an EntityAIMoultFeather goal
		// added to its goal selector.
		if (entity instanceof ChickenEntity && Configuration.TWEAKS.chickensMoult.get())
		{
			ChickenEntity chicken = (ChickenEntity)entity;
			chicken.field_70714_bg.func_75776_a(1, new EntityAIMoultFeather(chicken));
		}

		if (entity instanceof AnimalEntity && Configuration.TWEAKS.addHayAITasks.get())
		{
			AnimalEntity animal = (AnimalEntity)entity;

			// Only animals that already have an EatGrassGoal get a fodder TemptGoal and the
			// hay-eating goal.
			if (this.doesEntityEatGrass(animal))
			{
				animal.field_70714_bg.func_75776_a(3, new TemptGoal(animal, 1.1D, Ingredient.func_199805_a(TAG_FODDER_ITEM), false));
				animal.field_70714_bg.func_75776_a(5, new EntityAIEatGrassAndHay(animal));
			}
		}

		// A splash potion carrying fire water or displacement is re-aimed from its thrower, with
		// different trailing arguments per effect (-10F, 1F for fire water; 0F, 2F for
		// displacement). An empty stack or a potion without a thrower is left as thrown.
		if (entity instanceof PotionEntity)
		{
			ItemStack potionStack = ((PotionEntity)entity).func_184543_l();

			if (!potionStack.func_190926_b())
			{
				List<EffectInstance> list = PotionUtils.func_185189_a(potionStack);

				for (EffectInstance instance : list)
				{
					Effect effect= instance.func_188419_a();

					if (effect == Values.effectFireWater)
					{
						Entity thrower = ((PotionEntity)entity).func_234616_v_();

						if (thrower != null)
							((PotionEntity)entity).func_234612_a_(thrower, thrower.field_70125_A, thrower.field_70177_z, -10F, 1F, 1F);
					}
					else if (effect == Values.effectDisplacement)
					{
						Entity thrower = ((PotionEntity)entity).func_234616_v_();

						if (thrower != null)
							((PotionEntity)entity).func_234612_a_(thrower, thrower.field_70125_A, thrower.field_70177_z, 0F, 2F, 1F);
					}
				}
			}
		}
	}

	private boolean doesEntityEatGrass(AnimalEntity animal)
	{
		if (animal != null)
		{
			EntityType<?> type = animal.func_200600_R();

			if (EATS_GRASS.containsKey(type))
				return EATS_GRASS.get(type).booleanValue();

			try
			{
				GoalSelector selector = animal.field_70714_bg;

				if (selector != null)
				{
					Field field = ObfuscationReflectionHelper.findField(GoalSelector.class, "field_220892_d"); /// availableGoals ///
					Set<PrioritizedGoal> goals = (Set<PrioritizedGoal>)field.get(selector);

					for (PrioritizedGoal goal : goals)
					{
						if (goal.func_220772_j() instanceof EatGrassGoal)
						{
							EATS_GRASS.put(type, true);
							return true;
						}
					}

					EATS_GRASS.put(type, false);
				}
			}
			catch (Exception e)
			{
			}
		}

		return false;
	}

	@SubscribeEvent
	public void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event)
	{
		ItemStack stack = event.getItemStack();
		Item item = stack.func_77973_b();

		// Only items whose registry namespace is "terraqueous" are looked at; all others keep
		// their normal burn time.
		if (item.getRegistryName().func_110624_b().equals("terraqueous"))
		{
			if (item instanceof BlockItem)
			{
				Block block = ((BlockItem)item).func_179223_d();

				// Burnium ore gets 30 × 200 = 6000 ticks; other BlockBurnium blocks get 100 × 200
				// = 20000 ticks. A burn time of 0 makes cloud blocks unusable as fuel.
				if (block instanceof BlockBurnium || block == Values.blockBurniumOre)
					event.setBurnTime((block == Values.blockBurniumOre? 30: 100) * 200); // 30 or 100 items, 200 ticks each item
				else if (block instanceof BlockFence.Wood || block instanceof BlockFenceGate.Wood)
					event.setBurnTime(300); // 1.5 items
				else if (CloudAPI.isCloud(block.func_176223_P()))
					event.setBurnTime(0);
			}
			else if (item == Values.itemBurniumGem)
				event.setBurnTime(3000); // 15 items
			else if (item == Values.itemBurniumDust)
				event.setBurnTime(2600); // 13 items
			else if (item == Values.itemCoalDust)
				event.setBurnTime(1600); // 8 items
		}
	}

	@SubscribeEvent
	public void onBlockBreakEvent(BlockEvent.BreakEvent event)
	{
		PlayerEntity player = event.getPlayer();

		// Runs only when the player's field_71075_bZ.field_75098_d flag is set and the main-hand
		// stack is an ItemScythe. The scythe's onBlockStartBreak goes first; a true result ends
		// the handler. Otherwise the stack's func_179548_a is called with the world, the state
		// still at the position, the position and the player.
		if (player != null && player.field_71075_bZ.field_75098_d)
		{
			ItemStack stack = player.func_184614_ca();

			if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemScythe)
			{
				if (stack.func_77973_b().onBlockStartBreak(stack, event.getPos(), player))
					return;

				stack.func_179548_a(player.field_70170_p, event.getWorld().func_180495_p(event.getPos()), event.getPos(), player);
			}
		}
	}

	@SubscribeEvent
	public void livingEquipmentChangeEvent(LivingEquipmentChangeEvent event)
	{
		// Converts the slot to its string form, so the same static routine can be called with a
		// plain slot name.
		processLivingEquipmentChangeEvent(event.getEntityLiving(), event.getSlot().func_188450_d(), event.getFrom(), event.getTo());
	}

	/**
	 * A server-side player is sent a PacketEquipmentChange first. A non-player in a client world
	 * stops at the early return. Players on either side, and non-players on the server, go on to
	 * the cloud-walk bookkeeping.
	 */
	public static void processLivingEquipmentChangeEvent(LivingEntity entity, String slotName, ItemStack sFrom, ItemStack sTo)
	{
		if (entity != null && entity.field_70170_p != null)
		{
			if (entity instanceof PlayerEntity)
			{
				if (entity instanceof ServerPlayerEntity)
					NetworkHandler.sendToPlayer(new PacketEquipmentChange(slotName, sFrom, sTo), (ServerPlayerEntity)entity);
			}
			else if (entity.field_70170_p.func_201670_d()) // CLIENT SIDE
				return;

			boolean cwFrom = CloudAPI.isCloudWalkItem(sFrom);
			boolean cwTo = CloudAPI.isCloudWalkItem(sTo);

			if (cwFrom || cwTo)
			{
				// A cloud-walk grant is keyed "<slot>:<item registry name>", and an empty string
				// stands for "no cloud-walk item". If both keys are the same (the same item stays
				// in the same slot), nothing is granted or revoked, so grants and revokes stay
				// paired. When keys differ, the new key is granted before the old one is revoked.
				String keyFrom = cwFrom? slotName + ":"+sFrom.func_77973_b().getRegistryName(): "";
				String keyTo = cwTo? slotName + ":"+sTo.func_77973_b().getRegistryName(): "";

				if (!keyTo.equals(keyFrom))
				{
					if (cwTo)
						CloudAPI.grantCloudWalk(entity, keyTo);

					if (cwFrom)
						CloudAPI.revokeCloudWalk(entity, keyFrom);
				}
			}
		}
	}

	@SubscribeEvent
	public void livingUpdateEvent(LivingEvent.LivingUpdateEvent event)
	{
		LivingEntity entity = event.getEntityLiving();

		// Players run the blue-flower and death-fruit per-tick updates. Villagers are handled only
		// when field_72995_K is false and the profession is gardener. GARDNER_BRAINS.add is
		// checked last and returns true only the first time it sees a brain, so each brain gets
		// the three gardener tasks once. Because the set is weak, dropped brains can be collected.
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity)entity;
			BlueFlowerHandler.INSTANCE.blueUpdate(player);
			DeathFruitHelper.onPlayerUpdate(player);
		}
		else if (entity instanceof VillagerEntity && !entity.field_70170_p.field_72995_K && ((VillagerEntity)entity).func_213700_eh().func_221130_b() == Roster.PROFESSIONS.GARDNER.get() && GARDNER_BRAINS.add(((VillagerEntity)entity).func_213375_cj()))
			((VillagerEntity)entity).func_213375_cj().func_233698_a_(Activity.field_221366_a, 10, ImmutableList.of(new TaskStayNearPoint(MemoryModuleType.field_220942_c, 0.5F, 9, 100, 1200), new TaskFlowerPotUpdate(), new TaskTrimOvergrowth()));
	}

	@SubscribeEvent
	public void playerRightClickAir(PlayerInteractEvent.RightClickItem event)
	{
		PlayerEntity player = event.getPlayer();
		ItemStack stack = event.getItemStack();

		if (player != null && !stack.func_190926_b())
		{
			// The staff may not be registered, so it is null-checked. It is given an
			// ItemUseContext built around a synthetic hit at BlockPos (0, -1, 0) with the event's
			// face, so its block-use logic runs on a click in the air.
			if (Values.itemCloudStaff != null && stack.func_77973_b() == Values.itemCloudStaff)
			{
				Values.itemCloudStaff.func_195939_a(new ItemUseContext(player, event.getHand(), Function.fakeMOP(new BlockPos(0, -1, 0), event.getFace())));
			}
		}
	}

	@SubscribeEvent
	public void playerRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		PlayerEntity player = event.getPlayer();

		if (player == null)
			return;

		BlockState state = event.getWorld().func_180495_p(event.getPos());
		Block block = state.func_177230_c();
		ItemStack stack = event.getItemStack();

		if (stack.func_190926_b())
			return;

		// Sneaking with a tall-grass block item places drying hay above the clicked block, but
		// only where that space is empty and the hay state can stay there.
		if (stack.func_77973_b() instanceof BlockItem && ((BlockItem)stack.func_77973_b()).func_179223_d() instanceof TallGrassBlock && player.func_225608_bj_() && Values.blockDryingHay != null && event.getWorld().func_175623_d(event.getPos().func_177984_a()) && Values.blockDryingHay.func_176223_P().func_196955_c(event.getWorld(), event.getPos().func_177984_a()))
		{
			// Cancelling with SUCCESS stops further handling of the click before the hay is
			// placed.
			event.setCanceled(true);
			event.setCancellationResult(ActionResultType.SUCCESS);
			Function.setBlock(player.func_130014_f_(), event.getPos().func_177984_a(), Values.blockDryingHay.func_176223_P(), true);

			// One item is removed from the stack unless the player's field_75098_d flag is set;
			// the two sneak branches below follow the same rule.
			if (!player.field_71075_bZ.field_75098_d)
				stack.func_190918_g(1);
		}
		else if (!player.func_225608_bj_())
			return;
		else if (block == Values.blockEnderTable && stack.func_77973_b() == Items.field_151122_aG)
		{
			if (!player.field_71075_bZ.field_75098_d)
				stack.func_190918_g(1);
			Function.setBlock(event.getWorld(), event.getPos(), Blocks.field_150381_bn.func_176223_P(), true);
			Function.giveItem(player, new ItemStack(Values.itemEnderBook));
			event.setCancellationResult(ActionResultType.SUCCESS);
			event.setCanceled(true);
		}
		else if (block == Blocks.field_150381_bn && stack.func_77973_b() == Values.itemEnderBook)
		{
			if (!player.field_71075_bZ.field_75098_d)
				stack.func_190918_g(1);
			Function.setBlock(event.getWorld(), event.getPos(), Values.blockEnderTable.func_176223_P(), true);
			Function.giveItem(player, new ItemStack(Items.field_151122_aG));
			event.setCancellationResult(ActionResultType.SUCCESS);
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void playerRightClickEntity(PlayerInteractEvent.EntityInteract event)
	{
		PlayerEntity player = event.getPlayer();

		if (player != null && event.getTarget() != null)
		{
			ItemStack stack = event.getItemStack();

			if (stack.func_190926_b())
				return;

			Entity target = event.getTarget();

			// Feeding runs only in a world whose field_72995_K is false, for an animal that eats
			// grass, with a fodder-tagged item. At most one effect applies, in this order: heal 1
			// if below max health, else age a child, else a sheep whose func_70892_o flag is set
			// has a 1-in-5 chance (nextInt(5) == 0) of clearing it. Fodder is used up only when
			// one of these applied.
			if (!event.getWorld().field_72995_K && target instanceof AnimalEntity && TAG_FODDER_ITEM.func_230235_a_(stack.func_77973_b()))
			{
				AnimalEntity animal = (AnimalEntity)target;

				if (this.doesEntityEatGrass(animal))
				{
					boolean used = false;

					if (animal.func_110143_aJ() < animal.func_110138_aP())
					{
						animal.func_70691_i(1F);
						used = true;
					}
					else if (animal.func_70631_g_())
					{
						// The growth value is negated and integer-divided by 20 before the 0.1
						// factor. For example, -24000 gives 1200, then 120.0, and 120 is passed
						// on. Any value between -19 and 0 gives 0.
						animal.func_175501_a((int)(-animal.func_70874_b() / 20 * 0.1F), true); // Age by 10% of remaining growth time
						used = true;
					}
					else if (animal instanceof SheepEntity && ((SheepEntity)animal).func_70892_o())
					{
						if (Function.random.nextInt(5) == 0)
							((SheepEntity)animal).func_70893_e(false);

						used = true;
					}

					if (used && !player.field_71075_bZ.field_75098_d)
						stack.func_190918_g(1);
				}
			}
		}
	}

	/**
	 * HIGHEST priority, so the extra drops are in the list before lower-priority listeners see it.
	 * Nothing is added for an entity whose func_70631_g_ is true, outside a ServerWorld, when game
	 * rule field_223602_e is off, or when the master config switch is off.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void livingDropsEvent(LivingDropsEvent event)
	{
		LivingEntity entity = event.getEntityLiving();

		if (!entity.func_70631_g_() && entity.func_130014_f_() instanceof ServerWorld && ((ServerWorld)entity.func_130014_f_()).func_82736_K().func_223586_b(GameRules.field_223602_e) && Configuration.LOOT_TABLES.MOBS.enableMobDropTweaks.get())
		{
			Collection<ItemEntity> dropList = event.getDrops();
			DamageSource source = event.getSource();
			// An attacker counts only if the entity was recently hit and its func_94060_bK is a
			// player; otherwise no player or luck goes into the loot context.
			PlayerEntity attacker = event.isRecentlyHit() && entity.func_94060_bK() instanceof PlayerEntity ? (PlayerEntity)entity.func_94060_bK() : null;

			// The checks below are separate ifs, so one entity can match several. Each drop also
			// needs its own config flag and a registered item, and the string names the inject
			// table under entities/.
			if (entity instanceof BlazeEntity)
			{
				if (Configuration.LOOT_TABLES.MOBS.blaze_BurniumDust.get() && Values.itemBurniumDust != null)
					this.addDrops(dropList, "blaze_burnium_dust", entity, source, attacker);

				if (Configuration.LOOT_TABLES.MOBS.blaze_BurniumGem.get() && Values.itemBurniumGem != null)
					this.addDrops(dropList, "blaze_burnium_gem", entity, source, attacker);
			}

			if (entity instanceof EndermanEntity)
			{
				if (Configuration.LOOT_TABLES.MOBS.enderman_EnderDust.get() && Values.itemEnderDust != null)
					this.addDrops(dropList, "enderman_ender_dust", entity, source, attacker);

				if (Configuration.LOOT_TABLES.MOBS.enderman_EndimiumDust.get() && Values.itemEndimiumDust != null)
					this.addDrops(dropList, "enderman_endimium_dust", entity, source, attacker);

				if (Configuration.LOOT_TABLES.MOBS.enderman_EndimiumGem.get() && Values.itemEndimiumGem != null)
					this.addDrops(dropList, "enderman_endimium_gem", entity, source, attacker);
			}

			if (entity instanceof EndermiteEntity)
			{
				if (Configuration.LOOT_TABLES.MOBS.endermite_EnderDust.get() && Values.itemEnderDust != null)
					this.addDrops(dropList, "endermite_ender_dust", entity, source, attacker);

				if (Configuration.LOOT_TABLES.MOBS.endermite_EndimiumDust.get() && Values.itemEndimiumDust != null)
					this.addDrops(dropList, "endermite_endimium_dust", entity, source, attacker);
			}

			if (entity instanceof MagmaCubeEntity && Configuration.LOOT_TABLES.MOBS.magmaCube_BurniumGem.get() && Values.itemBurniumGem != null)
				this.addDrops(dropList, "magma_cube_burnium_gem", entity, source, attacker);

			if ((entity instanceof PiglinEntity || entity instanceof ZombifiedPiglinEntity) && Configuration.LOOT_TABLES.MOBS.piglin_GoldDust.get() && Values.itemGoldDust != null)
				this.addDrops(dropList, "pigman_gold_dust", entity, source, attacker);

			if (entity instanceof WitherSkeletonEntity && Configuration.LOOT_TABLES.MOBS.witherSkeleton_CoalDust.get() && Values.itemCoalDust != null)
				this.addDrops(dropList, "wither_skeleton_coal_dust", entity, source, attacker);

			if (entity instanceof ZombieEntity && Configuration.LOOT_TABLES.MOBS.zombie_LeatherScraps.get() && Values.itemLeatherScraps != null)
				this.addDrops(dropList, "zombie_leather_scraps", entity, source, attacker);
		}
	}

	private static final HashMap<String, LootPool> DROP_POOLS = new HashMap<>();

	private void addDrops(Collection<ItemEntity> dropList, String file, LivingEntity entity, DamageSource source, PlayerEntity attacker)
	{
		ServerWorld world = (ServerWorld)entity.func_130014_f_();
		Vector3d pos = entity.func_213303_ch();
		String location = "entities/" + file;
		LootPool pool;

		if (DROP_POOLS.containsKey(location))
			pool = DROP_POOLS.get(location);
		else
		{
			pool = getInjectPool(location, file);
			DROP_POOLS.put(location, pool);
		}

		LootContext.Builder context = new LootContext.Builder(world).func_216023_a(world.field_73012_v).func_216015_a(LootParameters.field_216281_a, entity).func_216015_a(LootParameters.field_237457_g_, pos).func_216015_a(LootParameters.field_216283_c, source).func_216021_b(LootParameters.field_216284_d, source.func_76346_g()).func_216021_b(LootParameters.field_216285_e, source.func_76364_f());

		if (attacker != null)
		{
			context = context.func_216015_a(LootParameters.field_216282_b, attacker).func_186469_a(attacker.func_184817_da()); // Add Player, and Luck
		}

		pool.func_216091_a(stack -> {
			if (!stack.func_190926_b())
			{
				ItemEntity itemEntity = new ItemEntity(world, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), stack);
				itemEntity.func_174869_p();
				dropList.add(itemEntity);
			}
		}, context.func_216022_a(LootParameterSets.field_216263_d));
	}

	@SubscribeEvent
	public void lootTableLoadEvent(LootTableLoadEvent event)
	{
		LootTable table = event.getTable();

		// Matches on the full table id. A match adds a pool only if its config option is on. The
		// simple dungeon table can get two pools, named differently. All other tables are left
		// unchanged.
		switch (event.getName().toString())
		{
			case "minecraft:chests/spawn_bonus_chest":
				if (Configuration.LOOT_TABLES.CHESTS.chestSpawnBonus_LifeFruit.get())
					table.addPool(getInjectPool("chests/spawn_bonus_lifefruit", "lifefruit"));
				break;

			case "minecraft:chests/abandoned_mineshaft":
				if (Configuration.LOOT_TABLES.CHESTS.chestMineshaft_DeathFruit.get())
					table.addPool(getInjectPool("chests/mineshaft_deathfruit", "deathfruit"));
				break;

			case "minecraft:chests/village/village_toolsmith":
				if (Configuration.LOOT_TABLES.CHESTS.chestToolsmith_Colorizer.get())
					table.addPool(getInjectPool("chests/toolsmith_colorizer", "colorizer"));
				break;

			case "minecraft:chests/simple_dungeon":
				if (Configuration.LOOT_TABLES.CHESTS.chestDungeon_Colorizer.get())
					table.addPool(getInjectPool("chests/dungeon_colorizer", "colorizer"));
				if (Configuration.LOOT_TABLES.CHESTS.chestDungeon_ToonTrotters.get())
					table.addPool(getInjectPool("chests/dungeon_toon_trotters", "toon_trotters"));
				break;

			case "minecraft:chests/stronghold_library":
				if (Configuration.LOOT_TABLES.CHESTS.chestStronghold_Scroll.get())
					table.addPool(getInjectPool("chests/stronghold_strange_scroll", "strange_scroll"));
				break;

			case "minecraft:chests/nether_bridge":
				if (Configuration.LOOT_TABLES.CHESTS.chestNetherBridge_Scroll.get())
					table.addPool(getInjectPool("chests/nether_bridge_strange_scroll", "strange_scroll"));
				break;

			default:
				break;
		}
	}

	/**
	 * Builds a pool with one TableLootEntry pointing at "terraqueous:inject/" + file, 0 to 1 bonus
	 * rolls, and the name "terraqueous_inject_" + itemName. For example,
	 * ("chests/dungeon_colorizer", "colorizer") refers to
	 * terraqueous:inject/chests/dungeon_colorizer and is named terraqueous_inject_colorizer.
	 */
	private static LootPool getInjectPool(String file, String itemName)
	{
		return LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(new ResourceLocation("terraqueous:inject/" + file))).bonusRolls(0F, 1F).name("terraqueous_inject_" + itemName).func_216044_b();
	}

	/**
	 * UUIDs of players whose MultiTool getBreakSpeed call is running, one list per side. The
	 * handler skips listed players, so any BreakSpeed event for that player raised during the call
	 * is ignored.
	 */
	private final List<UUID> breakCache = new ArrayList<>();
	private final List<UUID> clientBreakCache = new ArrayList<>();
	/**
	 * Block ids already logged for the null-position case. Each entry expires five minutes after
	 * its last write.
	 */
	private final Cache<ResourceLocation, Byte> errorCache = CacheBuilder.newBuilder().expireAfterWrite(5, TimeUnit.MINUTES).build();

	@SubscribeEvent
	public void playerBreakSpeedEvent(PlayerEvent.BreakSpeed event)
	{
		PlayerEntity player = event.getPlayer();

		List<UUID> cache = player != null && player.field_70170_p.field_72995_K ? this.clientBreakCache : this.breakCache;

		if (player != null && !cache.contains(player.func_110124_au()))
		{
			ItemStack stack = player.func_184614_ca();

			if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemMultiTool)
			{
				// A null position cannot be passed to getBreakSpeed. The block id is looked up
				// defensively, logged if not cached, and then always re-put. Because of that, a
				// block that keeps hitting this path is logged again only after five quiet
				// minutes. The speed is raised by a flat 250.
				if (event.getPos() == null)
				{
					ResourceLocation blockId = null;

					try
					{
						blockId = event.getState().func_177230_c().getRegistryName();
					}
					catch (Exception e)
					{
					}

					if (blockId != null)
					{
						if (this.errorCache.getIfPresent(blockId) == null)
							Terraqueous.LOGGER.error("A block is using the deprecated version of 'EntityPlayer.getDigSpeed', the MultiTool harvest speed will be wrong. Contact the mod author of " + blockId + " and ask them to use the correct method");

						this.errorCache.put(blockId, (byte)0);
					}

					event.setNewSpeed(event.getNewSpeed() + 250F);
				}
				else if (event.getPos().func_177956_o() > 0)
				{
					cache.add(player.func_110124_au());
					event.setNewSpeed(((ItemMultiTool)stack.func_77973_b()).getBreakSpeed(stack, player, event.getState(), event.getNewSpeed(), event.getPos()));
					cache.remove(player.func_110124_au());
				}
			}
		}
	}

	@SubscribeEvent
	public void throwableImpactEvent(ProjectileImpactEvent.Throwable event)
	{
		ThrowableEntity throwable = event.getThrowable();

		if (throwable instanceof PotionEntity)
		{
			World world = throwable.func_130014_f_();
			BlockPos ePos = throwable.func_233580_cy_();

			// Effects are applied only when the world's field_72995_K is false, and only to splash
			// potions.
			if (!world.field_72995_K)
			{
				ItemStack potionStack = ((PotionEntity)throwable).func_184543_l();

				if (!potionStack.func_190926_b())
				{
					List<EffectInstance> list = PotionUtils.func_185189_a(potionStack);

					for (EffectInstance instance : list)
					{
						Effect effect= instance.func_188419_a();

						if (effect == Values.effectFireWater)
						{
							// Scans the 5 × 4 × 5 box from (-2, -2, -2) to (2, 1, 2) around the
							// impact block, 100 positions. Distance is measured from the impact to
							// (x, impact y, z), so only horizontal offset counts against the limit
							// of 6. Blocks.field_150480_ab is placed only where the position is
							// empty and its placement check passes.
							Stream<BlockPos> blocks = BlockPos.func_218281_b(throwable.func_233580_cy_().func_177982_a(-2, -2, -2), throwable.func_233580_cy_().func_177982_a(2, 1, 2));
							blocks.forEach(pos -> {
								double distance = ePos.func_218140_a(pos.func_177958_n(), ePos.func_177956_o(), pos.func_177952_p(), false);

								if (distance < 6D && world.func_175623_d(pos) && Blocks.field_150480_ab.func_196260_a(world.func_180495_p(pos), world, pos))
									Function.setBlock(world, pos, Blocks.field_150480_ab.func_176223_P(), true);
							});
						}
						else if (effect == Values.effectDisplacement)
						{
							Entity thrower = throwable.func_234616_v_();
							// Living entities within ±5, ±3, ±5 of the impact are moved to the
							// thrower's position. With no thrower, each goes through
							// BlockEndimium.teleportEntity with range 16. A living thrower is then
							// moved to the impact block, and bottleSmash runs with the effect's
							// amplifier. A thrower inside the box is first moved onto itself, then
							// to the impact.
							List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, new AxisAlignedBB(throwable.func_233580_cy_().func_177982_a(-5, -3, -5), throwable.func_233580_cy_().func_177982_a(5, 3, 5)));

							for (LivingEntity entity : entities)
							{
								if (thrower != null)
									entity.func_70634_a(thrower.func_226277_ct_(), thrower.func_226278_cu_(), thrower.func_226281_cx_());
								else
									BlockEndimium.teleportEntity(world, ePos, entity, 16);
							}

							if (thrower instanceof LivingEntity)
							{
								thrower.func_70634_a(ePos.func_177958_n(), ePos.func_177956_o(), ePos.func_177952_p());
								EffectDisplacement.bottleSmash((LivingEntity)thrower, instance.func_76458_c());
							}
						}
					}
				}

				// With this option on, every server-side splash potion impact drops one glass
				// shard, whatever its effects and even when its stack is empty.
				if (Configuration.TWEAKS.enableGlassShardDropsForPotions.get())
					Function.dropItem(world, ePos, new ItemStack(Values.itemGlassShard));
			}
		}
	}
}
