/*
 * Feeds life fruit to one player in three states and checks which bonus each bite gives. The
 * player is first hurt, then at full health with absorption one below the cap, and then at full
 * health with absorption already at the cap. Each call to the item's finish-using method eats one
 * fruit from the stack of 8.
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;

class ItemEffectFoodTest
{
	/** I10: life fruit heals a hurt player; at full health it adds absorption up to the base health, then strength. */
	@Test
	void lifeFruitHealsThenShieldsThenStrengthens()
	{
		ServerPlayerEntity player = TestHost.newPlayer(5400.5, 64, 5400.5);
		ItemStack fruit = new ItemStack(Values.itemPlantFruit.get(PlantAPI.PlantType.LIFEVINE), 8);
		// A 5-point hit leaves the player hurt, so the first bite takes the healing path.
		player.func_70097_a(DamageSource.field_76377_j, 5F);

		fruit.func_77973_b().func_77654_b(fruit, player.func_71121_q(), player);
		// One fruit is eaten, so 8 becomes 7.
		assertEquals(7, fruit.func_190916_E());
		assertTrue(player.func_70644_a(Effects.field_76432_h));
		assertTrue(player.func_70644_a(Effects.field_76428_l));
		assertEquals(0F, player.func_110139_bj());

		// Health is set to the full 20, the effect checked after the first bite is removed, and
		// absorption is set to 19, so the next bite can only top absorption up to the base health
		// of 20.
		player.func_70606_j(20F);
		player.func_195063_d(Effects.field_76428_l);
		player.func_110149_m(19F);
		fruit.func_77973_b().func_77654_b(fruit, player.func_71121_q(), player);
		assertEquals(20F, player.func_110139_bj());
		assertFalse(player.func_70644_a(Effects.field_76420_g));
		// With absorption already at 20, the third bite gives strength instead.
		fruit.func_77973_b().func_77654_b(fruit, player.func_71121_q(), player);
		assertTrue(player.func_70644_a(Effects.field_76420_g));
		assertTrue(player.func_70644_a(Effects.field_76428_l));
	}
}
