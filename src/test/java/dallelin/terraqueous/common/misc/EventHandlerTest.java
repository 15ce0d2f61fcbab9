/*
 * Drives the mod's Forge event handlers through the shared TestHost world. Some tests post an
 * event on the Forge bus and read whether a handler cancelled it. Others spawn entities, tick the
 * world and then inspect blocks, inventories and dropped items. Each test works at its own
 * coordinates far out along x. It removes the players, mobs and item entities it made, because the
 * world is shared and later box searches would count leftovers.
 */
package dallelin.terraqueous.common.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootTable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.common.block.BlockPile;

class EventHandlerTest
{
	private static List<Item> sold(List<VillagerTrades.ITrade> trades)
	{
		// Each trade is asked for an offer with no entity and the world's random source, and only
		// the sold item is kept. The assertions below therefore ignore prices and counts.
		return trades.stream().map(trade -> trade.func_221182_a(null, TestHost.world().field_73012_v).getSellingStack().func_77973_b()).collect(Collectors.toList());
	}

	private static boolean trampleCanceled(net.minecraft.entity.Entity entity)
	{
		// Posting returns true when a listener cancelled the event. The position, the farmland
		// state and the 1.5 fall distance are fixed, so only the entity passed in decides the
		// outcome.
		return MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(TestHost.world(), new BlockPos(7100, 63, 0), Blocks.field_150458_ak.func_176223_P(), 1.5F, entity));
	}

	/** W4: wandering-trader fruit trades, the villager trample guard and the mod's fuel values. */
	@Test
	void tradesTrampleGuardAndFuel()
	{
		TestHost.server();
		// containsAll ignores order and any other trades in the list, so only the presence of the
		// mod's fruits is checked, not that they are the only offers.
		assertTrue(sold(VillagerTradingManager.WANDERER_GENERIC).containsAll(Arrays.asList(Values.itemPlantFruit.get(PlantType.CACTUS), Values.itemPlantFruit.get(PlantType.PINEAPPLE), Values.itemPlantFruit.get(PlantType.GRAPEVINE))));
		assertTrue(sold(VillagerTradingManager.WANDERER_RARE).containsAll(Arrays.asList(Values.itemPlantFruit.get(PlantType.LIFEVINE), Values.itemPlantFruit.get(PlantType.DEATHVINE))));

		// The villager's trample must be cancelled while the zombie's goes through, so the guard
		// depends on the trampling entity rather than applying to every mob.
		assertTrue(trampleCanceled(new VillagerEntity(EntityType.field_200756_av, TestHost.world())));
		assertFalse(trampleCanceled(new ZombieEntity(EntityType.field_200725_aD, TestHost.world())));

		// Burn times are compared exactly, so any change to these fuel values has to be made here
		// too.
		assertEquals(3000, ForgeHooks.getBurnTime(new ItemStack(Values.itemBurniumGem)));
		assertEquals(20000, ForgeHooks.getBurnTime(new ItemStack(Values.blockBurnium)));
		assertEquals(6000, ForgeHooks.getBurnTime(new ItemStack(Values.blockBurniumOre)));
	}

	private static boolean sneakUse(ServerPlayerEntity player, boolean sneak, ItemStack held, BlockPos pos)
	{
		// The sneak flag and the held item are set before posting because the handler reads both
		// from the player when the event arrives. The result is whether the handler cancelled the
		// click, meaning it took the use itself.
		player.func_226284_e_(sneak);
		player.func_184611_a(Hand.MAIN_HAND, held);
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP));
	}

	/** Sneak-use of a book on the ender table gives an enchanting table and an ender book, and back; of grass on the ground, drying hay. */
	@Test
	void sneakUseSwapsTablesAndPlacesDryingHay()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(7110, 64, 0);
		world.func_175656_a(pos, Values.blockEnderTable.func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(7110.5D, 65, 1.5D);
		// A cancelled click is the sign that the handler performed the swap; the block and the
		// inventory then show its effect.
		assertTrue(sneakUse(player, true, new ItemStack(Items.field_151122_aG), pos));
		assertSame(Blocks.field_150381_bn, world.func_180495_p(pos).func_177230_c());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Values.itemEnderBook)));
		// The swap back is checked through the block and the main hand, not through the return
		// value.
		sneakUse(player, true, new ItemStack(Values.itemEnderBook), pos);
		assertSame(Values.blockEnderTable, world.func_180495_p(pos).func_177230_c());
		assertSame(Items.field_151122_aG, player.func_184614_ca().func_77973_b());
		// Without sneaking, the same book click must pass through uncancelled and leave the ender
		// table standing.
		assertFalse(sneakUse(player, false, new ItemStack(Items.field_151122_aG), pos));
		assertSame(Values.blockEnderTable, world.func_180495_p(pos).func_177230_c());

		BlockPos ground = new BlockPos(7112, 63, 0);
		world.func_175656_a(ground, Blocks.field_196658_i.func_176223_P());
		// The click is on the ground block, so the drying hay is expected one block above it, and
		// one of the two grass items is used, leaving 1 in hand.
		sneakUse(player, true, new ItemStack(Blocks.field_150349_c, 2), ground);
		assertSame(Values.blockDryingHay, world.func_180495_p(ground.func_177984_a()).func_177230_c());
		assertEquals(1, player.func_184614_ca().func_190916_E());
		// The player is removed so that later tests searching this shared world do not meet it.
		player.func_70106_y();
	}

	private static Set<Item> items(List<ItemStack> stacks)
	{
		return stacks.stream().map(ItemStack::func_77973_b).collect(Collectors.toSet());
	}

	private static Item item(String name)
	{
		// Looks up a mod item by path under the terraqueous namespace; the tests compare items by
		// identity against these lookups.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("terraqueous", name));
	}

	/** R2: vanilla chest tables gain the mod's pools as they load, and a slain zombie drops leather scraps. */
	@Test
	void chestAndMobLootInjected()
	{
		ServerWorld world = TestHost.world();
		// Uses the world's random source, so results vary between runs; the dungeon check below
		// compensates by rolling many times.
		LootContext context = new LootContext.Builder(world).func_216023_a(world.field_73012_v).func_216022_a(LootParameterSets.field_216263_d);
		// Set equality means the bonus chest may yield nothing but lifefruit here, not merely
		// include it.
		assertEquals(Collections.singleton(item("lifefruit")), items(LootTable.get(new ResourceLocation("minecraft:chests/spawn_bonus_chest")).generate(context)));
		Set<Item> dungeon = new HashSet<>();
		// Three hundred rolls make it very likely that each random pool entry turns up. The union
		// must then be exactly these two items, with nothing else ever appearing.
		for (int i = 0; i < 300; i++) dungeon.addAll(items(LootTable.get(new ResourceLocation("minecraft:chests/simple_dungeon")).generate(context)));
		assertEquals(new HashSet<>(Arrays.asList(item("colorizer"), item("toon_trotters"))), dungeon);

		// The player is the damage source so each zombie dies as killed by a player.
		ServerPlayerEntity player = TestHost.newPlayer(7140.5D, 64, 3.5D);
		AxisAlignedBB around = new AxisAlignedBB(7135, 60, -5, 7145, 70, 5);
		Set<Item> drops = new HashSet<>();
		// Up to 40 zombies are killed, stopping at the first round that drops anything. Each
		// round's drops are recorded and removed, so the next search of the 10×10×10 box starts
		// empty.
		for (int i = 0; i < 40 && drops.isEmpty(); i++)
		{
			ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
			zombie.func_70012_b(7140.5D, 64, 0.5D, 0F, 0F);
			world.func_217376_c(zombie);
			zombie.func_70097_a(DamageSource.func_76365_a(player), 100F);
			world.func_217357_a(ItemEntity.class, around).forEach(drop -> { drops.add(drop.func_92059_d().func_77973_b()); drop.func_70106_y(); });
		}
		assertEquals(Collections.singleton(item("leather_scraps")), drops);
		player.func_70106_y();
	}

	/** A chicken moults a feather now and then, and sheds them when hurt. */
	@Test
	void chickenMoults()
	{
		ServerWorld world = TestHost.world();
		ChickenEntity chicken = new ChickenEntity(EntityType.field_200795_i, world);
		chicken.func_70012_b(7120.5D, 64, 0.5D, 0F, 0F);
		world.func_217376_c(chicken);
		AxisAlignedBB around = new AxisAlignedBB(7115, 60, -5, 7125, 70, 5);

		// 6001 ticks give the moult at least one chance to fire. Feathers are not removed between
		// the checks, so the count is cumulative and the second check compares against it.
		TestHost.tick(6001);
		long moulted = feathers(world, around);
		assertTrue(moulted >= 1);

		// Hurting the chicken by 2 must add feathers within 40 ticks, beyond those already
		// moulted.
		chicken.func_70015_d(2);
		TestHost.tick(40);
		assertTrue(feathers(world, around) > moulted);
		chicken.func_70106_y();
		// Clears the chicken and every item entity in the box so later searches in this area start
		// empty.
		world.func_217357_a(ItemEntity.class, around).forEach(ItemEntity::func_70106_y);
	}

	private static long feathers(ServerWorld world, AxisAlignedBB box)
	{
		// Only feather item entities inside the box are counted; other drops there are ignored.
		return world.func_217357_a(ItemEntity.class, box).stream().filter(item -> item.func_92059_d().func_77973_b() == Items.field_151008_G).count();
	}

	/** Fodder in hand heals a hurt animal, then ages a lamb, then regrows a sheep's wool; a lamb eats a hay pile. */
	@Test
	void fodderFeedsAndHayIsEaten()
	{
		ServerWorld world = TestHost.world();
		ServerPlayerEntity player = TestHost.newPlayer(7130.5D, 64, 3.5D);
		SheepEntity sheep = new SheepEntity(EntityType.field_200737_ac, world);
		sheep.func_70012_b(7130.5D, 64, 0.5D, 0F, 0F);
		world.func_217376_c(sheep);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Values.blockHayPile, 64));
		PlayerInteractEvent.EntityInteract feed = new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, sheep);

		// At 19 of 20 health the first feed only heals, bringing the sheep back to full.
		sheep.func_70606_j(19F);
		MinecraftForge.EVENT_BUS.post(feed);
		assertEquals(20F, sheep.func_110143_aJ());
		sheep.func_70873_a(-24000);
		MinecraftForge.EVENT_BUS.post(feed);
		// At full health the second feed ages the lamb instead: -24000 + 120 * 20 = -21600, that
		// is 2400 ticks. Each of the two feeds used one hay pile, so 64 becomes 62.
		assertEquals(-24000 + 120 * 20, sheep.func_70874_b());
		assertEquals(62, player.func_184614_ca().func_190916_E());

		sheep.func_70873_a(0);
		sheep.func_70893_e(true);
		// Feeding repeats at most 60 times and stops as soon as the sheared flag clears, so wool
		// regrowth may take several feeds.
		for (int i = 0; i < 60 && sheep.func_70892_o(); i++) MinecraftForge.EVENT_BUS.post(feed);
		assertFalse(sheep.func_70892_o());

		// a lamb standing in a two-layer hay pile eats a layer
		BlockPos pile = sheep.func_233580_cy_();
		// The sheep becomes a lamb again on the next line so that it will eat the pile at its own
		// position.
		world.func_175656_a(pile, Values.blockHayPile.func_176223_P().func_206870_a(BlockPile.STACKED, 1));
		sheep.func_70873_a(-24000);
		// Ticks one at a time, up to 1000, until the layer count changes, so the test ends as soon
		// as the lamb eats.
		for (int i = 0; i < 1000 && world.func_180495_p(pile).func_177229_b(BlockPile.STACKED) == 1; i++) TestHost.tick(1);
		assertEquals(0, world.func_180495_p(pile).func_177229_b(BlockPile.STACKED).intValue());
		sheep.func_70106_y();
		player.func_70106_y();
	}
}
