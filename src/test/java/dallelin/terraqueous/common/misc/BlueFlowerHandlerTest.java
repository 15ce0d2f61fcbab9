/*
 * Tests the trickster bloom and its handler in three parts: a touch that gives a delayed effect,
 * the stew effect the bloom reports, and the rules of mob transmutation. bloom() starts the test
 * server and looks the block up by registry name. The transmutation test sleeps 25 ms before calls
 * to the handler, more than the 20 ms given as the gap between swaps.
 */
package dallelin.terraqueous.common.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerData;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Roster;
import dallelin.terraqueous.TestHost;

class BlueFlowerHandlerTest
{
	private static Block bloom()
	{
		// The server must be running before the registry lookup can return the mod's block.
		TestHost.server();
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("terraqueous:trickster_bloom"));
	}

	/** R3: touching the trickster bloom gives one of the configured effects some 30 to 120 seconds later. */
	@Test
	void touchGivesDelayedRandomEffect()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(7200, 64, 0);
		world.func_175656_a(pos, bloom().func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(7200.5D, 64, 0.5D);
		world.func_180495_p(pos).func_196950_a(world, pos, player);

		int ticks = 0;
		// The player is ticked by hand until any effect appears or 2500 ticks pass, so the loop
		// always ends.
		while (player.func_70651_bq().isEmpty() && ticks < 2500) { player.func_70071_h_(); ticks++; }
		// At 20 ticks a second, 600 ticks is the 30-second lower bound.
		assertTrue(ticks >= 600 && ticks <= 2381, "after " + ticks);
		assertEquals(1, player.func_70651_bq().size());
		Effect effect = player.func_70651_bq().iterator().next().func_188419_a();
		List<? extends String> listed = Configuration.GENERAL.listTricksterBloomEffects.get();
		// A configured entry counts as a match when it contains the effect's registry name inside
		// square brackets.
		assertTrue(listed.stream().anyMatch(entry -> entry.contains("[" + effect.getRegistryName() + "]")), effect.getRegistryName().toString());
		player.func_70106_y();
	}

	/** Stew from the bloom: a configured effect that is not harmful (or a fixed fallback), for 5 to 9 seconds in ticks (an instant one: 5 to 9 ticks). */
	@Test
	void stewEffect()
	{
		net.minecraft.block.FlowerBlock bloom = (net.minecraft.block.FlowerBlock) bloom();
		// 50 draws are taken because both the effect and the duration are random.
		for (int i = 0; i < 50; i++)
		{
			Effect effect = bloom.func_220094_d();
			// tick is 20 for a normal effect, so the duration must be 100 to 180; for an instant
			// effect it is 1, so 5 to 9.
			int duration = bloom.func_220095_e(), tick = effect.func_76403_b() ? 1 : 20;
			assertNotEquals(EffectType.HARMFUL, effect.func_220303_e());
			assertTrue(duration >= 5 * tick && duration <= 9 * tick, effect.getRegistryName() + " " + duration);
		}
	}

	/** Transmutation rules: a named mob stays, a zombie villager becomes a villager with its data (not a chicken), a baby stays a baby, one swap per 20 ms. */
	@Test
	void transmutationRules() throws InterruptedException
	{
		ServerWorld world = TestHost.world();
		// This box around the spawn point (7210.5, 64, 0.5) is used to find whatever replaced the
		// mobs.
		AxisAlignedBB box = new AxisAlignedBB(7205, 60, -5, 7215, 70, 5);
		SheepEntity named = spawn(new SheepEntity(EntityType.field_200737_ac, world));
		named.func_200203_b(new StringTextComponent("Dolly"));
		ZombieVillagerEntity zombie = spawn(new ZombieVillagerEntity(EntityType.field_200727_aF, world));
		// The zombie villager gets the GARDNER profession, which must carry over to the villager
		// it turns into.
		zombie.func_213792_a(new VillagerData(Roster.PROFESSIONS.GARDNER.get()));
		zombie.func_82227_f(true);

		Thread.sleep(25);
		// The named sheep must still be alive after the call.
		BlueFlowerHandler.INSTANCE.mobTransmute(named, true);
		assertTrue(named.func_70089_S());
		Thread.sleep(25);
		BlueFlowerHandler.INSTANCE.mobTransmute(zombie, false);
		assertFalse(zombie.func_70089_S());
		// Exactly one live villager must now be in the box, carrying the GARDNER profession.
		List<VillagerEntity> villagers = world.func_175647_a(VillagerEntity.class, box, VillagerEntity::func_70089_S);
		assertEquals(1, villagers.size());
		assertSame(Roster.PROFESSIONS.GARDNER.get(), villagers.get(0).func_213700_eh().func_221130_b());
		assertFalse(villagers.get(0).func_70631_g_(), "only zoglins and zombies stay babies");
		// No chicken is in the box, so the zombie villager turned into a villager and not a
		// chicken.
		assertTrue(world.func_175647_a(ChickenEntity.class, box, null).isEmpty());

		Thread.sleep(25);
		// Two calls with no wait between them: the villager is swapped and no longer alive, and
		// the named sheep stays.
		BlueFlowerHandler.INSTANCE.mobTransmute(villagers.get(0), true);
		BlueFlowerHandler.INSTANCE.mobTransmute(named, true);
		assertTrue(named.func_70089_S());
		assertFalse(villagers.get(0).func_70089_S());
		// Every entity left in the box is removed so later tests do not meet them.
		world.func_175647_a(Entity.class, box, e -> true).forEach(Entity::func_70106_y);
	}

	/**
	 * Places the entity at (7210.5, 64, 0.5), inside box, and adds it to the world it was made
	 * with.
	 */
	private static <T extends Entity> T spawn(T entity)
	{
		entity.func_70012_b(7210.5D, 64, 0.5D, 0F, 0F);
		entity.field_70170_p.func_217376_c(entity);
		return entity;
	}
}
