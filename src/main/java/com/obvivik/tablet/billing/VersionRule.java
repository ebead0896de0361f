/*
 * Parses one rule made of a sign followed by a version: '+' marks ADD and '-' marks REMOVE. It
 * then tests versions, given as integer sequences, against that rule. The version part must be
 * dot-separated numbers or '*' items. That text is then turned into a regular expression in which
 * '.' stands for a literal dot and '*' for one or more numbers. For example, "-1.2.*" matches the
 * version [1,2,5], whose string is "1.2.5".
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionRule {

    public static final Pattern versionPattern;

    static {
        versionPattern = Pattern.compile("(((\\d+|\\*{1}){1}\\.)*(\\d+|\\*{1}){1})");
    }

    public static VersionRule parse(String rule) {
        // A rule shorter than two characters cannot hold both a sign and a version.
        if (TextUtils.isEmpty(rule) || rule.length() < 2) {
            return null;
        }

        int sign = 0;
        switch (rule.charAt(0)) {
            case '+':
                sign = ADD;
                break;
            case '-':
                sign = REMOVE;
                break;
            default:
                // invalid rule argument, ignore this rule
                return null;
        }

        String version = rule.substring(1);
        // The whole remainder must fit the pattern. For example, "3.*" and "10.2" pass, while "3."
        // and "a.1" fail.
        if (!versionPattern.matcher(version).matches()) {
            // invalid rule format
            // add or remove should be followed by valid version declaration (#.#.#.#) or * indicating wildcard
            AppLogs.log.warn("Invalid rule was ignored, rule: " + rule);
            return null;
        }

        Pattern p = Pattern.compile(toRegex(version));
        return new VersionRule(sign, p);
    }

    private static String toRegex(String version) {
        StringBuilder builder = new StringBuilder();
        String[] parts = version.split("\\.", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append("\\.");
            }
            if ("*".equals(parts[i])) {
                builder.append("\\d+(?:\\.\\d+)*");
            } else {
                builder.append(Pattern.quote(parts[i]));
            }
        }
        return builder.toString();
    }

    /**
     * VersionFilter compares against REMOVE directly, and it stores ADD rules without using them
     * when matching.
     */
    static final int ADD = 2;
    static final int REMOVE = 1;

    final int sign;

    private final Pattern pattern;

    private VersionRule(int sign, Pattern pattern) {
        this.sign = sign;
        this.pattern = pattern;
    }

    public boolean matches(Iterable<Integer> version) {
        // matches() requires the entire joined string to match, not just a prefix.
        CharSequence input = toVersionString(version);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    private static String toVersionString(Iterable<Integer> list) {
        StringBuilder builder = new StringBuilder();
        Iterator<Integer> i = list.iterator();
        // An empty version becomes the empty string.
        if (!i.hasNext()) {
            return "";
        }

        builder.append(i.next());
        while (i.hasNext()) {
            builder.append('.');
            builder.append(i.next());
        }

        return builder.toString();
    }
}
