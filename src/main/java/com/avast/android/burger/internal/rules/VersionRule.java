package com.avast.android.burger.internal.rules;

import android.text.TextUtils;

import com.avast.android.burger.logging.Loggers;

import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Helper class that handles the version rules (deny / allow).
 * All the instances of this class are immutable out of the box.
 */
public final class VersionRule {

    /**
     * Dot-separated parts, each one being digits or a single '*', e.g. "1.*.3" or "2.0".
     */
    public static final Pattern VERSION_PATTERN = Pattern.compile("(((\\d+|\\*{1}){1}\\.)*(\\d+|\\*{1}){1})");

    public static final int RULE_KIND_DENY = 1;
    public static final int RULE_KIND_ALLOW = 2;

    final int kind;
    private final Pattern pattern;

    private VersionRule(int kind, Pattern pattern) {
        this.kind = kind;
        this.pattern = pattern;
    }

    /**
     * A full match of the joined values against the rule text. [1, 4, 2] becomes "1.4.2", and an
     * empty iterable becomes "".
     */
    public boolean matches(Iterable<Integer> values) {
        String valueStr = joinVersion(values);
        return pattern.matcher(valueStr).matches();
    }

    private static String joinVersion(Iterable<Integer> version) {
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> iter = version.iterator();
        if (!iter.hasNext()) {
            return "";
        }
        sb.append(iter.next());
        while (iter.hasNext()) {
            sb.append(".");
            sb.append(iter.next());
        }
        return sb.toString();
    }

    /**
     * Parses and creates VersionRule object from a string
     *
     * @param versionStr String that specify a versionRule
     * @return Returns a VersionRule object created from a string, or null if the string is not a valid rule
     */
    public static VersionRule parse(String versionStr) {
        // Needs the flag plus at least one more character. null and "" are rejected here too. A
        // first character other than '+' or '-' returns null without logging.
        if (TextUtils.isEmpty(versionStr) || versionStr.length() < 2) {
            return null;
        }

        int kind;
        switch (versionStr.charAt(0)) {
            case '+':
                kind = RULE_KIND_ALLOW;
                break;
            case '-':
                kind = RULE_KIND_DENY;
                break;
            default:
                return null;
        }

        String versionWithoutFlag = (versionStr.substring(1));
        if (!VERSION_PATTERN.matcher(versionWithoutFlag).matches()) {
            Loggers.burgerLogger.debug("Invalid rule was ignored, rule: " + versionStr);
            return null;
        }

        // The rule text is turned into a regex: '.' matches a literal dot and '*' matches one or
        // more numeric parts. So "1.*" matches "1.4" and "1.4.2" but not "12".
        Pattern pattern = Pattern.compile(versionWithoutFlag.replace(".", "\\.").replace("*", "\\d+(\\.\\d+)*"));

        return new VersionRule(kind, pattern);
    }
}
