// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();

    /**
     * Forge filters by the listener's event type; here every event reaches it.
     */
    public <T extends Event> void addListener(Consumer<T> consumer) { listeners.put((Consumer<Event>) consumer, Event.class); }

    public void register(Object target) {
        for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.put(event -> {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }, method.getParameterTypes()[0]);
            }
        }
    }

    public boolean post(Event event) {
        listeners.forEach((listener, type) -> { if (!event.isCanceled() && type.isInstance(event)) listener.accept(event); });
        return event.isCanceled();
    }
}
