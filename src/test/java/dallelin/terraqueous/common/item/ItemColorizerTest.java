/*
 * Walks one colorizer stack through its charge on the server. Two shakes charge it, a sneaking use
 * on red wool samples the colour, a plain use on white wool sprays it, and a use on a sheep dyes
 * the sheep. The charge is read from the stack's "charge" tag after each step, so each check fixes
 * the cost of one action: 8 becomes 6 after sampling (cost 2), 2 after spraying (cost 4) and 1
 * after dyeing (cost 1).
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class ItemColorizerTest
{
	/** I4: shaking charges the colorizer; it samples red from red wool, sprays white wool red and dyes a sheep red, each use paid from the charge. */
	@Test
	void shakeSampleSprayAndDye()
	{
		ServerWorld world = TestHost.world();
		BlockPos red = new BlockPos(4080, 64, 2), white = new BlockPos(4082, 64, 2);
		world.func_175656_a(red, Blocks.field_196570_aZ.func_176223_P());
		world.func_175656_a(white, Blocks.field_196556_aL.func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(4080.5, 64, 0.5);
		player.func_70012_b(4080.5, 64, 0.5, 0F, -90F);
		ItemStack colorizer = new ItemStack(Values.itemColorizer);
		player.func_184611_a(Hand.MAIN_HAND, colorizer);
		ItemColorizer item = (ItemColorizer) colorizer.func_77973_b();

		// Together the two shakes leave a charge of 8.
		item.func_77659_a(world, player, Hand.MAIN_HAND);
		item.func_77659_a(world, player, Hand.MAIN_HAND);
		assertEquals(8, charge(colorizer));

		// Sneaking turns the block use into sampling; sneaking is switched off again straight
		// after, so that the next block use sprays.
		player.func_226284_e_(true);
		item.func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, Function.fakeMOP(red, Direction.UP)));
		player.func_226284_e_(false);
		assertEquals(RGB16Helper.getIndexFor(DyeColor.RED), item.getRGB16(colorizer));
		// Sampling cost 2 of the 8.
		assertEquals(6, charge(colorizer));

		item.func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, Function.fakeMOP(white, Direction.UP)));
		// The sprayed white block must now be the red block, and spraying cost 4, leaving 2.
		assertSame(Blocks.field_196570_aZ, world.func_180495_p(white).func_177230_c());
		assertEquals(2, charge(colorizer));

		SheepEntity sheep = new SheepEntity(EntityType.field_200737_ac, world);
		sheep.func_70634_a(4081.5, 64, 0.5);
		world.func_217376_c(sheep);
		// Dyeing the sheep costs 1 more, leaving 1.
		item.func_111207_a(colorizer, player, sheep, Hand.MAIN_HAND);
		assertEquals(DyeColor.RED, sheep.func_175509_cj());
		assertEquals(1, charge(colorizer));
		sheep.func_70106_y();
		player.func_70106_y();
	}

	/**
	 * Reads the "charge" value of the stack's tag as a short.
	 */
	private static int charge(ItemStack stack)
	{
		return stack.func_196082_o().func_74765_d("charge");
	}
}
