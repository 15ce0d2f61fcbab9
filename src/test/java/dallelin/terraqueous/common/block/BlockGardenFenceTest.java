/*
 * Checks garden fences and speed strips in the TestHost world. The fence tests set a block at its
 * own x and run its pass-through hook on an entity placed inside it, then read health, potion
 * effects, or whether the mob was replaced by another kind. The speed strip tests place strips
 * through BlockKit.place, press a wooden button beside them and read the redstone power the strips
 * give off. Each test keeps to its own x range (1070 to 1076, 1080 to 1083, 1090 to 1092).
 */
package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

class BlockGardenFenceTest
{
	/**
	 * Sets a fresh default block at (x, 64, 0), moves the entity into it, and runs the
	 * pass-through hook on the state read back from the world.
	 */
	private static void touch(Block block, LivingEntity entity, int x) throws InterruptedException
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(x, 64, 0);
		world.func_175656_a(pos, block.func_176223_P());
		entity.func_70107_b(x + 0.5, 64, 0.5);
		Thread.sleep(25); // transmutation happens at most every 20 ms
		world.func_180495_p(pos).func_196950_a(world, pos, entity);
	}

	/** B10: wave fences slow, spike fences (garden and iron) hurt and slow, auspicious and foreboding fences transmute mobs. */
	@Test
	void fencesActOnWhatIsInside() throws InterruptedException
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1070.5, 64, 0.5);
		touch(Values.blockGardenWallWave, player, 1070);
		assertTrue(player.func_70644_a(Effects.field_76421_d));
		// Effects are cleared after each case, so one fence's slowness cannot satisfy a later
		// assertion.
		player.func_195061_cb();

		for (Block spike : new Block[] { Values.blockGardenWallSpike, Values.blockIronSpikeFence })
		{
			player.func_70606_j(20F);
			// Speed is given first, so the spike's removal of it can be seen.
			player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200));
			touch(spike, player, 1072);
			assertEquals(19F, player.func_110143_aJ(), String.valueOf(spike.getRegistryName()));
			assertFalse(player.func_70644_a(Effects.field_76424_c));
			// The slowness a spike gives lasts 20 ticks, the same for both spike blocks.
			assertEquals(20, player.func_70660_b(Effects.field_76421_d).func_76459_b());
			player.func_195061_cb();
		}

		touch(Values.blockGardenWallTransmute, player, 1074);
		// The transmuting fence leaves a player alive and slowed instead.
		assertTrue(player.func_70089_S() && player.func_70644_a(Effects.field_76421_d), "a player is slowed, not transmuted");
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		world.func_217376_c(zombie);
		touch(Values.blockGardenWallTransmute, zombie, 1074);
		assertFalse(zombie.func_70089_S());
		// Exactly one chicken must be found in a box around the spot where the zombie stood.
		assertEquals(1, world.func_175647_a(ChickenEntity.class, new AxisAlignedBB(1074, 63, -1, 1075, 66, 1), null).size(), "zombie -> chicken");

		SheepEntity sheep = new SheepEntity(EntityType.field_200737_ac, world);
		world.func_217376_c(sheep);
		// The necrotic fence turns the sheep into a spider, checked the same way.
		touch(Values.blockGardenWallNecrotic, sheep, 1076);
		assertFalse(sheep.func_70089_S());
		assertEquals(1, world.func_175647_a(SpiderEntity.class, new AxisAlignedBB(1076, 63, -1, 1077, 66, 1), null).size(), "sheep -> spider");
		player.func_70106_y();
	}

	/** B10: a pressed button powers a straight speed strip, the power carries along it, and what runs on it speeds up. */
	@Test
	void speedStripCarriesRedstone()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1080.5, 64, 3.5);
		// Three strips in a straight line at x 1081 to 1083, each set on the dirt BlockKit lays at
		// y 63.
		for (int x = 1081; x <= 1083; x++) assertTrue(BlockKit.place(player, new ItemStack(Values.blockGardenWallSpeed), new BlockPos(x, 63, 0), Direction.UP).func_226246_a_());
		BlockPos button = new BlockPos(1080, 64, 0), first = new BlockPos(1081, 64, 0), last = new BlockPos(1083, 64, 0);
		world.func_175656_a(button, Values.blockWoodButtons.get(TreeType.APPLE).func_176223_P());
		BlockKit.activate(player, button);
		// The strip next to the button gives 15 and the third gives 14. From 1081 to 1083 is two
		// steps, so there is one drop of a single level.
		assertEquals(15, world.func_180495_p(first).func_185911_a(world, first, Direction.UP));
		assertEquals(14, world.func_180495_p(last).func_185911_a(world, last, Direction.UP), "the signal drops by one every two strips");

		player.func_70107_b(1081.5, 64, 0.5);
		world.func_180495_p(first).func_196950_a(world, first, player);
		EffectInstance speed = player.func_70660_b(Effects.field_76424_c);
		// The strip's speed effect must have these exact values: 3, and a duration of 20 ticks.
		assertEquals(3, speed.func_76458_c());
		assertEquals(20, speed.func_76459_b());
		player.func_70106_y();
	}

	/** A speed strip corner gives no speed and carries no power. */
	@Test
	void speedStripCorner()
	{
		ServerWorld world = TestHost.world();
		PlayerEntity player = TestHost.newPlayer(1090.5, 64, 3.5);
		BlockPos corner = new BlockPos(1091, 64, 0);
		// Three strips in an L around the corner position, so the middle one becomes a corner
		// piece.
		for (BlockPos pos : new BlockPos[] { corner.func_177974_f(), corner, corner.func_177968_d() })
			BlockKit.place(player, new ItemStack(Values.blockGardenWallSpeed), pos.func_177977_b(), Direction.UP);
		// The button sits next to the end piece beyond the corner, and the next assertion finds
		// that piece powered at 15.
		BlockPos button = corner.func_177976_e().func_177968_d();
		world.func_175656_a(button, Values.blockWoodButtons.get(TreeType.APPLE).func_176223_P());
		BlockKit.activate(player, button);
		assertEquals(15, world.func_180495_p(corner.func_177968_d()).func_185911_a(world, corner.func_177968_d(), Direction.UP), "the end piece is powered");
		BlockState state = world.func_180495_p(corner);
		// The corner itself gives 0 even though its neighbour gives 15.
		assertEquals(0, state.func_185911_a(world, corner, Direction.UP));
		player.func_70107_b(1091.5, 64, 0.5);
		// Running over the corner gives no speed effect.
		state.func_196950_a(world, corner, player);
		assertFalse(player.func_70644_a(Effects.field_76424_c));
		player.func_70106_y();
	}
}
