package dallelin.terraqueous.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.config.ModConfig;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockLeavesBase;

class EntityCoconutTest
{
	private static List<EntityCoconut> coconuts(BlockPos pos)
	{
		return TestHost.world().func_217357_a(EntityCoconut.class, new AxisAlignedBB(pos).func_186662_g(8));
	}

	/** I10: a sneaking use of the coconut item on the ground sets a coconut there; using it picks it up again. */
	@Test
	void coconutIsSetDownAndPickedUp()
	{
		ServerWorld world = TestHost.world();
		BlockPos ground = new BlockPos(5300, 64, 5300);
		world.func_175656_a(ground, Blocks.field_150346_d.func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(5301.5, 65, 5300.5);
		Item coconut = Values.itemTreeFruit.get(PlantAPI.TreeType.COCONUT);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(coconut, 3));
		player.func_226284_e_(true);

		coconut.func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(5300.5, 65, 5300.5), Direction.UP, ground, false)));
		assertEquals(2, player.func_184614_ca().func_190916_E());
		List<EntityCoconut> set = coconuts(ground);
		assertEquals(1, set.size());
		assertEquals(65, set.get(0).func_226278_cu_(), 1e-6);

		set.get(0).func_184230_a(player, Hand.MAIN_HAND);
		assertFalse(set.get(0).func_70089_S());
		assertEquals(3, player.func_184614_ca().func_190916_E());
	}

	/** I10: a coconut grown under coconut leaves hangs there, falls when hit or when the leaves go, and a hit on the ground knocks it loose as an item. */
	@Test
	void coconutFallsFromItsLeaves() throws Exception
	{
		ServerWorld world = TestHost.world();
		BlockPos leaves = new BlockPos(5310, 70, 5300);
		// Placed by a player: persistent, so it never decays on its own.
		world.func_175656_a(leaves, Values.blockLeaves.get(PlantAPI.TreeType.COCONUT).func_176223_P().func_206870_a(BlockLeavesBase.PERSISTENT, true));
		world.func_175656_a(new BlockPos(5310, 64, 5300), Blocks.field_150346_d.func_176223_P());
		world.func_175656_a(new BlockPos(5312, 64, 5300), Blocks.field_150346_d.func_176223_P());
		EntityCoconut hanging = new EntityCoconut(world, leaves, true);
		world.func_217376_c(hanging);
		EntityCoconut hit = new EntityCoconut(world, leaves.func_177982_a(2, 0, 0), true);
		world.func_217376_c(hit);

		// Grown fruit may also fall by chance; kept on the tree here, so only the causes below count.
		TestHost.editConfig(ModConfig.Type.COMMON, "fruitStaysOnTrees = false", "fruitStaysOnTrees = true");
		try
		{
			TestHost.tick(20);
			assertEquals(69.7, hanging.func_226278_cu_(), 1e-6);
		}
		finally { TestHost.editConfig(ModConfig.Type.COMMON, "fruitStaysOnTrees = true", "fruitStaysOnTrees = false"); }
		hit.func_70097_a(DamageSource.field_76377_j, 1F);
		world.func_175656_a(leaves, Blocks.field_150350_a.func_176223_P());
		TestHost.tick(60);
		assertEquals(65.25, hanging.func_226278_cu_(), 0.25);
		assertEquals(65.25, hit.func_226278_cu_(), 0.25);
		assertFalse(hanging.isOnTree());

		hanging.func_70097_a(DamageSource.field_76377_j, 1F);
		assertFalse(hanging.func_70089_S());
		List<ItemEntity> drops = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(leaves).func_186662_g(8));
		assertTrue(drops.stream().anyMatch(item -> item.func_92059_d().func_77973_b() == Values.itemTreeFruit.get(PlantAPI.TreeType.COCONUT)));
	}
}
