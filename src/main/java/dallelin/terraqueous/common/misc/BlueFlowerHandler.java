/*
 * Gives players a random configurable potion effect some time after they touch the flower, picks
 * effects for stews, and swaps certain mobs for others and back. buildList parses config strings
 * such as "effect[minecraft:speed];time[30-60];level[0-1]" into the shared static EFFECTS list,
 * which starts empty, so nothing is drawn until it has run. onEntityCollision calls blueAdd to
 * start a countdown keyed by the player's UUID. Each blueUpdate call lowers that countdown and
 * applies one drawn effect when it runs out. mobTransmute picks one of two fixed mappings and
 * replaces the entity with the result.
 */
package dallelin.terraqueous.common.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.AbstractSkeletonEntity;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.HoglinEntity;
import net.minecraft.entity.monster.PhantomEntity;
import net.minecraft.entity.monster.SilverfishEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZoglinEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.MooshroomEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

import dallelin.terraqueous.Terraqueous;

/**
 * Holds the per-player countdowns in blueFlower, while the effect table EFFECTS and the gate
 * TRANSMUTE_DELAY are static and shared by every instance; onEntityCollision always routes to
 * INSTANCE.
 */
public class BlueFlowerHandler implements IInteractionHandler
{
	public static BlueFlowerHandler INSTANCE = new BlueFlowerHandler();

	/**
	 * Built once when the class loads; each string uses the format buildList parses, with times in
	 * seconds and levels as effect amplifiers starting at 0.
	 */
	public static final List<String> DEFAULTS = getDefaults();

	private final Random rand = new Random();
	/**
	 * Maps a player's UUID to the steps left before blueUpdate gives them an effect; a key is
	 * present only while a countdown runs.
	 */
	private final HashMap<UUID, Short> blueFlower = new HashMap<>();
	/** The effect last drawn for a stew; the host asks for its duration next. */
	private Effect stewEffect;
	/**
	 * Wall-clock time in milliseconds before which mobTransmute does nothing; being static, the
	 * gate is shared by all instances and all worlds.
	 */
	private static long TRANSMUTE_DELAY;

	private static List<String> getDefaults()
	{
		List<String> list = new ArrayList<>();
		list.add("effect[minecraft:speed];time[30-60];level[0-1]");
		list.add("effect[minecraft:slowness];time[10-20];level[0-1]");
		list.add("effect[minecraft:haste];time[60-120];level[0-1]");
		list.add("effect[minecraft:mining_fatigue];time[60-120];level[0-1]");
		list.add("effect[minecraft:strength];time[60-120];level[0-1]");
		list.add("effect[minecraft:jump_boost];time[60-120];level[0-1]");
		list.add("effect[minecraft:nausea];time[10];level[0]");
		list.add("effect[minecraft:regeneration];time[10-30];level[0-1]");
		list.add("effect[minecraft:resistance];time[60-120];level[0-1]");
		list.add("effect[minecraft:fire_resistance];time[150-300];level[0-1]");
		list.add("effect[minecraft:water_breathing];time[150-300];level[0-1]");
		list.add("effect[minecraft:invisibility];time[60-300];level[0-1]");
		list.add("effect[minecraft:blindness];time[30-60];level[0-1]");
		list.add("effect[minecraft:night_vision];time[60-120];level[0-1]");
		list.add("effect[minecraft:hunger];time[10-30];level[0-1]");
		list.add("effect[minecraft:weakness];time[10-20];level[0-1]");
		list.add("effect[minecraft:poison];time[5-10];level[0]");
		list.add("effect[minecraft:wither];time[3-5];level[0]");
		list.add("effect[minecraft:absorption];time[30-60];level[0-1]");
		list.add("effect[minecraft:saturation];time[15-30];level[0-1]");
		list.add("effect[minecraft:glowing];time[30-60];level[0-1]");
		list.add("effect[minecraft:levitation];time[2-3];level[0]");
		list.add("effect[minecraft:luck];time[30-60];level[0-1]");
		list.add("effect[minecraft:unluck];time[20-40];level[0-1]");
		list.add("effect[minecraft:slow_falling];time[15-30];level[0-1]");
		list.add("effect[minecraft:conduit_power];time[90-180];level[0-1]");
		list.add("effect[minecraft:dolphins_grace];time[30-60];level[0-1]");
		list.add("effect[minecraft:hero_of_the_village];time[120];level[2-4]");
		return list;
	}

