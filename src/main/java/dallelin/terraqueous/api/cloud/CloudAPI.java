/*
 * Keeps the cloud walk state of living entities as a map from each entity to the set of source
 * keys granting it; grantCloudWalk and revokeCloudWalk add and remove one key, and hasCloudWalk is
 * true while that set is not empty. The map holds its entities weakly, so an entity that is
 * otherwise dropped loses its entry without a revoke. The rest names the three cloud types with
 * their map colours and recognises cloud block states and the cloud talisman.
 */
package dallelin.terraqueous.api.cloud;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.IStringSerializable;

import dallelin.terraqueous.Values;

/**
 * Cloud types and the cloud walk state. An entity has cloud walk while at least one source (a
 * "slot:item" key) has granted it, so taking off one of two worn talismans keeps it.
 */
public class CloudAPI
{
	public static final BooleanProperty KICKABLE = BooleanProperty.func_177716_a("kickable");

	/**
	 * Grant and revoke also lock this map, the same lock the synchronized wrapper uses, so their
	 * read-then-change steps on an inner set run as one.
	 */
	private static final Map<LivingEntity, Set<String>> CLOUD_WALKERS = Collections.synchronizedMap(new WeakHashMap<>());

	public enum CloudType implements IStringSerializable
	{
		LIGHT("light", MaterialColor.field_151666_j),
		DENSE("dense", MaterialColor.field_197656_x),
		STORM("storm", MaterialColor.field_151670_w);

		private final String name;
		private final MaterialColor color;

		private CloudType(String name, MaterialColor color)
		{
			this.name = name;
			this.color = color;
		}

		public MaterialColor getColor() { return color; }

		@Override
		public String func_176610_l() { return name; }

		@Override
		public String toString() { return name; }
	}

	public static boolean isCloud(BlockState state)
	{
		return state != null && state.func_177230_c() instanceof ICloud;
	}

	public static boolean isCloudWalkItem(ItemStack stack)
	{
		// The talisman check runs only once that item is set, so a stack cannot match while
		// Values.itemCloudTalisman is null.
		return stack != null && !stack.func_190926_b() && Values.itemCloudTalisman != null && stack.func_77973_b() == Values.itemCloudTalisman;
	}

	public static boolean hasCloudWalk(LivingEntity entity)
	{
		Set<String> keys = CLOUD_WALKERS.get(entity);
		return keys != null && !keys.isEmpty();
	}

	public static void grantCloudWalk(LivingEntity entity, String key)
	{
		synchronized (CLOUD_WALKERS)
		{
			// Granting the same key twice leaves a single entry, so one revoke with that key
			// removes it.
			CLOUD_WALKERS.computeIfAbsent(entity, e -> new HashSet<>()).add(key);
		}
	}

	public static void revokeCloudWalk(LivingEntity entity, String key)
	{
		synchronized (CLOUD_WALKERS)
		{
			Set<String> keys = CLOUD_WALKERS.get(entity);
			// The entity's entry goes once its last key is removed; revoking a key or an entity
			// that is not present does nothing.
			if (keys != null && keys.remove(key) && keys.isEmpty()) CLOUD_WALKERS.remove(entity);
		}
	}
}
