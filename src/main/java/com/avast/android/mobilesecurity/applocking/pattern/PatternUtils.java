/*
 * Converts between an unlock pattern, as a list of cells on a grid three columns wide, and a
 * string with one UTF-8 byte per cell. The output of toText can be given back to toPattern.
 */
package com.avast.android.mobilesecurity.applocking.pattern;

import com.obvivik.tablet.billing.FeatureTags;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PatternUtils {

    /**
     * Converts string to pattern. Function is reverse to {@link #toText(java.util.List)}.
     */
    public static List<PatternCell> toPattern(String text) {
        List<PatternCell> pattern = new ArrayList<>();

        byte[] data;
        try {
            data = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            FeatureTags.appLock.error("Unable to convert string to pattern. UTF-8 is not available.");
            // When the encoding fails, the result is an empty pattern and never null.
            return pattern;
        }

        for (byte b : data) {
            // Each byte is a cell index: the row is the quotient and the column the remainder of
            // division by 3. For example, byte 7 gives row 2, column 1.
            pattern.add(PatternCell.of(b / 3, b % 3));
        }

        return pattern;
    }

    /**
     * Converts pattern to string. Function is reverse to {@link #toPattern(String)}.
     */
    public static String toText(List<PatternCell> pattern) {
        // A null pattern yields the empty string.
        if (pattern == null) {
            return "";
        }

        byte[] data = new byte[pattern.size()];
        for (int i = 0, n = pattern.size(); i < n; i++) {
            PatternCell element = pattern.get(i);
            // This reverses the split in toPattern: row 2, column 1 gives 2*3+1 = 7.
            data[i] = (byte) (element.getRow() * 3 + element.getColumn());
        }

        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            FeatureTags.appLock.error("Unable to convert pattern to string. UTF-8 is not available.");
            return "";
        }
    }
}
