package com.avast.android.burger.internal.rules;

import java.util.List;

/**
 * Holds version rules (allow / deny) and tests values against them.
 */
public interface RuleSet {
    /**
     * Values are version parts such as [1, 4, 2]. setRules takes rule strings like "-1.*".
     */
    boolean matches(Iterable<Integer> values);
    void setRules(List<String> newRules);
}
