package com.obvivik.tablet.billing;

import java.util.List;

/**
 * Matches a given version against a set of rules
 */
public interface VersionMatcher {

    /**
     * Prepare version matcher for later use. Can be called from any thread.
     */
    void setRules(List<String> rules);

    /**
     * Match the given version against existing rules.
     */
    boolean matches(Iterable<Integer> version);
}
