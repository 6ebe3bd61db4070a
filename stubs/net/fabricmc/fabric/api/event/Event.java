// Stand-in for Fabric API's Event: listeners run through an invoker rebuilt on each register.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

public final class Event<T> {
	private final Function<T[], T> invokerFactory;
	private T[] listeners;
	private T invoker;

	@SuppressWarnings("unchecked")
	Event(Class<? super T> type, Function<T[], T> invokerFactory) {
		this.invokerFactory = invokerFactory;
		listeners = (T[]) Array.newInstance(type, 0);
		invoker = invokerFactory.apply(listeners);
	}

	/**
	 * No phases here, unlike Fabric's Event, which can order listeners by phase.
	 */
	public synchronized void register(T listener) {
		listeners = Arrays.copyOf(listeners, listeners.length + 1);
		listeners[listeners.length - 1] = listener;
		invoker = invokerFactory.apply(listeners);
	}

	public T invoker() {
		return invoker;
	}
}
