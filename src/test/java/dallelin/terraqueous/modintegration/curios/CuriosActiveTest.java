/*
 * Exercises the curio items through the Curios API on fresh test players. Each check puts an item
 * into a named curio slot, runs the player's tick by hand and checks the effect. Each test uses
 * its own coordinates and removes its player at the end.
 */
package dallelin.terraqueous.modintegration.curios;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

class CuriosActiveTest
{
	private static Map<String, ICurioStacksHandler> curios(ServerPlayerEntity player)
	{
		// orElse(null) makes a player without a curios handler fail here with a
		// NullPointerException.
		return CuriosApi.getCuriosHelper().getCuriosHandler(player).orElse(null).getCurios();
	}

	private static short heat(ItemStack belt)
	{
		// Reads the heat value that the belt keeps in its status tag.
		return belt.func_190925_c("status").func_74765_d("heat");
	}

	/** C2: the slots asked for by IMC exist; a worn belt puts out its burning wearer, taking the heat, and cools after; a worn talisman grants cloud walk. */
	@Test
	void wornCuriosTickAndGrantCloudWalk()
	{
		ServerPlayerEntity player = TestHost.newPlayer(7300.5D, 64, 0.5D);
		Map<String, ICurioStacksHandler> curios = curios(player);
		// The slot types must appear in exactly this order in the handler's map.
		assertEquals(Arrays.asList("head", "necklace", "ring", "belt", "charm"), Arrays.asList(curios.keySet().toArray()));

		ItemStack belt = new ItemStack(Values.itemBurniumBelt);
		curios.get("belt").getStacks().setStackInSlot(0, belt);
		// The player is set on fire before the tick, so the belt has a fire to put out.
		player.func_70015_d(5);
		player.func_70071_h_();
		// Putting out the fire raises the belt's heat to 1 and gives the effect checked on the
		// next line.
		assertEquals(1, heat(belt));
		assertTrue(player.func_70644_a(Effects.field_76426_n));
		assertFalse(player.func_70027_ad(), "put out");
		player.func_70071_h_();
		// With no fire, one more tick brings the heat from 1 back to 0.
		assertEquals(0, heat(belt));

		assertFalse(CloudAPI.hasCloudWalk(player));
		curios.get("charm").getStacks().setStackInSlot(0, new ItemStack(Values.itemCloudTalisman));
		player.func_70071_h_();
		assertTrue(CloudAPI.hasCloudWalk(player));
		// Emptying the charm slot removes cloud walk on the next tick, so the grant is checked
		// again on every tick.
		curios.get("charm").getStacks().setStackInSlot(0, ItemStack.field_190927_a);
		player.func_70071_h_();
		assertFalse(CloudAPI.hasCloudWalk(player));
		player.func_70106_y();
	}

	/** The monocle scan finds a monocle in any curio slot; a worn water pearl helps breathing under water; worn trotters catch a fall. */
	@Test
	void monocleScanPearlAndTrotters()
	{
		ServerPlayerEntity player = TestHost.newPlayer(7310.5D, 64, 0.5D);
		// The scanner returns null when no curio matches; on a match, the first value of its
		// result names the slot type and index.
		assertNull(Values.CURIO_SCANNER.apply(player, stack -> stack.func_77973_b() == Values.itemEnderMonocle));
		curios(player).get("head").getStacks().setStackInSlot(0, new ItemStack(Values.itemEnderMonocle));
		assertEquals("curio|head|0", Values.CURIO_SCANNER.apply(player, stack -> stack.func_77973_b() == Values.itemEnderMonocle).getFirst());

		// Water is placed at the player's block so that the pearl works under water, and it is set
		// back to air afterwards so the fall check below is not in water.
		TestHost.world().func_175656_a(new BlockPos(7310, 64, 0), Blocks.field_150355_j.func_176223_P());
		curios(player).get("necklace").getStacks().setStackInSlot(0, new ItemStack(Values.itemWaterPearl));
		// Air starts at 100 and must rise over two ticks under water.
		player.func_70050_g(100);
		player.func_70071_h_();
		player.func_70071_h_();
		assertTrue(player.func_70086_ai() > 100);
		TestHost.world().func_175656_a(new BlockPos(7310, 64, 0), Blocks.field_150350_a.func_176223_P());

		curios(player).get("belt").getStacks().setStackInSlot(0, new ItemStack(Values.itemToonTrotters));
		// The player is placed high up, falling at -0.5 with a fall distance of 5, and one tick
		// wearing the trotters must stop both.
		player.func_70012_b(7310.5D, 100, 0.5D, 0F, -20F);
		player.func_213293_j(0D, -0.5D, 0D);
		player.field_70143_R = 5F;
		player.func_70071_h_();
		assertEquals(0D, player.func_213322_ci().field_72448_b);
		assertEquals(0F, player.field_70143_R);
		player.func_70106_y();
	}
}
