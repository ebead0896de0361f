/*
 * Finds and calls methods that the SDK does not expose (for example on a system service's
 * hidden binder), whatever their access.
 */
package com.obvivik.tablet.billing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /**
     * Returns the method of that name and parameter types declared by the class or one of its
     * superclasses, made accessible, or null when there is none.
     */
    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        for (Class<?> current = clazz; current != null; current = current.getSuperclass()) {
            try {
                Method method = current.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Calls the named method on the target; null parameter types and arguments mean none.
     */
    public static Object invoke(Object target, String name, Class<?>[] parameterTypes, Object[] args)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?>[] types = parameterTypes != null ? parameterTypes : new Class<?>[0];
        Method method = findMethod(target.getClass(), name, types);
        if (method == null) {
            throw new NoSuchMethodException(target.getClass().getName() + "#" + name);
        }
        return method.invoke(target, args != null ? args : new Object[0]);
    }
}
