// Stand-in for Forge's IEventBus (an interface there).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;

public class IEventBus {
	private final List<Object> targets = new ArrayList<>();

	/** Subscribes the object's public {@link SubscribeEvent} methods. */
	public void register(Object target) { targets.add(target); }

	/** Calls each handler that takes the event, until one cancels it; true if it was canceled. */
	public boolean post(Event event) {
		for (Object target : targets) {
			for (Method method : target.getClass().getMethods()) {
				// Handlers run in registration order, while Forge orders them by priority first.
				if (!event.isCanceled() && method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(target, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return event.isCanceled();
	}
}
