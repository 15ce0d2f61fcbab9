/*
 * Checks the mod's cloud blocks in the shared TestHost world: whether a player is held on top or
 * dropped through, what the block hooks do to a player touching them, and how every registered
 * ICloud block shapes its collision for players with and without cloud walk. Each test builds at
 * its own x (1000, 1002, 1004), so the tests do not disturb one another's blocks, and each removes
 * the players it spawns. Cloud walk comes either from the cloud talisman in the chest slot or from
 * CloudAPI.grantCloudWalk, which is undone by revokeCloudWalk under the same key.
 */
package dallelin.terraqueous.common.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.cloud.CloudAPI.CloudType;
import dallelin.terraqueous.api.cloud.ICloud;

class BlockCloudsTest
{
	/**
	 * Moves the player one block straight down as its own movement and returns the height it ends
	 * at. A cloud at y 64 that holds the player leaves it at 65.0, and one it passes through
	 * leaves it at 64.0.
	 */
	private static double fall(ServerPlayerEntity player)
	{
		player.func_213315_a(MoverType.SELF, new Vector3d(0, -1, 0));
		return player.func_226278_cu_();
	}

	/** B1: a player wearing the cloud talisman stands on a cloud, kicks through it sneaking, and falls through without it. */
	@Test
	void cloudWalkWithTalisman()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(1000, 64, 0);
		// KICKABLE starts false, so the first sneaking attempt shows that sneaking alone does not
		// get through; the kickable state is swapped in later at the same position.
		BlockState cloud = Values.blockClouds.get(CloudType.DENSE).func_176223_P().func_206870_a(CloudAPI.KICKABLE, false);
		world.func_175656_a(pos, cloud);
		ServerPlayerEntity walker = TestHost.newPlayer(1000.5, 65, 0.5);
		walker.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Values.itemCloudTalisman));
		TestHost.tick(1);
		assertEquals(65.0, fall(walker), 1e-9);
		assertTrue(walker.func_233570_aj_());

		walker.func_226284_e_(true);
		// Sneaking is set but the block is not kickable, so the walker stays at 65.
		assertEquals(65.0, fall(walker), 1e-9, "not kickable: sneaking stays on top");
		world.func_175656_a(pos, cloud.func_206870_a(CloudAPI.KICKABLE, true));
		assertEquals(64.0, fall(walker), 1e-9, "kicked through");

		walker.func_226284_e_(false);
		// The walker goes back on top of the now kickable cloud before the talisman comes off, so
		// the last fall checks a plain player with sneaking off.
		walker.func_70634_a(1000.5, 65, 0.5);
		walker.func_184201_a(EquipmentSlotType.CHEST, ItemStack.field_190927_a);
		TestHost.tick(1);
		assertEquals(64.0, fall(walker), 1e-9, "talisman off: falls through");
		walker.func_70106_y();
	}

	/** B1: the cloud hooks put out fire and cushion a fall; light opacity follows the cloud type. */
	@Test
	void hooksAndOpacity()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(1002, 64, 0);
		ServerPlayerEntity player = TestHost.newPlayer(1002.5, 65, 0.5);
		// Expected opacity is indexed by CloudType ordinal, so the array must hold one entry for
		// each type, in declaration order; an extra type would run past its end.
		int[] opacity = { 1, 3, 9 };
		for (CloudType type : CloudType.values())
		{
			Block cloud = Values.blockClouds.get(type);
			world.func_175656_a(pos, cloud.func_176223_P());
			assertEquals(opacity[type.ordinal()], world.func_180495_p(pos).func_200016_a(world, pos), type.toString());
			// Fire is set again before each hook, so each hook's extinguishing is checked on its
			// own.
			player.func_70015_d(5);
			cloud.func_176199_a(world, pos, player);
			assertFalse(player.func_70027_ad(), "walking puts out fire");
			player.func_70015_d(5);
			// A fall distance of 30 makes it visible when the pass-through hook resets it to 0.
			player.field_70143_R = 30;
			world.func_180495_p(pos).func_196950_a(world, pos, player);
			assertFalse(player.func_70027_ad(), "passing through puts out fire");
			assertEquals(0F, player.field_70143_R);
			// The landing uses a fall of 30; health must stay at 20, the full health the fresh
			// player starts with.
			cloud.func_180658_a(world, pos, player, 30F);
			assertEquals(20F, player.func_110143_aJ(), "a cloud landing does no harm");
		}
		player.func_70106_y();
	}

	/** Every ICloud block with a collision shape lets a non-walker through and holds a walker. */
	@Test
	void everyCloudBlockFollowsThePresets()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(1004, 64, 0);
		ServerPlayerEntity walker = TestHost.newPlayer(1004.5, 70, 0.5), other = TestHost.newPlayer(1004.5, 70, 0.5);
		CloudAPI.grantCloudWalk(walker, "test");
		int clouds = 0;
		// Walks the whole block registry, so every ICloud block from any registrant is checked,
		// not a fixed list.
		for (Block block : ForgeRegistries.BLOCKS.getValues())
		{
			if (!(block instanceof ICloud)) continue;
			BlockState state = block.func_176223_P();
			assertTrue(CloudAPI.isCloud(state));
			// States whose default collision shape is already empty are skipped and not counted,
			// since no player can stand on them.
			if (state.func_215685_b(world, pos, ISelectionContext.func_216377_a()).func_197766_b()) continue;
			clouds++;
			// other has no cloud walk, so it must get an empty shape, while the walker gets a
			// solid one from the same state.
			assertTrue(state.func_215685_b(world, pos, ISelectionContext.func_216374_a(other)).func_197766_b(), block.toString());
			assertFalse(state.func_215685_b(world, pos, ISelectionContext.func_216374_a(walker)).func_197766_b(), block.toString());
		}
		// Keeps the loop from passing with nothing checked: more than ten solid cloud blocks must
		// have been tested.
		assertTrue(clouds > 10, "cloud blocks found: " + clouds);
		CloudAPI.revokeCloudWalk(walker, "test");
		walker.func_70106_y();
		other.func_70106_y();
	}
}
