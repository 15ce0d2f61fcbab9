// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A container's place in the world, or none (field_221489_a).
 */
public interface IWorldPosCallable
{
	IWorldPosCallable field_221489_a = new IWorldPosCallable()
	{
		@Override
		public <T> T func_221485_a(BiFunction<World, BlockPos, T> function, T otherwise)
		{
			return otherwise;
		}
	};

	static IWorldPosCallable func_221488_a(final World world, final BlockPos pos)
	{
		return new IWorldPosCallable()
		{
			@Override
			public <T> T func_221485_a(BiFunction<World, BlockPos, T> function, T otherwise)
			{
				return function.apply(world, pos);
			}
		};
	}

	<T> T func_221485_a(BiFunction<World, BlockPos, T> function, T otherwise);

	default void func_221486_a(BiConsumer<World, BlockPos> consumer)
	{
		this.func_221485_a((world, pos) ->
		{
			consumer.accept(world, pos);
			return null;
		}, null);
	}
}
