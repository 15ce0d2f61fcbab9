/*
 * Drives the hammer through its three actions in the shared world. A use on a log turns the log's
 * axis, a charged plain use strikes a second player six blocks away with lightning, and a left
 * click on a player one block away pushes that player. The charge is kept in the stack's "charge"
 * tag and is set by hand here, so the lightning step does not depend on the wrench step.
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import dallelin.core.common.Function;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

class ItemHammerTest
{
	/** I5: the hammer turns a log as a wrench; charged, its use strikes the one in sight with lightning for one charge; its hit knocks back. */
	@Test
	void hammerTurnsStrikesAndKnocksBack()
	{
		ServerWorld world = TestHost.world();
		BlockPos pos = new BlockPos(4090, 62, 0);
		Block log = Values.blockLogs.get(TreeType.APPLE);
		// The log starts lying along X, and one wrench use must turn it to Z.
		world.func_175656_a(pos, log.func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.X));
		ServerPlayerEntity player = TestHost.newPlayer(4090.5, 64, 0.5);
		ItemStack hammer = new ItemStack(Values.itemHammer);
		player.func_184611_a(Hand.MAIN_HAND, hammer);
		hammer.func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, Function.fakeMOP(pos, Direction.UP)));
		assertEquals(Direction.Axis.Z, world.func_180495_p(pos).func_177229_b(RotatedPillarBlock.field_176298_M));

		// The target stands six blocks further along z than the player, where the charged use is
		// expected to find it as the one in sight.
		ServerPlayerEntity target = TestHost.newPlayer(4090.5, 64, 6.5);
		// 25 charges are set directly; the strike spends one, leaving 24.
		hammer.func_196082_o().func_74777_a("charge", (short) 25);
		hammer.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
		// The target being on fire and below its maximum health are the marks of the lightning.
		assertTrue(target.func_70027_ad());
		assertTrue(target.func_110143_aJ() < target.func_110138_aP());
		assertEquals(24, hammer.func_196082_o().func_74765_d("charge"));

		ServerPlayerEntity victim = TestHost.newPlayer(4090.5, 64, 1.5);
		assertTrue(hammer.func_77973_b().onLeftClickEntity(hammer, player, victim));
		// The knockback must send the victim more than 1.0 along +z, away from the player standing
		// one block behind it.
		assertTrue(victim.func_213322_ci().field_72449_c > 1.0D, "pushed " + victim.func_213322_ci());
		target.func_70106_y();
		victim.func_70106_y();
		player.func_70106_y();
	}
}