	/**
	 * One parsed config line, holding its time and level ranges as a base plus a span and
	 * resolving its Effect lazily by name.
	 */
	private static class EffectEntry
	{
		private final String name;
		private final short tBase, tAdd;
		private final byte lBase, lAdd;
		/**
		 * Stays null until getEffect first resolves it, and is looked up again on each call while
		 * the lookup keeps giving null.
		 */
		private Effect effect;

		EffectEntry(String name, int[] time, int[] level)
		{
			this.name = name;
			// Bounds may come in either order: time[60-30] gives the same tBase 30 and tAdd 31 as
			// time[30-60], since the span is the absolute difference plus one.
			this.tBase = (short) MathHelper.func_76125_a(Math.min(time[0], time[1]), 0, Short.MAX_VALUE);
			this.tAdd = (short) MathHelper.func_76125_a(Math.max(time[0] - time[1], time[1] - time[0]) + 1, 1, Short.MAX_VALUE);
			// Levels follow the same rule, so level[0-1] gives lBase 0 and lAdd 2.
			this.lBase = (byte) MathHelper.func_76125_a(Math.min(level[0], level[1]), 0, Byte.MAX_VALUE);
			this.lAdd = (byte) MathHelper.func_76125_a(Math.max(level[0] - level[1], level[1] - level[0]) + 1, 1, Byte.MAX_VALUE);
		}

		int getTime(Random rand)
		{
			// Draws tBase plus 0 to tAdd-1 seconds and converts to ticks, so time[30-60] yields
			// 600 to 1200, while a single value such as time[10] has tAdd 1 and always gives 200.
			return (tAdd < 2 ? tBase : rand.nextInt(tAdd) + tBase) * 20;
		}

		int getLevel(Random rand)
		{
			// A span below 2 means a fixed level; level[2-4] has lBase 2 and lAdd 3 and so draws
			// 2, 3 or 4.
			return lAdd < 2 ? lBase : (rand.nextInt(lAdd) + lBase);
		}

		Effect getEffect()
		{
			// The name already carries a namespace, added by buildList when the config line left
			// it out.
			if (effect == null) effect = Registry.field_212631_t.func_82594_a(new ResourceLocation(name));
			return effect;
		}
	}

	/**
	 * Shared parsed table: buildList replaces its contents, and getRandomEntry may shrink it by
	 * dropping entries whose effect can't be resolved.
	 */
	private static final List<EffectEntry> EFFECTS = new ArrayList<>();

	/**
	 * The old contents are cleared first, so calling this again replaces rather than appends; an
	 * empty input list leaves blueAdd and blueUpdate doing nothing.
	 */
	public void buildList(List<String> list)
	{
		EFFECTS.clear();

		for (String entry : list)
		{
			String[] groups = new String[3];

			for (String string : entry.split(";"))
			{
				// Parts are matched by prefix ignoring case, and each substring drops the key with
				// its opening bracket plus the last character, expected to be the closing bracket;
				// a repeated key keeps its last value and unknown parts are ignored.
				if (string.toLowerCase().startsWith("effect")) groups[0] = string.substring(7, string.length() - 1);
				else if (string.toLowerCase().startsWith("time")) groups[1] = string.substring(5, string.length() - 1);
				else if (string.toLowerCase().startsWith("level")) groups[2] = string.substring(6, string.length() - 1);
			}

			int[] time, level;

			// A missing effect part, or a missing or non-numeric time or level part, lands here,
			// and the line is logged and skipped.
			try
			{
				if (groups[0] == null) throw new IllegalArgumentException();
				time = getValues(groups[1]);
				level = getValues(groups[2]);
			}
			catch (Exception ignored)
			{
				Terraqueous.LOGGER.error("Skipping invalid listTricksterBloomEffects entry: " + entry);
				continue;
			}

			// A bare name such as "speed" is stored as "minecraft:speed"; the name is not resolved
			// here, so an unknown effect only shows up on its first draw.
			EFFECTS.add(new EffectEntry(groups[0].contains(":") ? groups[0] : "minecraft:" + groups[0], time, level));
		}
	}

