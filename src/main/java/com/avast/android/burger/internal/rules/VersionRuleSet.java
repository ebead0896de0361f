package com.avast.android.burger.internal.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Read/Write lock version.
 */
public final class VersionRuleSet implements RuleSet {

    /**
     * Calls to matches() can hold the read lock together. setRules takes the write lock only when
     * the new strings differ from the stored ones.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock writeLock = lock.writeLock();
    private final Lock readLock = lock.readLock();

    private List<VersionRule> rules;
    private List<String> ruleStrings;

    /**
     * ruleStrings starts null, so the first non-null list always counts as changed. A null list
     * here leaves rules null, and matches() then returns false.
     */
    public VersionRuleSet(List<String> rules) {
        this.ruleStrings = null;
        setRules(rules);
    }

    @Override
    public boolean matches(Iterable<Integer> values) {
        readLock.lock();
        try {
            if (rules == null) {
                    return false;
            }
            for (VersionRule rule : rules) {
                //only deny rules are evaluated
                if (VersionRule.RULE_KIND_DENY == rule.kind && rule.matches(values)) {
                    return true;
                }
            }
        } finally {
            readLock.unlock();
        }

        return false;
    }

    /**
     * Set new rules
     *
     * @param newRules List of new rules
     */
    @Override
    public void setRules(List<String> newRules) {
        // A null list keeps the current rules and does not clear them. An empty list does clear
        // them, and matches() then returns false.
        if (newRules == null) {
            return;
        }

        // conditional write lock - if rules are to be changed, we will need to update versions
        readLock.lock();
        boolean hasChanged;
        try {
            hasChanged = hasChanged(newRules, this.ruleStrings);
        } finally {
            readLock.unlock();
        }

        if (hasChanged) {
            writeLock.lock();
            try {
                // Stores the caller's list itself, so later changes to that list affect the next
                // comparison.
                this.ruleStrings = newRules;

                List<VersionRule> newVersions = new ArrayList<>();
                if (!newRules.isEmpty()) {
                    for (String versionString : newRules) {
                        // Strings that fail to parse are dropped, so rules can hold fewer entries
                        // than ruleStrings.
                        VersionRule version = VersionRule.parse(versionString);
                        if (version != null) {
                            newVersions.add(version);
                        }
                    }
                }
                this.rules = newVersions;

            } finally {
                writeLock.unlock();
            }
        }
    }

    /**
     * Compares old and new set of version rules
     *
     * @param newRules List of new rules
     * @param oldRules List of old rules
     * @return Returns true if newRules and oldRules differ, false otherwise
     */
    private static boolean hasChanged(List<String> newRules, List<String> oldRules) {
        // Order is ignored. ["-1.*", "-2"] after ["-2", "-1.*"] counts as unchanged, and nothing
        // is reparsed.
        if (oldRules == null || newRules.size() != oldRules.size()) {
            return true;
        }
        List<String> remaining = new ArrayList<>(newRules);
        for (String ruleString : oldRules) {
            if (!remaining.remove(ruleString)) {
                return true;
            }
        }
        return false;
    }
}
