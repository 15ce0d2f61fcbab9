// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** The stand-in bus: listeners by event class, generic filter and priority; posting runs them in order. */
public class EventBus implements IEventBus
{
	private static class Listener
	{
		Class<?> eventType; // null: found out by trying, for addListener lambdas
		Class<?> genericType;
		EventPriority priority;
		boolean receiveCanceled;
		Consumer<Event> call;
		final Set<Class<?>> rejected = new HashSet<>(); // event classes an addListener lambda turned down
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target)
	{
		// Registering the same target again adds its listeners a second time here, whereas Forge
		// ignores a repeated register.
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		// Forge scans public methods with getMethods; this takes declared methods of any access
		// and none inherited.
		for (Method method : clazz.getDeclaredMethods())
		{
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			// A method with the wrong parameter count is skipped silently here, where Forge throws
			// IllegalArgumentException.
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1) continue;
			// The host strips @OnlyIn methods from the other side.
			OnlyIn onlyIn = method.getAnnotation(OnlyIn.class);
			if (onlyIn != null && onlyIn.value() != FMLEnvironment.dist) continue;
			method.setAccessible(true);
			Listener listener = new Listener();
			listener.eventType = method.getParameterTypes()[0];
			Type param = method.getGenericParameterTypes()[0];
			// Register<?> takes every registry; Register<Block> only the block one.
			if (param instanceof ParameterizedType) listener.genericType = rawClass(((ParameterizedType) param).getActualTypeArguments()[0]);
			if (listener.genericType == Object.class) listener.genericType = null;
			listener.priority = subscribe.priority();
			listener.receiveCanceled = subscribe.receiveCanceled();
			Object receiver = isClass ? null : target;
			listener.call = event -> {
				try { method.invoke(receiver, event); }
				catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause() != null ? e.getCause() : e); }
			};
			listeners.add(listener);
		}
	}

	private static Class<?> rawClass(Type type)
	{
		if (type instanceof Class) return (Class<?>) type;
		if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
		if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
		return Object.class;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer)
	{
		// Forge resolves the lambda's event type when it is added; here eventType stays null and
		// post finds it out by trying, in tryCall.
		Listener listener = new Listener();
		listener.priority = EventPriority.NORMAL;
		listener.call = (Consumer<Event>) consumer;
		listeners.add(listener);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer)
	{
		Listener listener = new Listener();
		listener.eventType = GenericEvent.class;
		listener.genericType = genericClassFilter;
		listener.priority = EventPriority.NORMAL;
		listener.call = event -> ((Consumer<Event>) (Consumer<?>) consumer).accept(event);
		listeners.add(listener);
	}

	@Override
	public boolean post(Event event)
	{
		List<Listener> ordered = new ArrayList<>(listeners);
		ordered.sort(Comparator.comparing(listener -> listener.priority));
		for (Listener listener : ordered)
		{
			if (listener.eventType != null ? !listener.eventType.isInstance(event) : listener.rejected.contains(event.getClass())) continue;
			if (listener.genericType != null && (!(event instanceof GenericEvent) || listener.genericType != ((GenericEvent<?>) event).getGenericType())) continue;
			if (event.isCanceled() && !listener.receiveCanceled) continue;
			if (listener.eventType != null) listener.call.accept(event);
			else tryCall(listener, event);
		}
		return event.isCanceled();
	}

	/** A lambda's event type is erased; a cast failure at the lambda's own entry means "not this event". */
	private void tryCall(Listener listener, Event event)
	{
		try { listener.call.accept(event); }
		catch (ClassCastException e)
		{
			StackTraceElement[] trace = e.getStackTrace();
			String top = trace.length > 0 ? trace[0].getClassName() : "";
			// No trace: the JIT throws its stack-less instance once such casts get frequent.
			if (trace.length > 0 && !top.equals(EventBus.class.getName()) && !top.contains("$$Lambda")) throw e;
			listener.rejected.add(event.getClass());
		}
	}
}
