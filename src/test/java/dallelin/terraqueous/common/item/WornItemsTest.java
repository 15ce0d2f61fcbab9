package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

import dallelin.core.common.TagHelper;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.client.gui.GuiEnderTable;

class WornItemsTest
{
	/** I2: worn as armour, the belt puts out its wearer's fire and takes the heat, trotters stop a risky fall, the talisman grants cloud walk, the monocle gives ender sight. */
	@Test
	void wornItemsActOnTheWearer()
	{
		ServerPlayerEntity player = TestHost.newPlayer(4120.5, 70, 0.5);
		ItemStack belt = new ItemStack(Values.itemBurniumBelt);
		player.func_184201_a(EquipmentSlotType.LEGS, belt);
		player.func_184201_a(EquipmentSlotType.FEET, new ItemStack(Values.itemToonTrotters));
		player.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Values.itemCloudTalisman));
		player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Values.itemEnderMonocle));
		player.func_70015_d(5);
		player.func_70012_b(4120.5, 70, 0.5, 0F, -20F);
		player.func_213293_j(0D, -0.6D, 0D);
		player.field_70143_R = 4F;
		TestHost.tick(1);

		assertFalse(player.func_70027_ad());
		assertEquals(1, belt.func_190925_c("status").func_74765_d("heat"));
		assertTrue(player.func_70644_a(Effects.field_76426_n));
		assertEquals(0D, player.func_213322_ci().field_72448_b);
		assertEquals(0F, player.field_70143_R);
		assertTrue(CloudAPI.hasCloudWalk(player));
		assertTrue(TagHelper.isItemInTag(player.func_184582_a(EquipmentSlotType.HEAD), GuiEnderTable.TAG_MONOCLE));
		player.func_70106_y();
	}

	/** Heat and fall rules: a belt at its 2400 cap no longer helps and cools by 1 out of the fire; trotters act only over two or more blocks of air. */
	@Test
	void beltHeatAndTrotterFallRules()
	{
		ServerPlayerEntity player = TestHost.newPlayer(4130.5, 70, 0.5);
		ItemStack belt = new ItemStack(Values.itemBurniumBelt), trotters = new ItemStack(Values.itemToonTrotters);
		belt.func_190925_c("status").func_74777_a("heat", (short) 2400);
		player.func_70015_d(5);
		ItemBurniumBelt.adjustHeat(belt, player);
		assertTrue(player.func_70027_ad());
		player.func_70066_B();
		ItemBurniumBelt.adjustHeat(belt, player);
		assertEquals(2399, belt.func_190925_c("status").func_74765_d("heat"));

		player.func_70012_b(4130.5, 70, 0.5, 0F, -20F);
		BlockPos ground = new BlockPos(4130, 68, 0);
		TestHost.world().func_175656_a(ground, Blocks.field_150346_d.func_176223_P());
		player.func_213293_j(0D, -0.6D, 0D);
		ItemToonTrotters.checkFall(trotters, player);
		assertEquals(-0.6D, player.func_213322_ci().field_72448_b);
		TestHost.world().func_175656_a(ground, Blocks.field_150350_a.func_176223_P());
		ItemToonTrotters.checkFall(trotters, player);
		assertEquals(0D, player.func_213322_ci().field_72448_b);
		player.func_70106_y();
	}
}
