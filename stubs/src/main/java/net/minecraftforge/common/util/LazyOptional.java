// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

public class LazyOptional<T>
{
	private static final LazyOptional<Void> EMPTY = new LazyOptional<Void>(null);

	@Nullable
	private final NonNullSupplier<T> supplier;
	@Nullable
	private T resolved;
	private boolean isValid = true;
	private final List<NonNullConsumer<LazyOptional<T>>> listeners = new ArrayList<>();

	private LazyOptional(@Nullable NonNullSupplier<T> supplier)
	{
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) { return supplier == null ? LazyOptional.<T>empty() : new LazyOptional<T>(supplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	@Nullable
	private T getValue()
	{
		if (!isValid || supplier == null) return null;
		// A null from the supplier is not cached, so it is returned and the supplier runs again on
		// the next call; Forge throws IllegalStateException instead and resolves under a lock.
		if (resolved == null) resolved = supplier.get();
		return resolved;
	}

	public boolean isPresent() { return supplier != null && isValid; }

	public void ifPresent(NonNullConsumer<? super T> consumer)
	{
		T val = getValue();
		if (isValid && val != null) consumer.accept(val);
	}

	public <U> LazyOptional<U> lazyMap(NonNullFunction<? super T, ? extends U> mapper)
	{
		return isPresent() ? LazyOptional.of(() -> mapper.apply(getValue())) : LazyOptional.<U>empty();
	}

	public <U> Optional<U> map(NonNullFunction<? super T, ? extends U> mapper)
	{
		return isPresent() ? Optional.ofNullable(mapper.apply(getValue())) : Optional.<U>empty();
	}

	public Optional<T> resolve() { return isPresent() ? Optional.ofNullable(getValue()) : Optional.<T>empty(); }

	public T orElse(T other)
	{
		T val = getValue();
		return val != null ? val : other;
	}

	public T orElseGet(NonNullSupplier<? extends T> other)
	{
		T val = getValue();
		return val != null ? val : other.get();
	}

	public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X
	{
		T val = getValue();
		if (val != null) return val;
		throw exceptionSupplier.get();
	}

	public T orElseThrow()
	{
		T val = getValue();
		if (val == null) throw new NoSuchElementException("No value present");
		return val;
	}

	public void addListener(NonNullConsumer<LazyOptional<T>> listener)
	{
		if (isPresent()) listeners.add(listener);
		else listener.accept(this);
	}

	public void invalidate()
	{
		if (isValid)
		{
			isValid = false;
			for (NonNullConsumer<LazyOptional<T>> l : listeners) l.accept(this);
		}
	}
}
