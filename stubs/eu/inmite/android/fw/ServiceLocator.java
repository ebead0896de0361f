// Stands in for the app maker's own library class eu.inmite.android.fw.ServiceLocator: one shared
// instance per service class, made on first use (with the application context when the class takes one).
package eu.inmite.android.fw;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {

    private static Context context;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static synchronized <T> T get(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            service = create(serviceClass);
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }

    private static Object create(Class<?> serviceClass) {
        try {
            if (context != null) {
                for (Constructor<?> constructor : serviceClass.getDeclaredConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 1 && types[0].isAssignableFrom(Context.class)) {
                        constructor.setAccessible(true);
                        return constructor.newInstance(context);
                    }
                }
            }
            Constructor<?> constructor = serviceClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No service " + serviceClass.getName(), e);
        }
    }
}
