// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
	public static final RuleKey<Boolean> field_223598_a = new RuleKey<Boolean>("doFireTick", true);
	public static final RuleKey<Boolean> field_223599_b = new RuleKey<Boolean>("mobGriefing", true);
	public static final RuleKey<Boolean> field_223600_c = new RuleKey<Boolean>("keepInventory", false);
	public static final RuleKey<Boolean> field_223601_d = new RuleKey<Boolean>("doMobSpawning", true);
	public static final RuleKey<Boolean> field_223602_e = new RuleKey<Boolean>("doMobLoot", true);
	public static final RuleKey<Boolean> field_223603_f = new RuleKey<Boolean>("doTileDrops", true);
	public static final RuleKey<Integer> field_223610_m = new RuleKey<Integer>("randomTickSpeed", 3);

	private final Map<RuleKey<?>, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(RuleKey<T> key)
	{
		// Unset rules give the key's default; the game's rules map holds a value object for every
		// registered rule.
		Object v = values.get(key);
		return v == null ? key.defaultValue : (T) v;
	}

	public <T> void set(RuleKey<T> key, T value) { values.put(key, value); }
	public boolean func_223586_b(RuleKey<Boolean> key) { return get(key); }
	public int func_223592_c(RuleKey<Integer> key) { return get(key); }

	public static final class RuleKey<T>
	{
		private final String id;
		final T defaultValue;

		public RuleKey(String id, T defaultValue)
		{
			this.id = id;
			this.defaultValue = defaultValue;
		}

		public String func_223576_a() { return id; }

		@Override
		public String toString() { return id; }
	}
}
