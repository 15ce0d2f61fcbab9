// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.server.ServerWorld;

public class LootContext
{
	private final ServerWorld world;
	private final Random random;
	private final float luck;
	private final Map<LootParameter<?>, Object> parameters;

	private LootContext(ServerWorld world, Random random, float luck, Map<LootParameter<?>, Object> parameters)
	{
		this.world = world;
		this.random = random;
		this.luck = luck;
		this.parameters = parameters;
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T func_216031_c(LootParameter<T> parameter)
	{
		return (T)parameters.get(parameter);
	}

	public boolean has(LootParameter<?> parameter)
	{
		return parameters.containsKey(parameter);
	}

	public ServerWorld func_202879_g()
	{
		return world;
	}

	public Random func_216032_b()
	{
		return random;
	}

	public float func_186491_f()
	{
		return luck;
	}

	public static class Builder
	{
		private final ServerWorld world;
		private final Map<LootParameter<?>, Object> parameters = new HashMap<>();
		private Random random;
		private float luck;

		public Builder(ServerWorld world)
		{
			this.world = world;
		}

		public Builder func_216023_a(Random random)
		{
			this.random = random;
			return this;
		}

		public <T> Builder func_216015_a(LootParameter<T> parameter, T value)
		{
			parameters.put(parameter, value);
			return this;
		}

		public <T> Builder func_216021_b(LootParameter<T> parameter, @Nullable T value)
		{
			if (value == null)
				parameters.remove(parameter);
			else
				parameters.put(parameter, value);

			return this;
		}

		public Builder func_186469_a(float luck)
		{
			this.luck = luck;
			return this;
		}

		@SuppressWarnings("unchecked")
		public <T> T func_216019_b(LootParameter<T> parameter)
		{
			return (T)parameters.get(parameter);
		}

		/**
		 * The set is ignored here, so no parameter is checked, whereas the game throws
		 * IllegalArgumentException when a parameter the set requires is missing.
		 */
		public LootContext func_216022_a(LootParameterSet set)
		{
			return new LootContext(world, random != null ? random : new Random(), luck, new HashMap<>(parameters));
		}
	}
}
