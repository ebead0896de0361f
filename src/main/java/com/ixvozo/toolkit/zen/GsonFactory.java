/*
 * Builds a GsonBuilder that writes every boxed number, boolean and char value as a JSON string,
 * not as a bare number or literal. One shared serializer instance is registered for all eight
 * wrapper types. It rounds Float and Double to two decimals, and the caller still has to call
 * create() on the returned builder.
 */
package com.ixvozo.toolkit.zen;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Creates a gson builder that serializes boxed primitive values as strings.
 */
public class GsonFactory {
    public static GsonBuilder createGson() {
        GsonBuilder gson = new GsonBuilder();
        FormattedNumberSerializer formattedNumberSerializer = new FormattedNumberSerializer();
        gson.registerTypeAdapter(Integer.class, formattedNumberSerializer);
        gson.registerTypeAdapter(Float.class, formattedNumberSerializer);
        gson.registerTypeAdapter(Double.class, formattedNumberSerializer);
        gson.registerTypeAdapter(Long.class, formattedNumberSerializer);
        gson.registerTypeAdapter(Boolean.class, formattedNumberSerializer);
        gson.registerTypeAdapter(Byte.class, formattedNumberSerializer);
        gson.registerTypeAdapter(Short.class, formattedNumberSerializer);
        gson.registerTypeAdapter(Character.class, formattedNumberSerializer);
        return gson;
    }

    private static class FormattedNumberSerializer implements JsonSerializer<Object> {
        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            String jsonString = "";
            // Floating values use "%.2f" with Locale.US so the decimal separator is always a dot:
            // 3.14159f becomes "3.14" and 2.5 becomes "2.50".
            if (src instanceof Float || src instanceof Double) {
                jsonString = String.format(Locale.US, "%.2f", src);
            } else {
                // Other types are turned to text as they are: 42 becomes "42" and true becomes
                // "true".
                jsonString = src + "";
            }
            return context.serialize(jsonString, String.class);
        }
    }
}
