/*
 * Registers a "repair_stormforge" command and runs it. A permission level read from the
 * configuration gates the command. execute then picks a block position from an explicit location,
 * a target entity or the sending player, in that order, and passes it to
 * StormForgeHelper.repairStormForge. The outcome goes back only to a player sender, as translated
 * messages, and the command returns 1 after a repair and 0 otherwise.
 */
package dallelin.terraqueous.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.command.arguments.Vec3Argument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.common.misc.StormForgeHelper;

public class StormForgeCommand
{
	public static void register(CommandDispatcher<CommandSource> dispatcher)
	{
		// All three forms share execute: with a location, with a target or with no argument.
		// execute tells them apart by catching the exception raised when an argument is absent.
		dispatcher.register((LiteralArgumentBuilder<CommandSource>)Commands.func_197057_a("repair_stormforge").requires(StormForgeCommand::canUse)
			.then(Commands.func_197056_a("location", Vec3Argument.func_197301_a()).executes(StormForgeCommand::execute))
			.then(Commands.func_197056_a("target", EntityArgument.func_197086_a()).executes(StormForgeCommand::execute))
			.executes(StormForgeCommand::execute)
		);
	}

	private static boolean canUse(CommandSource source)
	{
		Configuration.Menu_StormForge.LEVEL level = Configuration.STORMFORGE.permissions.get();

		if (level == Configuration.Menu_StormForge.LEVEL.NO_ONE) return false; // Permission Denied

		if (level == Configuration.Menu_StormForge.LEVEL.EVERYONE ) return true; // Automatic Access

		// Under any level other than the two fixed ones, only a player source can pass, and
		// level.check decides for that player. Console and other non-player sources are refused.
		if (source != null)
		{
			Entity entity = source.func_197022_f();
			if (entity instanceof PlayerEntity) return level.check((PlayerEntity)entity);
		}

		return false; // Permission Denied
	}

	public static int execute(CommandContext<CommandSource> context)
	{
		CommandSource source = context.getSource();

		ServerWorld world = source.func_197023_e();
		ServerPlayerEntity sender = null;
		try { sender = source.func_197035_h(); } catch (Exception e) { /* not run by a player */ }
		BlockPos pos = null;

		try { pos = Vec3Argument.func_200385_b(context, "location").func_197280_c(source); }
		catch (Exception e) { /* no location given */ }

		if (pos == null)
		{
			try
			{
				Entity entity = EntityArgument.func_197088_a(context, "target");
				// The position is one block below the entity's coordinates, so the repair aims at
				// the block it stands on. For example, an entity at y 64.5 gives 63.5, which
				// becomes block y 63.
				pos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 1D, entity.func_226281_cx_());
			}
			catch (Exception e) { /* no target given */ }
		}

		// The sender is a fallback only when neither argument resolved. A non-player source with
		// no argument has no position and goes straight to the help message.
		if (pos == null && sender != null)
		{
			pos = new BlockPos(sender.func_226277_ct_(), sender.func_226278_cu_() - 1D, sender.func_226281_cx_());
		}

		if (pos != null)
		{
			if (StormForgeHelper.repairStormForge(world, pos))
			{
				sendMessage(sender, "command.terraqueous.stormforge.fixed");
				return 1;
			}
			else sendMessage(sender, "command.terraqueous.stormforge.nofix");
		}

		// A failed repair falls through to here as well, so the player gets both the nofix and the
		// help message.
		sendMessage(sender, "command.terraqueous.stormforge.help");
		return 0;
	}

	private static void sendMessage(ServerPlayerEntity sender, String message)
	{
		if (sender != null) sender.func_145747_a(new TranslationTextComponent(message), sender.func_110124_au());
	}
}
