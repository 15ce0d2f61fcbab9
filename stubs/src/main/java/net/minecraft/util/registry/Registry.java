// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** Entries by name and by id (registration order). A registry backed by a Forge one may override the lookups. */
public class Registry<T> implements Iterable<T>
{
	public static final Registry<net.minecraft.enchantment.Enchantment> field_212628_q = new Registry<>();
	/** The effects, looked up in Forge's registry of them. */
	public static final Registry<net.minecraft.potion.Effect> field_212631_t = new Registry<net.minecraft.potion.Effect>()
	{
		@Override
		public net.minecraft.potion.Effect func_82594_a(@Nullable ResourceLocation name) { return name == null ? null : net.minecraftforge.registries.ForgeRegistries.POTIONS.getValue(name); }
	};

	/** The blocks, looked up in Forge's registry of them. */
	public static final Registry<net.minecraft.block.Block> field_212618_g = new Registry<net.minecraft.block.Block>()
	{
		@Override
		public net.minecraft.block.Block func_82594_a(@Nullable ResourceLocation name) { return name == null ? null : net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(name); }

		@Override
		public ResourceLocation func_177774_c(net.minecraft.block.Block value) { return net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(value); }
	};

	private final Map<ResourceLocation, T> byName = new HashMap<>();
	private final Map<T, ResourceLocation> byValue = new HashMap<>();
	private final List<T> byId = new ArrayList<>();

	public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation name, T value)
	{
		V old = registry.byName.put(name, value);
		if (old != null) { registry.byId.remove(old); registry.byValue.remove(old); }
		registry.byValue.put(value, name);
		registry.byId.add(value);
		return value;
	}

	@Nullable
	public T func_82594_a(@Nullable ResourceLocation name) { return byName.get(name); }

	@Nullable
	public ResourceLocation func_177774_c(T value) { return byValue.get(value); }

	public int func_148757_b(@Nullable T value) { return byId.indexOf(value); }

	@Nullable
	public T func_148745_a(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

	@Override
	public Iterator<T> iterator() { return byId.iterator(); }
}
