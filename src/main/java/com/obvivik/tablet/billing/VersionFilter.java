/*
 * Parses version rule strings and answers whether a version is matched by any REMOVE rule. ADD
 * rules are parsed and stored, but they never make matches return true. A read-write lock lets
 * many matches calls run at once while setRules swaps in a newly parsed list. setRules skips
 * parsing again when the new strings equal the stored ones, ignoring order.
 */
package com.obvivik.tablet.billing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class VersionFilter implements VersionMatcher {

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock writeLock = lock.writeLock();
    private final Lock readLock = lock.readLock();

    private List<VersionRule> rules; // Guarded by lock
    private List<String> ruleStrings = null; // Guarded by lock

    public VersionFilter(List<String> rules) {
        setRules(rules);
    }

    @Override
    public boolean matches(Iterable<Integer> version) {
        boolean matches = false;

        readLock.lock();
        try {
            // rules stays null only until the first non-null list is set, so a filter built with
            // null matches nothing.
            if (rules == null) {
                return false;
            }

            for (VersionRule rule : rules) {
                if (VersionRule.REMOVE == rule.sign && rule.matches(version)) {
                    matches = true;
                    break;
                }
            }
        } finally {
            readLock.unlock();
        }
        return matches;
    }

    @Override
    public void setRules(List<String> rules) {
        // A null list is ignored, and the current rules remain.
        if (rules == null) {
            // only non null values are allowed
            return;
        }

        boolean update;
        readLock.lock();
        try {
            update = rulesChanged(rules, this.ruleStrings);
        } finally {
            readLock.unlock();
        }

        if (!update) {
            return;
        }

        writeLock.lock();
        try {
            ruleStrings = rules;

            List<VersionRule> parsedRules = new ArrayList<>();
            if (!rules.isEmpty()) {
                for (String rawRule : rules) {
                    // Strings that VersionRule.parse rejects are dropped without error. An empty
                    // list therefore produces an empty rule set, and matches returns false for
                    // every version.
                    VersionRule rule = VersionRule.parse(rawRule);
                    if (rule != null) {
                        parsedRules.add(rule);
                    }
                }
            }
            this.rules = parsedRules;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Two lists count as unchanged when they have the same size and every old string appears in
     * the new list. For example, ["-1.*","+2"] and ["+2","-1.*"] are unchanged.
     */
    private static boolean rulesChanged(List<String> newList, List<String> oldList) {
        if (oldList == null || newList.size() != oldList.size()) {
            return true;
        }

        for (String str : oldList) {
            if (!newList.contains(str)) {
                return true;
            }
        }

        return false;
    }
}
