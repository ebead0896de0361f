/*
 * Reads fields that the SDK does not expose, declared by the object's class or a superclass.
 */
package com.obvivik.tablet.billing;

import java.lang.reflect.Field;

public final class FieldHelper {

    private FieldHelper() {
    }

    /**
     * Returns the value of the named field, or null when no such field exists. With forceAccess a
     * private field is read too; without it, reading one throws IllegalAccessException.
     */
    public static Object readField(Object target, String name, boolean forceAccess) throws IllegalAccessException {
        for (Class<?> current = target.getClass(); current != null; current = current.getSuperclass()) {
            try {
                Field field = current.getDeclaredField(name);
                if (forceAccess) {
                    field.setAccessible(true);
                }
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
