// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/** Screen factories by container type; opening a container builds its screen. */
public class ScreenManager
{
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	public static <M extends Container, U extends Screen & IHasContainer<M>> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory)
	{
		FACTORIES.put(type, factory);
	}

	/** Builds the screen registered for the container's type, or null when none is. */
	@SuppressWarnings("unchecked")
	public static <T extends Container> Screen create(ContainerType<?> type, T container, PlayerInventory inventory, ITextComponent title)
	{
		IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(type);
		return factory == null ? null : factory.create(container, inventory, title);
	}

	public interface IScreenFactory<T extends Container, U extends Screen & IHasContainer<T>>
	{
		U create(T container, PlayerInventory inventory, ITextComponent title);
	}
}
