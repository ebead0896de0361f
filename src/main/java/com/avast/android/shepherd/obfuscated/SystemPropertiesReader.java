/*
 * Runs the getprop shell command, reads its output line by line and parses each "[key]: [value]"
 * line into a map. getIntProperty and getStringProperty fall back to such a map when the caller's
 * own value counts as unset: 0 for ints, empty or "unknown" for strings.
 */
package com.avast.android.shepherd.obfuscated;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemPropertiesReader {

    public static int getIntProperty(final int property, HashMap<String, String> systemProperties, String propertyName) {
        int result = property;

        // Only 0 triggers the lookup, and a missing, empty or non-digit entry also gives 0. For
        // example "23" gives 23, while "-1" gives 0 because isDigitsOnly rejects the minus sign.
        if (result == 0) {
            String prop = systemProperties.get(propertyName);
            if (!TextUtils.isEmpty(prop) && TextUtils.isDigitsOnly(prop)) {
                result = Integer.parseInt(prop);
            } else {
                result = 0;
            }
        }

        return result;
    }

    private static String extractBracketedValue(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String result = s.trim();

        // If either bracket is absent the trimmed text is kept as is; for example " [a b] "
        // becomes "a b".
        int beginIndex = result.indexOf('[');
        int endIndex = result.lastIndexOf(']');
        if (beginIndex != -1 && endIndex != -1) {
            result = result.substring(beginIndex + 1, endIndex);
        }

        return result;
    }

    public static String getStringProperty(final String property, HashMap<String, String> systemProperties, String propertyName) {
        String result = property;

        // When the lookup is used, a null or empty result becomes "unknown", so that path never
        // returns null or empty.
        if ("unknown".equals(result) || TextUtils.isEmpty(result)) {
            result = systemProperties.get(propertyName);

            if (TextUtils.isEmpty(result)) {
                result = "unknown";
            }
        }

        return result;
    }

    public static HashMap<String, String> readSystemProperties() {
        HashMap<String, String> properties = new HashMap<String, String>();
        Process process = null;
        InputStream inputStream;
        String lines[];
        String[] prop;
        try {
            process = Runtime.getRuntime().exec("getprop");
            inputStream = process.getInputStream();
            lines = readLines(inputStream);
            if (lines.length > 0) {
                for (String line : lines) {
                    prop = line.split(":");
                    // A value that itself contains ':' splits into more than two parts, so its
                    // line is skipped.
                    if (prop.length == 2) {
                        properties.put(
                                extractBracketedValue(prop[0]),
                                extractBracketedValue(prop[1]));
                    }
                }
            }
        } catch (Throwable t) {
            // On any failure, the entries parsed before it are still returned.
            ShepherdLog.e("example-shepherd", "Failed to run getprop", t);
        } finally {
            // The finally block ends the getprop process whether or not parsing succeeded.
            if (process != null) {
                process.destroy();
            }
        }
        return properties;
    }

    public static String[] readLines(InputStream inputStream) throws IOException {

        final List<String> lines = new ArrayList<String>();
        // A null stream yields an empty array. Read errors propagate, while an error on close is
        // only logged.
        if (inputStream != null) {
            try {
                final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            } finally {
                try {
                    inputStream.close();
                } catch (final IOException io) {
                    ShepherdLog.w("example-shepherd", "IO.close() - Failed close stream", io);
                }
            }
        }

        final String[] lineArray = lines.toArray(new String[lines.size()]);
        return lineArray;
    }

}
