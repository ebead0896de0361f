package com.ixvozo.toolkit.zen;

import com.google.a.g;
import com.google.a.l;
import com.google.a.s;
import com.google.a.t;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Creates a gson builder that serializes boxed primitive values as strings.
 */
public class GsonFactory {
    /**
     * Every boxed primitive, including Boolean and Character, comes out as a JSON string rather
     * than a number or literal.
     */
    public static g createGson() {
        g gson = new g();
        FormattedNumberSerializer formattedNumberSerializer = new FormattedNumberSerializer();
        gson.a(Integer.class, formattedNumberSerializer);
        gson.a(Float.class, formattedNumberSerializer);
        gson.a(Double.class, formattedNumberSerializer);
        gson.a(Long.class, formattedNumberSerializer);
        gson.a(Boolean.class, formattedNumberSerializer);
        gson.a(Byte.class, formattedNumberSerializer);
        gson.a(Short.class, formattedNumberSerializer);
        gson.a(Character.class, formattedNumberSerializer);
        return gson;
    }

    private static class FormattedNumberSerializer implements t<Object> {
        @Override
        public l a(Object src, Type typeOfSrc, s context) {
            String jsonString = "";
            if (src instanceof Float || src instanceof Double) {
                // Locale.US keeps the decimal point a dot whatever the device locale; two decimals
                // are kept, e.g. 1.5 becomes "1.50".
                jsonString = String.format(Locale.US, "%.2f", src);
            } else {
                // Other types use their toString form, e.g. true becomes "true".
                jsonString = src + "";
            }
            return context.a(jsonString, String.class);
        }
    }
}
