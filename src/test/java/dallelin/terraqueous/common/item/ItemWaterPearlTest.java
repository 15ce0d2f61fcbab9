/*
 * Checks the water pearl as a placer, as a fluid tank and as a help for breathing. A player above
 * a ground block looks down and uses the pearl, which puts water on top of the ground and comes
 * back as the same stack. That stack's fluid capability then gives three full buckets of water,
 * takes none in, and names the pearl as its own container item. Last, the player is moved into
 * that water with low air, and one tick must raise the air.
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class ItemWaterPearlTest
{
	/** I1: the pearl places water where the player looks and stays in hand; its tank drains water without emptying; carried in water it gives air back. */
	@Test
	void pearlPlacesWaterServesTankAndHelpsBreathing()
	{
		ServerWorld world = TestHost.world();
		BlockPos ground = new BlockPos(4050, 60, 0);
		world.func_175656_a(ground, Blocks.field_150346_d.func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(4050.5, 62, 0.5);
		player.func_70012_b(4050.5, 62, 0.5, 0F, 90F);
		ItemStack pearl = new ItemStack(Values.itemWaterPearl);
		player.func_184611_a(Hand.MAIN_HAND, pearl);

		ActionResult<ItemStack> result = pearl.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
		assertEquals(ActionResultType.SUCCESS, result.func_188397_a());
		// The result must carry the very same stack with a count of 1, so placing water does not
		// use the pearl up.
		assertSame(pearl, result.func_188398_b());
		assertEquals(1, pearl.func_190916_E());
		// The water must be in the cell directly above the ground, where the downward look hits.
		assertSame(Fluids.field_204546_a, world.func_204610_c(ground.func_177984_a()).func_206886_c());

		// With orElse(null), a missing capability makes the next line fail with a null pointer
		// rather than with an assertion.
		IFluidHandlerItem tank = pearl.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).orElse(null);
		// Three drains of 1000 in a row each return the full 1000, so the tank never runs dry
		// here.
		for (int i = 0; i < 3; i++) assertEquals(1000, tank.drain(new FluidStack(Fluids.field_204546_a, 1000), FluidAction.EXECUTE).getAmount());
		// Fill returns 0, so the pearl takes no water in.
		assertEquals(0, tank.fill(new FluidStack(Fluids.field_204546_a, 1000), FluidAction.EXECUTE));
		assertSame(Values.itemWaterPearl, pearl.func_77973_b().getContainerItem(pearl).func_77973_b());

		// y 61 puts the player in the water cell just placed above the ground at y 60.
		player.func_70634_a(4050.5, 61, 0.5);
		// Air is set to 100 so that one tick of the pearl's help shows as a value above 100.
		player.func_70050_g(100);
		TestHost.tick(1);
		assertTrue(player.func_70086_ai() > 100, "air " + player.func_70086_ai());
		player.func_70106_y();
	}
}
