// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.command.arguments;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public interface ILocationArgument
{
	Vector3d func_197281_a(CommandSource source);

	default BlockPos func_197280_c(CommandSource source)
	{
		Vector3d pos = this.func_197281_a(source);
		return new BlockPos(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}
}