	/**
	 * Parses "a-b" into {a, b} and a single "a" into {a, a}; text after a second dash is ignored,
	 * and a leading minus sign leaves an empty first part that fails to parse, so negative values
	 * get the line skipped.
	 */
	private int[] getValues(String input)
	{
		int[] numbers = new int[2];
		String[] split = input.split("-");
		numbers[0] = Integer.parseInt(split[0]);
		numbers[1] = split.length > 1 ? Integer.parseInt(split[1]) : numbers[0];
		return numbers;
	}

	@Override
	public boolean onEntityCollision(BlockState state, World world, BlockPos pos, Entity entity)
	{
		// Only players count, and only where world.field_72995_K is false; true is returned in
		// that case alone.
		if (!world.field_72995_K && entity instanceof PlayerEntity)
		{
			INSTANCE.blueAdd((PlayerEntity) entity);
			return true;
		}

		return false;
	}

	@Override
	public Effect getStewEffect(Block block)
	{
		// Up to three draws look for an effect whose type is not HARMFUL; a null draw, from an
		// empty table or a dropped entry, just uses up an attempt.
		for (int attempt = 0; attempt < 3; attempt++)
		{
			EffectEntry pick = getRandomEntry();
			if (pick != null && pick.getEffect().func_220303_e() != EffectType.HARMFUL) return stewEffect = pick.getEffect();
		}

		// Fallback when all three draws fail: the first constant has chance 1/2 and each of the
		// other two 1/4.
		return stewEffect = rand.nextBoolean() ? Effects.field_188425_z : rand.nextBoolean() ? Effects.field_76441_p : Effects.field_204839_B;
	}

	@Override
	public int getStewEffectDuration(Block block)
	{
		// 5 to 9 seconds, in ticks as the host reads them, unless the stew's effect (drawn just
		// before) is instant.
		int seconds = rand.nextInt(5) + 5;
		return stewEffect != null && stewEffect.func_76403_b() ? seconds : seconds * 20;
	}

	public void blueAdd(PlayerEntity player)
	{
		// Does nothing while EFFECTS is empty, so touching the flower before buildList has filled
		// it starts no countdown.
		if (!player.func_130014_f_().field_72995_K && !EFFECTS.isEmpty())
		{
			final UUID uuid = player.func_110124_au();

			// An existing countdown is left as it is, so staying in the flower does not keep
			// pushing the effect back.
			if (!blueFlower.containsKey(uuid))
			{
				// nextInt(90) gives 0 to 89, so this is 30 to 119 seconds times 20, a start value
				// between 600 and 2380 that fits in a short.
				final short delay = (short) ((rand.nextInt(90) + 30) * 20);
				blueFlower.put(uuid, delay);
			}
		}
	}

	/**
	 * Picks uniformly; an entry whose effect resolves to null is removed for good, and this draw
	 * returns null rather than retrying.
	 */
	private EffectEntry getRandomEntry()
	{
		if (EFFECTS.isEmpty()) return null;
		EffectEntry pick = EFFECTS.get(rand.nextInt(EFFECTS.size()));
		if (pick.getEffect() != null) return pick;
		EFFECTS.remove(pick);
		return null;
	}

	public void blueUpdate(PlayerEntity player)
	{
		// While EFFECTS is empty, pending countdowns are neither advanced nor removed.
		if (!player.func_130014_f_().field_72995_K && !EFFECTS.isEmpty())
		{
			final UUID uuid = player.func_110124_au();

			if (blueFlower.containsKey(uuid))
			{
				short value = blueFlower.get(uuid);

				// A countdown of n gives the effect on call n+1: 600 falls to 0 over 600 calls and
				// the next call draws.
				if (value > 0)
				{
					--value;
					blueFlower.put(uuid, value);
				}
				else
				{
					// The key is removed before drawing, so a null draw still ends this player's
					// countdown with no effect, and a later touch can start another.
					blueFlower.remove(uuid);

					EffectEntry pick = getRandomEntry();
					if (pick != null) player.func_195064_c(new EffectInstance(pick.getEffect(), pick.getTime(rand), pick.getLevel(rand)));
				}
			}
		}
	}

