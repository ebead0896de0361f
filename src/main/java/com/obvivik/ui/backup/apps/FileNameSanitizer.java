/*
 * Strips the nine characters listed below from a file name and returns the input unchanged when
 * none of them occur; for example "a/b:c" becomes "abc".
 */
package com.obvivik.ui.backup.apps;

public class FileNameSanitizer {

    private static final String INVALID_FILENAME_CHARS[] = { "/", "\\", "|", "?", "*", "<", "\"", ":", ">" };

    public static String sanitize(String fileName) {
        boolean sanitizeNeeded = false;
        for (String invalidChar : INVALID_FILENAME_CHARS) {
            if (fileName.contains(invalidChar)) {
                sanitizeNeeded = true;
                break;
            }
        }
        if (sanitizeNeeded) {
            // replaceAll takes regular expressions, so backslash, pipe, question mark and star are
            // given escaped patterns here.
            return fileName.replaceAll("/", "")
                           .replaceAll("\\\\", "")
                           .replaceAll("\\|", "")
                           .replaceAll("\\?", "")
                           .replaceAll("\\*", "")
                           .replaceAll("<", "")
                           .replaceAll("\"", "")
                           .replaceAll(":", "")
                           .replaceAll(">", "");
        }

        return fileName;
    }

}
