/*
 * Builds a complete storm forge around an altar at (-1500, 65, 0), converts it, clears one of its
 * blocks, then runs the repair_stormforge command from the console. A position with no forge gives
 * 0, while the altar's position gives 1 and brings the block back. The COMMON config's permissions
 * entry is then switched to NO_ONE and to OPS_ONLY in turn, and the console must be refused under
 * each. EVERYONE is written back afterwards, even when an assertion fails.
 */
package dallelin.terraqueous.common.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Configuration.Menu_StormForge.LEVEL;
import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.StormForgeHelper;
import dallelin.terraqueous.common.misc.StormForgeHelper.SFBlock;
import net.minecraft.block.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.standin.Start;

class StormForgeCommandTest
{
	/** L4: typed at the console, the command repairs a damaged forge; the permission config gates it. */
	@Test
	void consoleRepairsForgeWhenPermitted() throws Exception
	{
		MinecraftServer server = TestHost.server();
		ServerWorld world = TestHost.world();
		BlockPos alter = new BlockPos(-1500, 65, 0);
		// Walks 8 layers of a 9x9 pattern, where index / 9 − 4 and index % 9 − 4 give offsets from
		// −4 to 4, so index 40 is the centre (0, 0); null cells stay unset, the layer 1 centre is
		// skipped, and the furnace block is set at alter on its own.
		for (int layer = 0; layer < 8; layer++)
			for (int index = 0; index < 81; index++)
			{
				SFBlock cell = StormForgeHelper.getSFBlockByIndex(layer, index);
				if (cell != null && !(layer == 1 && index == 40))
					world.func_175656_a(alter.func_177977_b().func_177981_b(layer).func_177967_a(Direction.NORTH, index / 9 - 4).func_177967_a(Direction.WEST, index % 9 - 4), cell.getSourceState());
			}
		world.func_175656_a(alter, Values.blockCloudCraftFurnace.func_176223_P());
		assertTrue(StormForgeHelper.createStormForge(world, alter));
		// Offset 3 by func_177981_b and by 3 and −4 along NORTH and WEST from the altar: a block
		// the conversion must turn into the forge block, so clearing it is the damage to repair.
		BlockPos monolith = alter.func_177981_b(3).func_177967_a(Direction.NORTH, 3).func_177967_a(Direction.WEST, -4);
		assertSame(Values.blockStormForge, world.func_180495_p(monolith).func_177230_c());
		world.func_175656_a(monolith, Blocks.field_150350_a.func_176223_P());

		// y 10 finds no forge and returns 0, which shows success depends on the position; y 64
		// returns 1, and the cleared block is the forge block again.
		assertEquals(0, Start.command(server, "repair_stormforge -1500 10 0"));
		assertEquals(1, Start.command(server, "repair_stormforge -1500 64 0"));
		assertSame(Values.blockStormForge, world.func_180495_p(monolith).func_177230_c());

		// Any level other than EVERYONE needs a player, so the console is refused outright.
		String from = "permissions = \"EVERYONE\"";
		// from always holds the text written last, so each edit replaces the previous value, and
		// the finally block can restore EVERYONE from whichever level was reached.
		try
		{
			for (LEVEL level : new LEVEL[] { LEVEL.NO_ONE, LEVEL.OPS_ONLY })
			{
				// Arguments are evaluated left to right, so the old text is passed first and from
				// takes the new text within the same call.
				TestHost.editConfig(ModConfig.Type.COMMON, from, from = "permissions = \"" + level + "\"");
				assertSame(level, Configuration.STORMFORGE.permissions.get());
				// Run on the dispatcher directly, so the refusal reaches assertThrows as a
				// CommandSyntaxException.
				assertThrows(CommandSyntaxException.class, () -> server.func_195571_aL().func_197054_a().execute("repair_stormforge -1500 64 0", server.func_195573_aH()));
			}
		}
		finally { TestHost.editConfig(ModConfig.Type.COMMON, from, "permissions = \"EVERYONE\""); }
	}
}
