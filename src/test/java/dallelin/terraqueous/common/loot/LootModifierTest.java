/*
 * Breaks a block by hand in the shared world and collects the item entities that fall near it, to
 * check that the glass-shard loot modifier gives the only drop.
 */
package dallelin.terraqueous.common.loot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class LootModifierTest
{
	/** R2: glass broken by hand drops nothing of its own, so the glass-shard modifier (read from the global list) gives 3 or 4 shards. */
	@Test
	void brokenGlassGivesShards()
	{
		List<ItemEntity> drops = breakAndCollect(Blocks.field_150359_w, new BlockPos(4000, 64, 40));
		// Exactly one item entity is expected: glass drops nothing itself, so only the shards are
		// there.
		assertEquals(1, drops.size());
		ItemStack shards = drops.get(0).func_92059_d();
		assertSame(Values.itemGlassShard, shards.func_77973_b());
		// The shard count is random, so either 3 or 4 passes.
		assertTrue(shards.func_190916_E() == 3 || shards.func_190916_E() == 4, shards.toString());
	}

	private static List<ItemEntity> breakAndCollect(Block block, BlockPos pos)
	{
		ServerWorld world = TestHost.world();
		world.func_175656_a(pos, block.func_176223_P());
		// The player stands one block up and 1.5 blocks along z from the block's corner, close
		// enough to break it.
		ServerPlayerEntity player = TestHost.newPlayer(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 1.5);
		assertTrue(TestHost.breakBlock(player, pos));
		// Item entities are gathered in the block's box grown by 1 on each side and then removed,
		// so they do not show up in later searches of the shared world.
		List<ItemEntity> drops = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(pos).func_186662_g(1));
		drops.forEach(ItemEntity::func_70106_y);
		player.func_70106_y();
		return drops;
	}
}