	/**
	 * Replaces a living non-player entity with its counterpart from the hostile or the neutral
	 * mapping; entities with no mapping are left alone.
	 */
	public void mobTransmute(Entity entity, boolean toHostile)
	{
		if (entity == null || entity.field_70170_p.field_72995_K || !(entity instanceof LivingEntity) || entity instanceof PlayerEntity) return;
		// Allow at most one transmutation every 20 ms
		if (TRANSMUTE_DELAY > System.currentTimeMillis()) return;
		// The gate is set before a mapping is tried, so an entity with no mapping still blocks
		// every other transmutation for the next 20 ms.
		TRANSMUTE_DELAY = System.currentTimeMillis() + 20;
		Entity entityNew;

		if (toHostile) entityNew = getHostileMobTransmute(entity);
		else entityNew = getNeutralMobTransmute(entity);

		if (entityNew != null)
		{
			// Only once a replacement has been built is the original passed to func_70106_y and
			// the new entity added to its world, which is the source's world.
			entity.func_70106_y();
			entityNew.field_70170_p.func_217376_c(entityNew);
		}
	}

	private Entity getHostileMobTransmute(Entity entity)
	{
		// Entities with func_145818_k_() true, and tameables whose func_70909_n() is true, are
		// never converted.
		if (entity.func_145818_k_() || (entity instanceof TameableEntity && ((TameableEntity) entity).func_70909_n())) return null;

		Entity result = null;

		// The instanceof checks run in order and the first match wins; CowEntity also matches its
		// subclass MooshroomEntity, so mooshrooms become slimes too.
		if (entity instanceof SheepEntity)
		{ // Sheep -> Spider/Cave Spider
			// Cave spider with chance 1/3, spider 2/3.
			result = rand.nextInt(3) == 0 ? new CaveSpiderEntity(EntityType.field_200794_h, entity.field_70170_p) : new SpiderEntity(EntityType.field_200748_an, entity.field_70170_p);
		}
		else if (entity instanceof RabbitEntity)
		{ // Rabbit -> Enderman
			result = new EndermanEntity(EntityType.field_200803_q, entity.field_70170_p);
		}
		else if (entity instanceof OcelotEntity)
		{ // Ocelot -> Creeper
			result = new CreeperEntity(EntityType.field_200797_k, entity.field_70170_p);
		}
		else if (entity instanceof WolfEntity)
		{ // Wolf -> Skeleton/Wither Skeleton
			// Wither skeleton with chance 1/3, skeleton 2/3.
			result = rand.nextInt(3) == 0 ? new WitherSkeletonEntity(EntityType.field_200722_aA, entity.field_70170_p) : new SkeletonEntity(EntityType.field_200741_ag, entity.field_70170_p);
		}
		else if (entity instanceof PigEntity)
		{ // Pig -> Piglin/Zombified Piglin/Hoglin/Zoglin
			// Two coin flips choose among four results, each with chance 1/4.
			if (rand.nextBoolean())
			{
				if (rand.nextBoolean())
				{
					result = new PiglinEntity(EntityType.field_233591_ai_, entity.field_70170_p);
					((PiglinEntity) result).func_242340_t(true);
				}
				else result = new ZombifiedPiglinEntity(EntityType.field_233592_ba_, entity.field_70170_p);
			}
			else
			{
				if (rand.nextBoolean())
				{
					result = new HoglinEntity(EntityType.field_233588_G_, entity.field_70170_p);
					((HoglinEntity) result).func_234370_t_(true);
				}
				else result = new ZoglinEntity(EntityType.field_233590_aW_, entity.field_70170_p);
			}
		}
		else if (entity instanceof ChickenEntity)
		{ // Chicken -> Zombie
			result = new ZombieEntity(EntityType.field_200725_aD, entity.field_70170_p);
		}
		else if (entity instanceof CowEntity)
		{ // Cow -> Slime
			result = new SlimeEntity(EntityType.field_200743_ai, entity.field_70170_p);
		}
		else if (entity instanceof SquidEntity)
		{ // Squid -> Phantom
			result = new PhantomEntity(EntityType.field_203097_aH, entity.field_70170_p);
		}
		else if (entity instanceof BatEntity)
		{ // Bat -> Endermite/Silverfish
			result = rand.nextBoolean() ? new EndermiteEntity(EntityType.field_200804_r, entity.field_70170_p) : new SilverfishEntity(EntityType.field_200740_af, entity.field_70170_p);
		}
		else if (entity instanceof VillagerEntity)
		{ // Villager -> Zombie Villager/Witch
			// Witch with chance 1/3; otherwise a zombie villager that is given the villager's
			// func_213700_eh() value.
			if (rand.nextInt(3) == 0)
			{
				result = new WitchEntity(EntityType.field_200759_ay, entity.field_70170_p);
			}
			else
			{
				result = new ZombieVillagerEntity(EntityType.field_200727_aF, entity.field_70170_p);
				((ZombieVillagerEntity) result).func_213792_a(((VillagerEntity) entity).func_213700_eh());
			}
		}

		if (result != null)
		{
			// Applies only when the source's func_70631_g_() is true; the argument is true only
			// for Zoglin and ZombieEntity results, and the ZombieEntity test also matches
			// subclasses such as ZombieVillagerEntity.
			if (((MobEntity) entity).func_70631_g_()) ((MobEntity) result).func_82227_f(result instanceof ZoglinEntity || result instanceof ZombieEntity);

			((MobEntity) result).func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		}

		// Null when the entity matched no mapping or was excluded above.
		return result;
	}

