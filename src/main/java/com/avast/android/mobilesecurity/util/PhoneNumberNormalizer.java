/*
 * Reduces a free-form phone number to ASCII digits with an optional leading '+'. Letters become
 * keypad digits through a fixed table, so "1-800-FLOWERS" becomes "18003569377".
 * normalizePhoneNumber does the filtering and hands off to convertLettersToDigits as soon as it
 * meets a letter.
 */
package com.avast.android.mobilesecurity.util;

import android.text.TextUtils;
import android.util.SparseIntArray;

public class PhoneNumberNormalizer {

    /**
     * Maps upper- and lower-case ASCII letters to their phone keypad digit characters; keys and
     * values are stored as int char codes, so lookups use the char itself.
     */
    private static final SparseIntArray LETTER_TO_DIGIT = new SparseIntArray();
    static {
        LETTER_TO_DIGIT.put('a', '2');
        LETTER_TO_DIGIT.put('b', '2');
        LETTER_TO_DIGIT.put('c', '2');
        LETTER_TO_DIGIT.put('A', '2');
        LETTER_TO_DIGIT.put('B', '2');
        LETTER_TO_DIGIT.put('C', '2');

        LETTER_TO_DIGIT.put('d', '3');
        LETTER_TO_DIGIT.put('e', '3');
        LETTER_TO_DIGIT.put('f', '3');
        LETTER_TO_DIGIT.put('D', '3');
        LETTER_TO_DIGIT.put('E', '3');
        LETTER_TO_DIGIT.put('F', '3');

        LETTER_TO_DIGIT.put('g', '4');
        LETTER_TO_DIGIT.put('h', '4');
        LETTER_TO_DIGIT.put('i', '4');
        LETTER_TO_DIGIT.put('G', '4');
        LETTER_TO_DIGIT.put('H', '4');
        LETTER_TO_DIGIT.put('I', '4');

        LETTER_TO_DIGIT.put('j', '5');
        LETTER_TO_DIGIT.put('k', '5');
        LETTER_TO_DIGIT.put('l', '5');
        LETTER_TO_DIGIT.put('J', '5');
        LETTER_TO_DIGIT.put('K', '5');
        LETTER_TO_DIGIT.put('L', '5');

        LETTER_TO_DIGIT.put('m', '6');
        LETTER_TO_DIGIT.put('n', '6');
        LETTER_TO_DIGIT.put('o', '6');
        LETTER_TO_DIGIT.put('M', '6');
        LETTER_TO_DIGIT.put('N', '6');
        LETTER_TO_DIGIT.put('O', '6');

        LETTER_TO_DIGIT.put('p', '7');
        LETTER_TO_DIGIT.put('q', '7');
        LETTER_TO_DIGIT.put('r', '7');
        LETTER_TO_DIGIT.put('s', '7');
        LETTER_TO_DIGIT.put('P', '7');
        LETTER_TO_DIGIT.put('Q', '7');
        LETTER_TO_DIGIT.put('R', '7');
        LETTER_TO_DIGIT.put('S', '7');

        LETTER_TO_DIGIT.put('t', '8');
        LETTER_TO_DIGIT.put('u', '8');
        LETTER_TO_DIGIT.put('v', '8');
        LETTER_TO_DIGIT.put('T', '8');
        LETTER_TO_DIGIT.put('U', '8');
        LETTER_TO_DIGIT.put('V', '8');

        LETTER_TO_DIGIT.put('w', '9');
        LETTER_TO_DIGIT.put('x', '9');
        LETTER_TO_DIGIT.put('y', '9');
        LETTER_TO_DIGIT.put('z', '9');
        LETTER_TO_DIGIT.put('W', '9');
        LETTER_TO_DIGIT.put('X', '9');
        LETTER_TO_DIGIT.put('Y', '9');
        LETTER_TO_DIGIT.put('Z', '9');
    }

    /**
     * Tries its best to convert each @param number into the normalized form (only digits and '+' as prefix)
     * @param number input string, it can contain other characters than digits
     * @return only digits with optional '+' leading operator
     */
    public static String normalizePhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int len = number.length();
        for (int i = 0; i < len; i++) {
            char ch = number.charAt(i);
            // Character.digit also accepts non-ASCII decimal digits, and appending the int writes
            // its ASCII form, so an Arabic-Indic digit comes out as the matching ASCII digit.
            int digit = Character.digit(ch, 10);
            if (digit != -1) {
                sb.append(digit);
            } else if (sb.length() == 0 && ch == '+') {
                sb.append(ch);
            } else if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                // On the first ASCII letter the whole original string is converted and normalized
                // again, discarding what was built so far. Every ASCII letter maps to a digit, so
                // the second pass meets no letters and the recursion stops there.
                return normalizePhoneNumber(convertLettersToDigits(number));
            }
        }

        return sb.toString();
    }

    public static String convertLettersToDigits(String input) {
        if (input == null) {
            return null;
        }
        int len = input.length();
        if (len == 0) {
            return input;
        }

        char[] chars = input.toCharArray();
        for (int i = 0; i < len; i++) {
            char currentChar = chars[i];
            // Characters missing from the table, including digits and punctuation, are returned
            // unchanged through the default argument.
            chars[i] = (char) LETTER_TO_DIGIT.get(currentChar, currentChar);
        }

        return new String(chars);
    }
}
