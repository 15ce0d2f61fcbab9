package dallelin.terraqueous.common.potion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class SplashPotionTest
{
	/** The thrower's splash bottle joins the world at the thrower, then lands at the given place. */
	private static void splash(ServerPlayerEntity thrower, Potion potion, double x, double y, double z)
	{
		PotionEntity bottle = new PotionEntity(thrower.func_71121_q(), thrower);
		bottle.func_92058_a(PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), potion));
		thrower.func_71121_q().func_217376_c(bottle);
		bottle.func_70634_a(x, y, z);
		MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Throwable(bottle));
	}

	/** R3: a fire-water splash sets fire on the ground around the hit, out to its radius only. */
	@Test
	void fireWaterSplashSetsFireAroundTheHit()
	{
		ServerWorld world = TestHost.world();
		BlockPos hit = new BlockPos(5010, 65, 5010);
		BlockPos.func_218281_b(hit.func_177982_a(-3, -1, -3), hit.func_177982_a(3, -1, 3)).forEach(pos -> world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P()));
		ServerPlayerEntity thrower = TestHost.newPlayer(5010.5, 65, 5000.5);

		splash(thrower, Values.potionFireWater, hit.func_177958_n() + 0.5, hit.func_177956_o() + 0.1, hit.func_177952_p() + 0.5);

		assertSame(Blocks.field_150480_ab, world.func_180495_p(hit).func_177230_c());
		assertSame(Blocks.field_150480_ab, world.func_180495_p(hit.func_177982_a(2, 0, 1)).func_177230_c());
		assertSame(Blocks.field_150346_d, world.func_180495_p(hit.func_177977_b()).func_177230_c());
		assertTrue(world.func_175623_d(hit.func_177984_a()), "none in mid-air");
		assertTrue(world.func_175623_d(hit.func_177982_a(2, 0, 2)));
		assertTrue(world.func_175623_d(hit.func_177982_a(3, 0, 0)));
	}

	/** R3: a displacement splash pulls the mobs near the hit to the thrower, who lands at the hit and is hurt. */
	@Test
	void displacementSplashPullsMobsToTheThrower()
	{
		ServerWorld world = TestHost.world();
		ServerPlayerEntity thrower = TestHost.newPlayer(5030.5, 70, 5030.5);
		PigEntity near = EntityType.field_200784_X.func_200721_a(world);
		near.func_70634_a(5033.5, 70, 5043.5);
		world.func_217376_c(near);
		PigEntity far = EntityType.field_200784_X.func_200721_a(world);
		far.func_70634_a(5033.5, 70, 5052.5);
		world.func_217376_c(far);
		float health = thrower.func_110143_aJ();

		splash(thrower, Values.potionDisplacement, 5033.5, 70, 5040.5);

		assertEquals(5030.5, near.func_226277_ct_(), 1e-6);
		assertEquals(5030.5, near.func_226281_cx_(), 1e-6);
		assertEquals(5052.5, far.func_226281_cx_(), 1e-6);
		assertEquals(5040, thrower.func_226281_cx_(), 1e-6);
		assertTrue(thrower.func_110143_aJ() < health);
	}

	/** R3: a thrown fire-water bottle is relaunched from its thrower's rotation: facing west at pitch -20 (offset -10), it flies west and climbs. */
	@Test
	void fireWaterFliesWhereTheThrowerLooks()
	{
		ServerPlayerEntity thrower = TestHost.newPlayer(10020.5, 70, 0.5);
		thrower.field_70177_z = 90F;
		thrower.field_70125_A = -20F;
		PotionEntity bottle = new PotionEntity(thrower.func_71121_q(), thrower);
		bottle.func_92058_a(PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), Values.potionFireWater));
		thrower.func_71121_q().func_217376_c(bottle);

		// (-cos 20, sin 30, 0) made unit length: (-0.88, 0.47, 0).
		Vector3d motion = bottle.func_213322_ci();
		assertEquals(-0.88, motion.field_72450_a, 0.05);
		assertEquals(0.47, motion.field_72448_b, 0.05);
		assertEquals(0, motion.field_72449_c, 0.05);
		bottle.func_70106_y();
	}

	/** R3: drunk, fire water sets the drinker alight. */
	@Test
	void drunkFireWaterSetsTheDrinkerAlight()
	{
		ServerPlayerEntity player = TestHost.newPlayer(5060.5, 70, 5060.5);
		player.func_195064_c(new EffectInstance(Values.effectFireWater, 1));
		player.func_70071_h_();
		assertTrue(player.func_70027_ad());
	}
}
