// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus
{
	/** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
	void register(Object target);
	<T extends Event> void addListener(Consumer<T> consumer);
	/** Listener for a generic event (e.g. RegistryEvent.Register) whose type argument is the given class. */
	<T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer);
	/** Returns true when a listener cancelled the event. */
	boolean post(Event event);
}
