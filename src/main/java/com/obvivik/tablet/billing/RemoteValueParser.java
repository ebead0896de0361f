package com.obvivik.tablet.billing;

/**
 * Reads the key out of a remote-value reference such as "!{key}".
 */
public final class RemoteValueParser {

    private RemoteValueParser() {
    }

    /**
     * @return the key of "!{key}", or null when the text is no such reference
     */
    public static String parseKey(String text) {
        if (text == null || !text.startsWith("!{") || !text.endsWith("}") || text.length() < 4) {
            return null;
        }
        return text.substring(2, text.length() - 1);
    }
}
