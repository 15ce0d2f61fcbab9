/*
 * Checks mode switching for the three mode tools. The first test posts mouse-scroll events on the
 * Forge bus while the shared player holds a multi-tool, and reads the held stack again after each
 * event. The second test calls changeMode directly and treats the whole tag string as the identity
 * of a mode.
 */
package dallelin.terraqueous.common.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

import dallelin.core.common.item.IToolMode;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.common.item.ItemCloudStaff.EnumMode;
import dallelin.terraqueous.common.item.ItemMultiTool.EnumType;

class ToolModeTest
{
	/** I8: as the tooltip says (from the language file), sneaking and turning the wheel with a mode tool in hand changes its mode on the server and keeps the hotbar slot. */
	@Test
	void sneakScrollChangesHeldToolMode()
	{
		ServerPlayerEntity player = TestHost.player();
		// The shared player's held stack is saved so that finally can put it back for later tests.
		ItemStack before = player.func_184614_ca();
		ItemStack tool = ItemMultiTool.newTool(EnumType.PICKAXE);
		player.func_184611_a(Hand.MAIN_HAND, tool);
		List<ITextComponent> tooltip = new ArrayList<>();
		// A null world and flag are passed; the first tooltip line must be the sneak hint text.
		tool.func_77973_b().func_77624_a(tool, null, tooltip, null);
		assertEquals("Sneak and turn the mouse wheel to change the tool", tooltip.get(0).getString());
		try
		{
			player.func_226284_e_(true);
			// With sneaking on, post must return true, which marks the scroll as taken by the
			// handler; -1 steps from PICKAXE to SHOVEL and +1 steps back.
			assertTrue(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(-1D)));
			assertEquals(EnumType.SHOVEL, ItemMultiTool.getEnumType(player.func_184614_ca()));
			assertTrue(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(1D)));
			assertEquals(EnumType.PICKAXE, ItemMultiTool.getEnumType(player.func_184614_ca()));

			player.func_226284_e_(false);
			// Without sneaking the scroll is left alone: post returns false and the mode stays
			// PICKAXE.
			assertFalse(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(-1D)));
			assertEquals(EnumType.PICKAXE, ItemMultiTool.getEnumType(player.func_184614_ca()));
		}
		finally
		{
			// Sneaking is turned off and the old held stack put back even if an assertion failed,
			// because this player comes from TestHost.player() and is shared.
			player.func_226284_e_(false);
			player.func_184611_a(Hand.MAIN_HAND, before);
		}
	}

	/** Modes form a ring: stepping forward through all of them comes back to the start, and a reverse step undoes a forward one. */
	@Test
	void modesCycleBothWays()
	{
		ServerPlayerEntity player = TestHost.newPlayer(4040.5, 64, 0.5);
		ItemStack staff = ItemCloudStaff.newTool(EnumMode.VAPOR, false), multi = ItemMultiTool.newTool(EnumType.PICKAXE), scythe = ItemScythe.newScythe(false);
		scythe.func_196082_o().func_74778_a("mode", "all");
		for (ItemStack stack : new ItemStack[] { staff, multi, scythe })
		{
			IToolMode item = (IToolMode) stack.func_77973_b();
			String start = stack.func_77978_p().toString();
			Set<String> seen = new HashSet<>();
			while (seen.add(stack.func_77978_p().toString())) assertTrue(item.changeMode(player, stack, false));
			// The staff has 4 modes, and the multi-tool and the scythe have 5 each.
			assertEquals(stack == staff ? 4 : 5, seen.size());
			// At the repeat, the tag must equal the start and not some later mode, which shows the
			// modes form a ring.
			assertEquals(start, stack.func_77978_p().toString());
			// A forward step followed by a reverse step (true) must land on the start again.
			item.changeMode(player, stack, false);
			item.changeMode(player, stack, true);
			assertEquals(start, stack.func_77978_p().toString());
		}
		player.func_70106_y();
	}
}
