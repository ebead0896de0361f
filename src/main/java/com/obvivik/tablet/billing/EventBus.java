/*
 * Program A's event bus. register finds the public one-argument methods marked @Subscribe
 * on the object and its superclasses; post hands an event to every registered
 * handler of the event's class or of any of its superclasses and interfaces, on the posting
 * thread. An event posted from inside a handler is queued and delivered after the current one.
 */
package com.obvivik.tablet.billing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventBus extends dgs {

    public static final String DEFAULT_IDENTIFIER = "default";

    private final Map<Class<?>, Set<Handler>> handlersByType = new ConcurrentHashMap<>();
    private final Map<Class<?>, Set<Class<?>>> flattenedTypes = new ConcurrentHashMap<>();
    private final BusThreadPolicy policy;
    private final String identifier;

    private final ThreadLocal<Queue<Object[]>> queue = new ThreadLocal<Queue<Object[]>>() {
        @Override
        protected Queue<Object[]> initialValue() {
            return new ArrayDeque<>();
        }
    };
    private final ThreadLocal<Boolean> dispatching = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    public EventBus() {
        this(DEFAULT_IDENTIFIER);
    }

    public EventBus(String identifier) {
        this(BusThreadPolicy.MAIN, identifier);
    }

    public EventBus(BusThreadPolicy policy) {
        this(policy, DEFAULT_IDENTIFIER);
    }

    public EventBus(BusThreadPolicy policy, String identifier) {
        this.policy = policy;
        this.identifier = identifier;
    }

    @Override
    public void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        policy.enforce(this);
        Map<Class<?>, List<Method>> found = findSubscribers(object.getClass());
        for (Map.Entry<Class<?>, List<Method>> entry : found.entrySet()) {
            Set<Handler> handlers = handlersByType.get(entry.getKey());
            if (handlers == null) {
                handlers = new CopyOnWriteArraySet<>();
                handlersByType.put(entry.getKey(), handlers);
            }
            for (Method method : entry.getValue()) {
                if (!handlers.add(new Handler(object, method))) {
                    throw new IllegalArgumentException("Object already registered.");
                }
            }
        }
    }

    @Override
    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        policy.enforce(this);
        Map<Class<?>, List<Method>> found = findSubscribers(object.getClass());
        for (Map.Entry<Class<?>, List<Method>> entry : found.entrySet()) {
            Set<Handler> handlers = handlersByType.get(entry.getKey());
            for (Method method : entry.getValue()) {
                Handler removed = null;
                if (handlers != null) {
                    Handler wanted = new Handler(object, method);
                    for (Handler handler : handlers) {
                        if (handler.equals(wanted)) {
                            removed = handler;
                        }
                    }
                }
                if (removed != null) {
                    // an event already queued for it is not delivered any more
                    removed.valid = false;
                    handlers.remove(removed);
                } else {
                    throw new IllegalArgumentException("Missing event handler for an annotated method. Is "
                            + object.getClass() + " registered?");
                }
            }
        }
    }

    @Override
    public void post(Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        policy.enforce(this);
        for (Class<?> type : flatten(event.getClass())) {
            Set<Handler> handlers = handlersByType.get(type);
            if (handlers != null) {
                for (Handler handler : handlers) {
                    queue.get().offer(new Object[]{event, handler});
                }
            }
        }
        dispatchQueued();
    }

    private void dispatchQueued() {
        if (dispatching.get()) {
            return;
        }
        dispatching.set(true);
        try {
            Object[] next;
            while ((next = queue.get().poll()) != null) {
                Handler handler = (Handler) next[1];
                if (handler.valid) {
                    handler.handle(next[0]);
                }
            }
        } finally {
            dispatching.set(false);
        }
    }

    private Set<Class<?>> flatten(Class<?> type) {
        Set<Class<?>> types = flattenedTypes.get(type);
        if (types == null) {
            types = new LinkedHashSet<>();
            List<Class<?>> parents = new ArrayList<>();
            parents.add(type);
            while (!parents.isEmpty()) {
                Class<?> clazz = parents.remove(0);
                if (types.add(clazz)) {
                    if (clazz.getSuperclass() != null) {
                        parents.add(clazz.getSuperclass());
                    }
                    for (Class<?> iface : clazz.getInterfaces()) {
                        parents.add(iface);
                    }
                }
            }
            flattenedTypes.put(type, types);
        }
        return types;
    }

    private static Map<Class<?>, List<Method>> findSubscribers(Class<?> listenerClass) {
        Map<Class<?>, List<Method>> result = new java.util.HashMap<>();
        Set<String> seen = new java.util.HashSet<>();
        for (Class<?> clazz = listenerClass; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isBridge() || !method.isAnnotationPresent(Subscribe.class)) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation but requires "
                            + params.length + " arguments.  Methods must require a single argument.");
                }
                if (!seen.add(method.getName() + ":" + params[0].getName())) {
                    continue; // overridden in a subclass already seen
                }
                method.setAccessible(true);
                List<Method> methods = result.get(params[0]);
                if (methods == null) {
                    methods = new ArrayList<>();
                    result.put(params[0], methods);
                }
                methods.add(method);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "[EventBus \"" + identifier + "\"]";
    }

    private static final class Handler {
        private final Object target;
        private final Method method;
        private volatile boolean valid = true;

        Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        void handle(Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to handler " + this, e.getCause());
            }
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Handler)) {
                return false;
            }
            Handler other = (Handler) o;
            return target == other.target && method.equals(other.method);
        }

        @Override
        public int hashCode() {
            return 31 * System.identityHashCode(target) + method.hashCode();
        }

        @Override
        public String toString() {
            return "[EventHandler " + method + "]";
        }
    }
}