	private Entity getNeutralMobTransmute(Entity entity)
	{
		if (entity.func_145818_k_() || (entity instanceof TameableEntity && ((TameableEntity) entity).func_70909_n())) return null;

		Entity result = null;

		if (entity instanceof CaveSpiderEntity || entity instanceof SpiderEntity)
		{ // Spider/Cave Spider -> Sheep
			result = new SheepEntity(EntityType.field_200737_ac, entity.field_70170_p);
		}
		else if (entity instanceof EndermanEntity)
		{ // Enderman -> Rabbit
			result = new RabbitEntity(EntityType.field_200736_ab, entity.field_70170_p);
		}
		else if (entity instanceof CreeperEntity)
		{ // Creeper -> Ocelot
			result = new OcelotEntity(EntityType.field_200781_U, entity.field_70170_p);
		}
		else if (entity instanceof AbstractSkeletonEntity)
		{ // Any skeleton -> Wolf
			// AbstractSkeletonEntity covers every skeleton subclass, including the wither
			// skeletons that the hostile mapping creates.
			result = new WolfEntity(EntityType.field_200724_aC, entity.field_70170_p);
		}
		else if (entity instanceof PiglinEntity || entity instanceof HoglinEntity || entity instanceof ZoglinEntity || entity instanceof ZombifiedPiglinEntity)
		{ // Piglin/Zombified Piglin/Hoglin/Zoglin -> Pig
			result = new PigEntity(EntityType.field_200784_X, entity.field_70170_p);
		}
		else if (entity instanceof ZombieVillagerEntity)
		{ // Zombie Villager -> Villager
			// This check must stay ahead of ZombieEntity, its superclass; in the other order
			// zombie villagers would become chickens.
			result = new VillagerEntity(EntityType.field_200756_av, entity.field_70170_p);
			((VillagerEntity) result).func_213753_a(((ZombieVillagerEntity) entity).func_213700_eh());
		}
		else if (entity instanceof ZombieEntity)
		{ // Zombie -> Chicken
			result = new ChickenEntity(EntityType.field_200795_i, entity.field_70170_p);
		}
		else if (entity instanceof SlimeEntity)
		{ // Slime -> Cow/Mooshroom
			// Overall chances: cow 2/3, mooshroom of unchanged type 2/9, brown mooshroom 1/9.
			if (rand.nextInt(3) == 0)
			{ // 1/3 -> Mooshroom, of which 1/3 brown
				result = new MooshroomEntity(EntityType.field_200780_T, entity.field_70170_p);
				if (rand.nextInt(3) == 0)
				{
					// The compound is filled by func_213281_b first, and only its "Type" entry is
					// changed before func_70037_a takes it back.
					CompoundNBT nbt = new CompoundNBT();
					((MobEntity) result).func_213281_b(nbt);
					nbt.func_74778_a("Type", "brown");
					((MobEntity) result).func_70037_a(nbt);
				}
			}
			else result = new CowEntity(EntityType.field_200796_j, entity.field_70170_p);
		}
		else if (entity instanceof SilverfishEntity || entity instanceof EndermiteEntity)
		{ // Silverfish/Endermite -> Bat
			result = new BatEntity(EntityType.field_200791_e, entity.field_70170_p);
		}
		else if (entity instanceof WitchEntity)
		{ // Witch -> Villager
			// Unlike the zombie villager case, nothing is carried over from the witch.
			result = new VillagerEntity(EntityType.field_200756_av, entity.field_70170_p);
		}

		if (result != null)
		{
			if (((MobEntity) entity).func_70631_g_()) ((MobEntity) result).func_82227_f(false);
			((MobEntity) result).func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		}

		return result;
	}
}
