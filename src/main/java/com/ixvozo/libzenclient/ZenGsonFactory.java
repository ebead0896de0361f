/*
 * Builds a GsonBuilder that writes boxed numbers, booleans and characters as JSON strings, with
 * floats and doubles fixed to two decimals; sendReports uses it for the report broadcast.
 */
package com.ixvozo.libzenclient;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

public class ZenGsonFactory {

    private static class NumberSerializer implements JsonSerializer<Object> {
        @Override
        public JsonElement serialize(Object number, Type type, JsonSerializationContext context) {
            // Locale.US keeps a dot as the decimal separator: 3.14159 becomes "3.14" and 1.5
            // becomes "1.50", while Integer 7, true or 'a' become "7", "true" and "a".
            String stringRep = (number instanceof Float || number instanceof Double) ? String.format(Locale.US, "%.2f", number) : "" + number;
            // Serializing as String.class makes the value a JSON string rather than a JSON number.
            return context.serialize(stringRep, String.class);
        }
    }

    public static GsonBuilder buildGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Integer.class, new NumberSerializer());
        builder.registerTypeAdapter(Float.class, new NumberSerializer());
        builder.registerTypeAdapter(Double.class, new NumberSerializer());
        builder.registerTypeAdapter(Long.class, new NumberSerializer());
        builder.registerTypeAdapter(Boolean.class, new NumberSerializer());
        builder.registerTypeAdapter(Byte.class, new NumberSerializer());
        builder.registerTypeAdapter(Short.class, new NumberSerializer());
        builder.registerTypeAdapter(Character.class, new NumberSerializer());

        return builder;
    }

}
