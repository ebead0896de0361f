/*
 * Reads or writes, by reflection, the first field declared directly on an object's runtime class
 * whose type can hold a given class. Inherited fields are never examined. Access is opened only
 * for the duration of the call and then restored, so the field's accessible flag is left as it was
 * found. Both methods stop at the first matching field, and getDeclaredFields returns fields in no
 * particular order, so an object with several compatible fields may give either one.
 */
package com.avast.android.mobilesecurity.util;

import com.obvivik.tablet.billing.FeatureTags;

import java.lang.reflect.Field;

/**
 * Utilities for work with the reflections.
 */
public final class ReflectionUtils {


    /**
     * Gets the first declared field of the given instance that can hold the given type.
     *
     * @param instance The instance from which the field is loaded.
     * @param fieldType The type of the field we want to load.
     * @param <T> Generic type for the value which will be returned.
     * @return Loaded value or null if the object does not contain the field with that type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPrivateField(Object instance, Class<T> fieldType) {
        T result = null;

        // A null instance or type returns null without any reflection.
        if (instance != null && fieldType != null) {
            // Check all fields
            for (Field field : instance.getClass().getDeclaredFields()) {

                // The field must be of given type or a superclass of it
                if (field.getType().isAssignableFrom(fieldType)) {
                    boolean wasAccessible = field.isAccessible();

                    // Load the field value
                    if (!wasAccessible) {
                        field.setAccessible(true);
                    }

                    try {
                        result = (T) field.get(instance);
                    } catch (IllegalAccessException e) {
                        FeatureTags.util.debug(e, "Failed to get private field for " + instance.getClass().getName());
                    }

                    // Restoring the flag after the read keeps the field's accessibility as the
                    // caller left it.
                    if (!wasAccessible) {
                        field.setAccessible(false);
                    }

                    // Only the first compatible field is read, even when the read failed and
                    // result stays null.
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Sets the first declared field of the given instance that can hold the given type.
     *
     * @param instance The instance for which the field value is set.
     * @param fieldType The type of the field whose value is set.
     * @param value The new value for the field.
     * @param <T> Generic type of the value.
     * @return true if the field was successfully set.
     */
    public static <T> boolean setPrivateField(Object instance, Class<T> fieldType, T value) {
        boolean success = false;

        // A null instance or type returns false without any reflection.
        if (instance != null && fieldType != null) {
            // Check all fields
            for (Field field : instance.getClass().getDeclaredFields()) {

                // The field must be of given type or a superclass of it
                if (field.getType().isAssignableFrom(fieldType)) {
                    boolean wasAccessible = field.isAccessible();

                    // Set the field value
                    if (!wasAccessible) {
                        field.setAccessible(true);
                    }

                    // Set to true first and reset to false only when access is refused.
                    success = true;

                    try {
                        field.set(instance, value);
                    } catch (IllegalAccessException e) {
                        FeatureTags.util.debug(e, "Failed to set private field for " + instance.getClass().getName());

                        success = false;
                    }

                    if (!wasAccessible) {
                        field.setAccessible(false);
                    }

                    // Only the first compatible field is ever written.
                    break;
                }
            }
        }

        return success;
    }
}
