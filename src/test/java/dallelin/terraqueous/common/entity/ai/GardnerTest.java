/*
 * Puts villagers beside a tools-soil planter on flat grass and ticks the host world to watch them
 * become gardeners and work. The work covers trades, planting empty pots, trimming grown flowers,
 * thinning dense patches, walking back to the planter and losing the job once it is gone.
 * villagerOnGround and planter build each scene. Each scenario uses its own x range (7000, 7020,
 * 7040) and removes its villager at the end, so it stops acting in the shared world.
 */
package dallelin.terraqueous.common.entity.ai;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.Roster;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFlowers;
import dallelin.terraqueous.common.block.BlockPlanter;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

class GardnerTest
{
	/** Grass ground from x0..x0+16, z 0..16 at y 63, and a villager standing at (x, 64, z). */
	static VillagerEntity villagerOnGround(int x0, int x, int z)
	{
		ServerWorld world = TestHost.world();
		// The ranges are inclusive, so the grass is 17 by 17 blocks at y 63, with the villager
		// standing at y 64.
		for (BlockPos pos : BlockPos.func_191531_b(x0, 63, 0, x0 + 16, 63, 16)) world.func_175656_a(pos, Blocks.field_196658_i.func_176223_P());
		VillagerEntity villager = new VillagerEntity(EntityType.field_200756_av, world);
		villager.func_70012_b(x + 0.5D, 64, z + 0.5D, 0F, 0F);
		world.func_217376_c(villager);
		return villager;
	}

	static BlockPos planter(int x, int z)
	{
		BlockPos pos = new BlockPos(x, 64, z);
		TestHost.world().func_175656_a(pos, Values.blockPlanter.func_176223_P().func_206870_a(BlockPlanter.SOIL, BlockPlanter.SoilType.TOOLS));
		return pos;
	}

	/** W3: a villager by a tool planter becomes a gardener with its trades, and plants an empty pot nearby. */
	@Test
	void villagerAtToolPlanterBecomesGardnerAndTendsPots()
	{
		VillagerEntity villager = villagerOnGround(7000, 7007, 5);
		planter(7005, 5);
		BlockPos pot = new BlockPos(7003, 64, 8);
		TestHost.world().func_175656_a(pot, Values.blockSmallFlowerPot.func_176223_P());

		// After 25 ticks the profession must be set, with a trade that takes 16 of something and
		// sells the asserted item.
		TestHost.tick(25);
		assertSame(Roster.PROFESSIONS.GARDNER.get(), villager.func_213700_eh().func_221130_b());
		assertTrue(villager.getOffers().stream().anyMatch(offer -> offer.getBuyingStackFirst().func_190916_E() == 16 && offer.getSellingStack().func_77973_b() == Items.field_151166_bC));

		// 100 more ticks for the pot 4 blocks off in x and 3 in z to receive a plant.
		TestHost.tick(100);
		assertFalse(((TileEntityFlowerPot) TestHost.world().func_175625_s(pot)).getPlantStack().func_190926_b());
		villager.func_70106_y();
	}

	/** Weeding: a grown flower is cut back to size 0; the fourth of one kind close together is removed. */
	@Test
	void gardnerTrimsFlowersAndThinsPatches()
	{
		VillagerEntity villager = villagerOnGround(7020, 7027, 5);
		planter(7025, 5);
		BlockFlowers flower = (BlockFlowers) Values.blockFlowers.get(0);
		BlockPos single = new BlockPos(7029, 64, 3);
		TestHost.world().func_175656_a(single, flower.func_176223_P().func_206870_a(BlockFlowers.SIZE, 1));
		// After 100 ticks the flower placed at size 1 is back at size 0.
		TestHost.tick(100);
		assertEquals(0, TestHost.world().func_180495_p(single).func_177229_b(BlockFlowers.SIZE).intValue());

		BlockFlowers other = (BlockFlowers) Values.blockFlowers.get(1);
		BlockPos[] patch = { new BlockPos(7030, 64, 10), new BlockPos(7031, 64, 10), new BlockPos(7030, 64, 11), new BlockPos(7031, 64, 11) };
		// The first flower is cleared, so only the four patch blocks of another kind are counted;
		// after 200 ticks exactly one is gone.
		TestHost.world().func_175656_a(single, Blocks.field_150350_a.func_176223_P());
		for (BlockPos pos : patch) TestHost.world().func_175656_a(pos, other.func_176223_P());
		TestHost.tick(200);
		int left = 0;
		for (BlockPos pos : patch) if (TestHost.world().func_180495_p(pos).func_177230_c() == other) left++;
		assertEquals(3, left);
		villager.func_70106_y();
	}

	/** Staying near the job site: a gardener led away walks back; with the planter gone it loses its profession. */
	@Test
	void gardnerKeepsToItsPlanter()
	{
		VillagerEntity villager = villagerOnGround(7040, 7042, 2);
		BlockPos planter = planter(7041, 2);
		TestHost.tick(25);
		assertSame(Roster.PROFESSIONS.GARDNER.get(), villager.func_213700_eh().func_221130_b());

		// Moved 60 blocks along z and given 400 ticks, the villager must be back within 10 of the
		// planter.
		villager.func_70634_a(7041.5D, 64, 62.5D);
		TestHost.tick(400);
		assertTrue(villager.func_233580_cy_().func_218139_n(planter) <= 10, "walked back");

		TestHost.world().func_175656_a(planter, Blocks.field_150350_a.func_176223_P());
		TestHost.tick(5);
		// 5 ticks after the planter is removed, the profession is the one a jobless villager
		// holds.
		assertSame(VillagerProfession.field_221151_a, villager.func_213700_eh().func_221130_b());
		villager.func_70106_y();
	}
}
