// Stands in for the push SDK's event bus: delivers an event to each subscriber's public onEvent(<event type>).
package com.renmelia.etpushsdk.util;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            try {
                Method method = subscriber.getClass().getMethod("onEvent", event.getClass());
                method.invoke(subscriber, event);
            } catch (NoSuchMethodException e) {
                // this subscriber does not take this event
            } catch (Exception e) {
                ETLog.e("EventBus", "delivering " + event + " failed: " + e);
            }
        }
    }
}
